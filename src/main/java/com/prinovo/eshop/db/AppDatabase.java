/*
 * Room database that hands out the DAOs for browse records and bookmarks, which DbHelper reaches
 * through xeApp's DB field.
 */
package com.prinovo.eshop.db;

import androidx.room.RoomDatabase;

import com.prinovo.eshop.db.dao.DcBookmarkDao;
import com.prinovo.eshop.db.dao.DcBrowseRecordDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DcBrowseRecordDao browseRecordDao();

    public abstract DcBookmarkDao bookmarkDao();
}
