/*
 * Room entity for the dc_bookmark table, keyed by a non-null url, holding a name and a creation
 * timestamp.
 */
package com.prinovo.eshop.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "dc_bookmark")
public class DcBookmark {
    @PrimaryKey
    @NonNull
    public String url;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "created_ts")
    public long createdTs;
}
