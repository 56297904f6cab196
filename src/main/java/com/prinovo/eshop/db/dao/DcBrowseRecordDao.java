/*
 * Declares browse-record operations: entity writes, a clear, lookup by host, a count, and a list
 * capped at number.
 */
package com.prinovo.eshop.db.dao;

import com.prinovo.eshop.db.model.DcBrowseRecord;

import java.util.List;

public interface DcBrowseRecordDao {

    void insertAll(DcBrowseRecord... data);

    void delete(DcBrowseRecord record);

    void update(DcBrowseRecord record);

    void clear();

    DcBrowseRecord find(String host);

    int count();

    List<DcBrowseRecord> getByUpdateTs(int number);
}
