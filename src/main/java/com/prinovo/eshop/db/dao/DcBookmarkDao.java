/*
 * Declares bookmark operations: entity writes, a clear, lookup by exact or prefix URL, a row
 * count, and a newest-first list capped at number.
 */
package com.prinovo.eshop.db.dao;

import com.prinovo.eshop.db.model.DcBookmark;

import java.util.List;

public interface DcBookmarkDao {

    void insertAll(DcBookmark... data);

    void delete(DcBookmark record);

    void update(DcBookmark record);

    void clear();

    DcBookmark find(String url);

    DcBookmark findLike(String url);

    int count();

    List<DcBookmark> getByCreatedTs(int number);
}
