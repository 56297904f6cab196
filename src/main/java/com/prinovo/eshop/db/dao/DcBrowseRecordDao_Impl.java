/*
 * Implements the data access object for the dc_browse_record table on top of a RoomDatabase. The
 * constructor prepares the insert, delete, update and clear statements once, and the write methods
 * run them inside a transaction that is committed only if no exception escapes. The read methods
 * take a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil and copy cursor
 * columns into DcBrowseRecord fields by column name. They close the cursor and release the query
 * in finally blocks. Every DAO method first calls assertNotSuspendingTransaction before touching
 * the database.
 */
package com.prinovo.eshop.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovo.eshop.db.model.DcBrowseRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DcBrowseRecordDao_Impl implements DcBrowseRecordDao {
  /**
   * Database shared by all adapters and queries here; the transaction calls in each write method
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a record whose host already exists replaces that whole
   * row, because host is the primary key.
   */
  private final EntityInsertionAdapter<DcBrowseRecord> __insertionAdapterOfDcBrowseRecord;

  private final EntityDeletionOrUpdateAdapter<DcBrowseRecord> __deletionAdapterOfDcBrowseRecord;

  private final EntityDeletionOrUpdateAdapter<DcBrowseRecord> __updateAdapterOfDcBrowseRecord;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DcBrowseRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes must follow the column order in the INSERT text. Null strings are bound as
    // SQL NULL, and a wrong index would store a value in the wrong column.
    this.__insertionAdapterOfDcBrowseRecord = new EntityInsertionAdapter<DcBrowseRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dc_browse_record` (`host`,`last_url`,`name`,`rel_icon_url`,`touch_icon_url`,`icon_id`,`last_browse_ts`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DcBrowseRecord value) {
        if (value.host == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.host);
        }
        if (value.lastUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastUrl);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.relIconUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.relIconUrl);
        }
        if (value.touchIconUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.touchIconUrl);
        }
        if (value.iconId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconId);
        }
        // lastBrowseTs is a primitive long and is always bound; a record that never had it set
        // stores 0, which getByUpdateTs filters out.
        stmt.bindLong(7, value.lastBrowseTs);
      }
    };
    // Deletion matches only the primary key host; every other field of the passed record is
    // ignored.
    this.__deletionAdapterOfDcBrowseRecord = new EntityDeletionOrUpdateAdapter<DcBrowseRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dc_browse_record` WHERE `host` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DcBrowseRecord value) {
        if (value.host == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.host);
        }
      }
    };
    // Matches on host and also writes host back in the SET clause. A record whose host has no row
    // updates nothing, and a constraint violation aborts the statement.
    this.__updateAdapterOfDcBrowseRecord = new EntityDeletionOrUpdateAdapter<DcBrowseRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dc_browse_record` SET `host` = ?,`last_url` = ?,`name` = ?,`rel_icon_url` = ?,`touch_icon_url` = ?,`icon_id` = ?,`last_browse_ts` = ? WHERE `host` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DcBrowseRecord value) {
        if (value.host == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.host);
        }
        if (value.lastUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastUrl);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.relIconUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.relIconUrl);
        }
        if (value.touchIconUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.touchIconUrl);
        }
        if (value.iconId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconId);
        }
        stmt.bindLong(7, value.lastBrowseTs);
        // Parameter 8 is the WHERE key, so host is bound a second time after the seven SET values.
        if (value.host == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.host);
        }
      }
    };
    // One compiled statement is reused across calls, so every acquire must be paired with a
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dc_browse_record";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DcBrowseRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records are written in one transaction. If any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfDcBrowseRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DcBrowseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a host that has no row changes nothing and does not throw.
      __deletionAdapterOfDcBrowseRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DcBrowseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a record whose host has no row leaves the table unchanged.
      __updateAdapterOfDcBrowseRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public DcBrowseRecord find(final String host) {
    // host is the primary key, so at most one row can match.
    final String _sql = "select * from dc_browse_record where host=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null host binds NULL, and host=NULL is never true in SQL, so a null argument always yields
    // a null result.
    if (host == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, host);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once; a missing column makes getColumnIndexOrThrow
      // throw instead of reading the wrong column.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfLastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "last_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rel_icon_url");
      final int _cursorIndexOfTouchIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "touch_icon_url");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfLastBrowseTs = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_ts");
      final DcBrowseRecord _result;
      // An empty cursor gives a null result, so callers must handle null when the host is unknown.
      if(_cursor.moveToFirst()) {
        _result = new DcBrowseRecord();
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _result.host = null;
        } else {
          _result.host = _cursor.getString(_cursorIndexOfHost);
        }
        if (_cursor.isNull(_cursorIndexOfLastUrl)) {
          _result.lastUrl = null;
        } else {
          _result.lastUrl = _cursor.getString(_cursorIndexOfLastUrl);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRelIconUrl)) {
          _result.relIconUrl = null;
        } else {
          _result.relIconUrl = _cursor.getString(_cursorIndexOfRelIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfTouchIconUrl)) {
          _result.touchIconUrl = null;
        } else {
          _result.touchIconUrl = _cursor.getString(_cursorIndexOfTouchIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _result.iconId = null;
        } else {
          _result.iconId = _cursor.getString(_cursorIndexOfIconId);
        }
        _result.lastBrowseTs = _cursor.getLong(_cursorIndexOfLastBrowseTs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, on both the return and
      // the exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM dc_browse_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 fallback only applies if the cursor comes back
      // empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DcBrowseRecord> getByUpdateTs(final int limit) {
    // Skips rows with last_browse_ts 0 and sorts newest first. For example, with timestamps 30, 0,
    // 10 and 20 and a limit of 5, it returns the rows for 30, 20 and 10.
    final String _sql = "select * from dc_browse_record where last_browse_ts<>0 order by last_browse_ts desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfLastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "last_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rel_icon_url");
      final int _cursorIndexOfTouchIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "touch_icon_url");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfLastBrowseTs = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_ts");
      // The list is pre-sized to the cursor's row count, which already reflects the LIMIT.
      final List<DcBrowseRecord> _result = new ArrayList<DcBrowseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DcBrowseRecord _item;
        _item = new DcBrowseRecord();
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _item.host = null;
        } else {
          _item.host = _cursor.getString(_cursorIndexOfHost);
        }
        if (_cursor.isNull(_cursorIndexOfLastUrl)) {
          _item.lastUrl = null;
        } else {
          _item.lastUrl = _cursor.getString(_cursorIndexOfLastUrl);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRelIconUrl)) {
          _item.relIconUrl = null;
        } else {
          _item.relIconUrl = _cursor.getString(_cursorIndexOfRelIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfTouchIconUrl)) {
          _item.touchIconUrl = null;
        } else {
          _item.touchIconUrl = _cursor.getString(_cursorIndexOfTouchIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _item.iconId = null;
        } else {
          _item.iconId = _cursor.getString(_cursorIndexOfIconId);
        }
        // Each row becomes a new DcBrowseRecord appended in cursor order, so the list keeps the
        // descending timestamp order.
        _item.lastBrowseTs = _cursor.getLong(_cursorIndexOfLastBrowseTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String or long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
