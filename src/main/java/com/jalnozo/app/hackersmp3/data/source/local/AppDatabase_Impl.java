/*
 * Builds Room's SQLite helper with a callback that creates, drops, opens and validates the tables,
 * and hands out each DAO, made once on first use. The invalidation tracker watches the same tables
 * so that queries hear of writes. The CREATE statements, the validation maps and the identity
 * hashes must all describe one schema; changing one without the others makes opening fail.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 */
package com.jalnozo.app.hackersmp3.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The Room database behind AppDatabase.getInstance: five tables at version 3. Room finds this
 * class by name (AppDatabase + "_Impl"). A database of an older version is brought here by the
 * migrations the builder is given, and then checked against the tables below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile supports the double-checked creation in each getter: a thread that reads a non-null
  // value sees a fully built DAO.
  private volatile MediaDao _mediaDao;

  private volatile ContentDao _contentDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile DownloadDao _downloadDao;

  private volatile HideDao _hideDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) is the version this schema belongs to. If there is no migration path and
    // destructive migration is allowed, Room calls dropAllTables and then createAllTables;
    // otherwise opening throws. The two trailing strings are the identity hashes that Room checks
    // against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs for a new file. IF NOT EXISTS makes a statement do nothing when its table is already
      // there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // duration carries DEFAULT 0 as MIGRATION_2_3 adds it, so a new and a migrated
        // media_table read back alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_table` (`no` TEXT NOT NULL, `mpcode` TEXT NOT NULL, `mpseq` TEXT NOT NULL, `mpfolder` TEXT NOT NULL, `mpfile` TEXT NOT NULL, `pageinfo` TEXT NOT NULL, `streaming_url` TEXT NOT NULL, `category` TEXT NOT NULL, `mp3_name` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_link` TEXT NOT NULL, `filename` TEXT NOT NULL, `ver` TEXT NOT NULL, `mobile_file_url` TEXT NOT NULL, `mobile_bimg` TEXT NOT NULL, `mobile_simg` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`no`))");
        // content_table is keyed by mp3_code, not no, so two rows with the same mp3_code conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_table` (`mptype` TEXT NOT NULL, `category` TEXT NOT NULL, `category_code` TEXT NOT NULL, `no` TEXT NOT NULL, `mp3_code` TEXT NOT NULL, `mp3_name` TEXT NOT NULL, `prime_cost` INTEGER NOT NULL, `real_price` INTEGER NOT NULL, `book_name` TEXT NOT NULL, `book_link` TEXT NOT NULL, `sample_link` TEXT NOT NULL, `list_link` TEXT NOT NULL, `movie_link` TEXT NOT NULL, `svr_name` TEXT NOT NULL, `down_url` TEXT NOT NULL, `filename` TEXT NOT NULL, `hash_code` TEXT NOT NULL, `ver` TEXT NOT NULL, `mobile_file_url` TEXT NOT NULL, `mobile_bimg` TEXT NOT NULL, `mobile_simg` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `dot` INTEGER NOT NULL, PRIMARY KEY(`mp3_code`))");
        // One bookmark row per mp_code; the same rule holds in hide_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_table` (`mp_code` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`mp_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`no` TEXT NOT NULL, `mpurl` TEXT NOT NULL, `mpseq` TEXT NOT NULL, `mpfolder` TEXT NOT NULL, `mpfile` TEXT NOT NULL, `pageinfo` TEXT NOT NULL, `streaming_url` TEXT NOT NULL, PRIMARY KEY(`no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hide_table` (`mp_code` TEXT NOT NULL, PRIMARY KEY(`mp_code`))");
        // room_master_table holds one row, id 42, with the identity hash. On later opens Room
        // compares it with the hash given to RoomOpenHelper and fails on a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '242cb8938afd5e9135b8dad8ecf0f451')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table stays and is overwritten by the
        // INSERT OR REPLACE in createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `media_table`");
        _db.execSQL("DROP TABLE IF EXISTS `content_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark_table`");
        _db.execSQL("DROP TABLE IF EXISTS `download_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hide_table`");
        // The callback list may be null, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so each callback sees the tables already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so both work on
        // the open database.
        mDatabase = _db;
        // Starts the tracking that makes the Observable queries emit again after a write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations change the schema; none of the tables
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after the migrations: each table must have exactly these columns, types, NOT NULL
      // flags, keys and defaults, or opening fails with what was expected and what was found.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 matches media_table's twenty columns. Each Column gives the name, type
        // affinity, NOT NULL, position in the primary key (1 for no, 0 for the rest) and the
        // default.
        final HashMap<String, TableInfo.Column> _columnsMediaTable = new HashMap<String, TableInfo.Column>(20);
        _columnsMediaTable.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mpcode", new TableInfo.Column("mpcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mpseq", new TableInfo.Column("mpseq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mpfolder", new TableInfo.Column("mpfolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mpfile", new TableInfo.Column("mpfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("pageinfo", new TableInfo.Column("pageinfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("streaming_url", new TableInfo.Column("streaming_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mp3_name", new TableInfo.Column("mp3_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("book_link", new TableInfo.Column("book_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("ver", new TableInfo.Column("ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mobile_file_url", new TableInfo.Column("mobile_file_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mobile_bimg", new TableInfo.Column("mobile_bimg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("mobile_simg", new TableInfo.Column("mobile_simg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // duration is the one column with an expected default, "0". A media_table whose duration
        // lacks DEFAULT 0 does not equal this info and fails validation.
        _columnsMediaTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaTable = new TableInfo("media_table", _columnsMediaTable, _foreignKeysMediaTable, _indicesMediaTable);
        // read takes the live table's layout from SQLite; equals compares name, columns, foreign
        // keys and indices.
        final TableInfo _existingMediaTable = TableInfo.read(_db, "media_table");
        // The first table that does not match ends validation, and later tables are not checked.
        if (! _infoMediaTable.equals(_existingMediaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "media_table(com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity).\n"
                  + " Expected:\n" + _infoMediaTable + "\n"
                  + " Found:\n" + _existingMediaTable);
        }
        // Twenty-three columns. Here mp3_code holds primary key position 1, as in the CREATE
        // statement, and no is an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsContentTable = new HashMap<String, TableInfo.Column>(23);
        _columnsContentTable.put("mptype", new TableInfo.Column("mptype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("category_code", new TableInfo.Column("category_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("no", new TableInfo.Column("no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("mp3_code", new TableInfo.Column("mp3_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("mp3_name", new TableInfo.Column("mp3_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("prime_cost", new TableInfo.Column("prime_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("real_price", new TableInfo.Column("real_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("book_link", new TableInfo.Column("book_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("sample_link", new TableInfo.Column("sample_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("list_link", new TableInfo.Column("list_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("movie_link", new TableInfo.Column("movie_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("svr_name", new TableInfo.Column("svr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("down_url", new TableInfo.Column("down_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("hash_code", new TableInfo.Column("hash_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("ver", new TableInfo.Column("ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("mobile_file_url", new TableInfo.Column("mobile_file_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("mobile_bimg", new TableInfo.Column("mobile_bimg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("mobile_simg", new TableInfo.Column("mobile_simg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentTable.put("dot", new TableInfo.Column("dot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentTable = new TableInfo("content_table", _columnsContentTable, _foreignKeysContentTable, _indicesContentTable);
        final TableInfo _existingContentTable = TableInfo.read(_db, "content_table");
        if (! _infoContentTable.equals(_existingContentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "content_table(com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContentTable + "\n"
                  + " Found:\n" + _existingContentTable);
        }
        // Two columns, keyed by mp_code.
        final HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarkTable.put("mp_code", new TableInfo.Column("mp_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkTable = new TableInfo("bookmark_table", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
        final TableInfo _existingBookmarkTable = TableInfo.read(_db, "bookmark_table");
        if (! _infoBookmarkTable.equals(_existingBookmarkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark_table(com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmarkTable + "\n"
                  + " Found:\n" + _existingBookmarkTable);
        }
        // Seven columns keyed by no. The error message names FolderEntity as the entity for this
        // table.
        final HashMap<String, TableInfo.Column> _columnsDownloadTable = new HashMap<String, TableInfo.Column>(7);
        _columnsDownloadTable.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("mpurl", new TableInfo.Column("mpurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("mpseq", new TableInfo.Column("mpseq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("mpfolder", new TableInfo.Column("mpfolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("mpfile", new TableInfo.Column("mpfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("pageinfo", new TableInfo.Column("pageinfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTable.put("streaming_url", new TableInfo.Column("streaming_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadTable = new TableInfo("download_table", _columnsDownloadTable, _foreignKeysDownloadTable, _indicesDownloadTable);
        final TableInfo _existingDownloadTable = TableInfo.read(_db, "download_table");
        if (! _infoDownloadTable.equals(_existingDownloadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "download_table(com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity).\n"
                  + " Expected:\n" + _infoDownloadTable + "\n"
                  + " Found:\n" + _existingDownloadTable);
        }
        // The key is the only column, so a row just records that an mp_code is present.
        final HashMap<String, TableInfo.Column> _columnsHideTable = new HashMap<String, TableInfo.Column>(1);
        _columnsHideTable.put("mp_code", new TableInfo.Column("mp_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHideTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHideTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHideTable = new TableInfo("hide_table", _columnsHideTable, _foreignKeysHideTable, _indicesHideTable);
        final TableInfo _existingHideTable = TableInfo.read(_db, "hide_table");
        if (! _infoHideTable.equals(_existingHideTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hide_table(com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity).\n"
                  + " Expected:\n" + _infoHideTable + "\n"
                  + " Found:\n" + _existingHideTable);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "242cb8938afd5e9135b8dad8ecf0f451", "f43b07bea77c434b5918d3fe9a62a6e0");
    // Uses the configuration's name and helper factory; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty. The names passed to the tracker
    // must match the CREATE statements.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_table","content_table","bookmark_table","download_table","hide_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM run synchronously.
    super.assertNotMainThread();
    // Opens the file first, creating or migrating it, if it is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs commit together, or none of them does if one throws. The tables,
      // room_master_table and the version remain, so the next open needs no migration.
      super.beginTransaction();
      // No table has foreign keys, so the order of the deletes has no effect.
      _db.execSQL("DELETE FROM `media_table`");
      _db.execSQL("DELETE FROM `content_table`");
      _db.execSQL("DELETE FROM `bookmark_table`");
      _db.execSQL("DELETE FROM `download_table`");
      _db.execSQL("DELETE FROM `hide_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended, to write the WAL back into the main
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked creation: the unlocked read covers the common case, and the locked recheck
    // keeps two threads from each building a DAO. The other four getters follow the same pattern.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          // Each DAO is given this database and reaches its tables through it.
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public HideDao hideDao() {
    if (_hideDao != null) {
      return _hideDao;
    } else {
      synchronized(this) {
        if(_hideDao == null) {
          _hideDao = new HideDao_Impl(this);
        }
        return _hideDao;
      }
    }
  }
}
