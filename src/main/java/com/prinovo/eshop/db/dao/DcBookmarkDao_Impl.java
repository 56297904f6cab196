/*
 * Implements the bookmark DAO against the dc_bookmark table of a Room database, which has the
 * columns url, name and created_ts. Writes go through adapters built once in the constructor. Each
 * adapter binds a DcBookmark's fields to positional parameters and runs inside a transaction that
 * commits only if the statement completes. Reads acquire a pooled RoomSQLiteQuery and map cursor
 * rows to new DcBookmark objects. They close the cursor and release the query in finally blocks,
 * so neither leaks when mapping throws. Delete and update match rows by url.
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

import com.prinovo.eshop.db.model.DcBookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DcBookmarkDao_Impl implements DcBookmarkDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<DcBookmark> insertionAdapterOfDcBookmark;

    private final EntityDeletionOrUpdateAdapter<DcBookmark> deletionAdapterOfDcBookmark;

    private final EntityDeletionOrUpdateAdapter<DcBookmark> updateAdapterOfDcBookmark;

    private final SharedSQLiteStatement preparedStmtOfClear;

    public DcBookmarkDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfDcBookmark = new EntityInsertionAdapter<DcBookmark>(db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict the existing row is deleted and this one is written, so
                // inserting a bookmark whose key already exists overwrites it rather than
                // throwing.
                return "INSERT OR REPLACE INTO `dc_bookmark` (`url`,`name`,`created_ts`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DcBookmark value) {
                if (value.url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.url);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.createdTs);
            }
        };
        this.deletionAdapterOfDcBookmark = new EntityDeletionOrUpdateAdapter<DcBookmark>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `dc_bookmark` WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DcBookmark value) {
                // A null url binds NULL, and url = NULL is never true in SQL, so such a delete
                // removes nothing.
                if (value.url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.url);
                }
            }
        };
        this.updateAdapterOfDcBookmark = new EntityDeletionOrUpdateAdapter<DcBookmark>(db) {
            @Override
            public String createQuery() {
                // The url is set and matched with the same value, so update can change name and
                // created_ts but never move a row to another url. OR ABORT rolls back this
                // statement on a constraint violation.
                return "UPDATE OR ABORT `dc_bookmark` SET `url` = ?,`name` = ?,`created_ts` = ? WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DcBookmark value) {
                if (value.url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.url);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.createdTs);
                // Parameter 4 feeds the WHERE clause and repeats the url bound to parameter 1.
                if (value.url == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.url);
                }
            }
        };
        // Compiled once and reused by clear through acquire and release.
        this.preparedStmtOfClear = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM dc_bookmark";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final DcBookmark... data) {
        // Room's guard against making this blocking call inside a coroutine-based transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All the varargs entities go in one transaction, so a failure partway leaves none of
            // them written; with zero arguments an empty transaction commits.
            insertionAdapterOfDcBookmark.insert(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final DcBookmark record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfDcBookmark.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final DcBookmark record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfDcBookmark.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after it ends, so it
        // goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public DcBookmark find(final String url) {
        // Exact match; only the first row is read, and null is returned when there is none.
        final String _sql = "select * from dc_bookmark where url=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name, so a schema missing one of them throws instead of
            // reading the wrong index.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            final DcBookmark _result;
            if (_cursor.moveToFirst()) {
                _result = new DcBookmark();
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _result.url = null;
                } else {
                    _result.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.createdTs = _cursor.getLong(_cursorIndexOfCreatedTs);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DcBookmark findLike(final String url) {
        final String _sql = "select * from dc_bookmark where url like ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument makes the pattern NULL, which matches no row, so null is returned.
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            final DcBookmark _result;
            if (_cursor.moveToFirst()) {
                _result = new DcBookmark();
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _result.url = null;
                } else {
                    _result.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.createdTs = _cursor.getLong(_cursorIndexOfCreatedTs);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM dc_bookmark";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row; the 0 fallback only covers an empty cursor.
            if (_cursor.moveToFirst()) {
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
    public List<DcBookmark> getByCreatedTs(final int number) {
        // Rows with created_ts 0 are skipped and the rest come newest first. With number 5 and
        // eight timestamped rows, the five latest are returned. A number of 0 gives an empty list,
        // and in SQLite a negative limit means no limit.
        final String _sql = "select * from dc_bookmark where created_ts<>0 order by created_ts desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, number);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            // Sized from the row count so the list need not grow while it fills.
            final List<DcBookmark> _result = new ArrayList<DcBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DcBookmark _item;
                _item = new DcBookmark();
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.url = null;
                } else {
                    _item.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                _item.createdTs = _cursor.getLong(_cursorIndexOfCreatedTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Mapping DcBookmark needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
