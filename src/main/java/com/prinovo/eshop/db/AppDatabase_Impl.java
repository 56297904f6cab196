package com.prinovo.eshop.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.prinovo.eshop.db.dao.DcBookmarkDao;
import com.prinovo.eshop.db.dao.DcBookmarkDao_Impl;
import com.prinovo.eshop.db.dao.DcBrowseRecordDao;
import com.prinovo.eshop.db.dao.DcBrowseRecordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (found by Room.databaseBuilder through its name): the
 * tables dc_browse_record and dc_bookmark at version 1, and one DAO of each kind, made on first
 * use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile DcBrowseRecordDao _dcBrowseRecordDao;

    private volatile DcBookmarkDao _dcBookmarkDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dc_browse_record` (`host` TEXT NOT NULL, `last_url` TEXT, `name` TEXT, `rel_icon_url` TEXT, `touch_icon_url` TEXT, `icon_id` TEXT, `last_browse_ts` INTEGER NOT NULL, PRIMARY KEY(`host`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dc_bookmark` (`url` TEXT NOT NULL, `name` TEXT, `created_ts` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ea3084f9833e31ca27da6d026bbd897')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `dc_browse_record`");
                _db.execSQL("DROP TABLE IF EXISTS `dc_bookmark`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsDcBrowseRecord = new HashMap<String, TableInfo.Column>(7);
                _columnsDcBrowseRecord.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("last_url", new TableInfo.Column("last_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("rel_icon_url", new TableInfo.Column("rel_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("touch_icon_url", new TableInfo.Column("touch_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("icon_id", new TableInfo.Column("icon_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBrowseRecord.put("last_browse_ts", new TableInfo.Column("last_browse_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDcBrowseRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDcBrowseRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDcBrowseRecord = new TableInfo("dc_browse_record", _columnsDcBrowseRecord, _foreignKeysDcBrowseRecord, _indicesDcBrowseRecord);
                final TableInfo _existingDcBrowseRecord = TableInfo.read(_db, "dc_browse_record");
                if (! _infoDcBrowseRecord.equals(_existingDcBrowseRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "dc_browse_record(com.prinovo.eshop.db.model.DcBrowseRecord).\n"
                            + " Expected:\n" + _infoDcBrowseRecord + "\n"
                            + " Found:\n" + _existingDcBrowseRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsDcBookmark = new HashMap<String, TableInfo.Column>(3);
                _columnsDcBookmark.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBookmark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDcBookmark.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDcBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDcBookmark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDcBookmark = new TableInfo("dc_bookmark", _columnsDcBookmark, _foreignKeysDcBookmark, _indicesDcBookmark);
                final TableInfo _existingDcBookmark = TableInfo.read(_db, "dc_bookmark");
                if (! _infoDcBookmark.equals(_existingDcBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "dc_bookmark(com.prinovo.eshop.db.model.DcBookmark).\n"
                            + " Expected:\n" + _infoDcBookmark + "\n"
                            + " Found:\n" + _existingDcBookmark);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2ea3084f9833e31ca27da6d026bbd897");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dc_browse_record", "dc_bookmark");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `dc_browse_record`");
            _db.execSQL("DELETE FROM `dc_bookmark`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DcBrowseRecordDao.class, DcBrowseRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DcBookmarkDao.class, DcBookmarkDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public DcBrowseRecordDao browseRecordDao() {
        if (_dcBrowseRecordDao != null) {
            return _dcBrowseRecordDao;
        } else {
            synchronized (this) {
                if (_dcBrowseRecordDao == null) {
                    _dcBrowseRecordDao = new DcBrowseRecordDao_Impl(this);
                }
                return _dcBrowseRecordDao;
            }
        }
    }

    @Override
    public DcBookmarkDao bookmarkDao() {
        if (_dcBookmarkDao != null) {
            return _dcBookmarkDao;
        } else {
            synchronized (this) {
                if (_dcBookmarkDao == null) {
                    _dcBookmarkDao = new DcBookmarkDao_Impl(this);
                }
                return _dcBookmarkDao;
            }
        }
    }
}
