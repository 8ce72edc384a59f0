/*
 * Maps media rows between the SQLite table `media_table` and `MediaEntity` objects, and wraps
 * every insert, delete, count and read in an RxJava `Single`. The constructor prepares one
 * insertion adapter, one deletion adapter and two reusable delete statements; the methods below
 * use them or build their own query. Each `Single` runs its SQL only when subscribed. Writes run
 * inside a transaction on the shared `__db` that commits only if the statement finishes. Reads
 * copy each cursor row, column by column, into a new `MediaEntity`.
 */
package com.jalnozo.app.hackersmp3.data.source.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MediaDao_Impl implements MediaDao {
    /**
     * Database handle behind every statement and transaction in this class; every method begins
     * and ends its transaction on this same object.
     */
    private final RoomDatabase __db;
    /**
     * Writes whole entities with the INSERT OR REPLACE built below; `insertMedia` depends on it.
     */
    private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;
    /**
     * Removes entities by their `no` value only; every other field of the passed entity is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;
    /**
     * Reusable statement for wiping the table; it must be released after each `acquire` so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllMedia;
    /**
     * Reusable statement for deleting by `mpcode`; it holds one parameter that is bound again on
     * each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveMPCodeMedia;

    /**
     * Only builds the adapters and statement holders here; no SQL runs against the database until
     * a returned `Single` is subscribed.
     */
    public MediaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
                // Placeholders are numbered from 1 in the same order as the column list in
                // `createQuery`, and each nullable string field gets `bindNull` so a null field is
                // stored as SQL NULL and not as text.
                if (value.getNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNo());
                }
                if (value.getMpCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMpCode());
                }
                if (value.getMpSeq() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMpSeq());
                }
                if (value.getMpFolder() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMpFolder());
                }
                if (value.getMpFile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMpFile());
                }
                if (value.getPageInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPageInfo());
                }
                if (value.getStreamingUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStreamingUrl());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCategory());
                }
                if (value.getMp3Name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMp3Name());
                }
                if (value.getBookName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBookName());
                }
                if (value.getBookLink() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBookLink());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFileName());
                }
                if (value.getVer() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVer());
                }
                if (value.getFileUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    // Field and column names differ here: `getFileUrl` fills placeholder 14, which
                    // is the `mobile_file_url` column.
                    stmt.bindString(14, value.getFileUrl());
                }
                if (value.getMobileBimg() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMobileBimg());
                }
                if (value.getMobileSimg() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMobileSimg());
                }
                // File size is a primitive `long` with no null check, so this column is bound on
                // every insert; a missing size reaches the table as whatever number the entity
                // holds.
                stmt.bindLong(17, value.getFileSize());
                if (value.getTime() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTime());
                }
                if (value.getType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getType());
                }
                // Duration, like file size, is a primitive and is bound on every insert. Adding or
                // reordering a column means changing both the numbering here and the column list
                // below.
                stmt.bindLong(20, value.getDuration());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an insert that breaks a unique or primary key constraint
                // deletes the conflicting row and writes the new one, so inserting the same media
                // twice leaves one row holding the newer values.
                return "INSERT OR REPLACE INTO `media_table` (`no`,`mpcode`,`mpseq`,`mpfolder`,`mpfile`,`pageinfo`,`streaming_url`,`category`,`mp3_name`,`book_name`,`book_link`,`filename`,`ver`,`mobile_file_url`,`mobile_bimg`,`mobile_simg`,`filesize`,`time`,`type`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
                // Only the first and only placeholder is bound. An entity whose `no` is null binds
                // NULL, and `no = NULL` is never true in SQL, so that entity deletes no row.
                if (value.getNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNo());
                }
            }

            @Override
            public String createQuery() {
                // The delete matches on `no` alone, so two entities with the same `no` affect the
                // same row, and the second finds it already gone.
                return "DELETE FROM `media_table` WHERE `no` = ?";
            }
        };
        this.__preparedStmtOfRemoveAllMedia = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row in the table is removed, whatever its type or code.
                String _query = "delete from media_table";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveMPCodeMedia = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single parameter is bound in `removeMPCodeMedia`; a null code matches
                // nothing, because `mpcode = NULL` is never true.
                String _query = "delete from media_table where mpcode = ?";
                return _query;
            }
        };
    }

    @Override
    public Single<List<Long>> insertMedia(final List<MediaEntity> entity) {
        // `fromCallable` defers the work until subscription, and each new subscription runs the
        // insert again.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list is written in one transaction, so a failure part way through
                // rolls back the rows already inserted from this list.
                __db.beginTransaction();
                try {
                    // Returns one row id per entity, in the same order as the input list; an empty
                    // list gives an empty result list.
                    List<Long> _result = __insertionAdapterOfMediaEntity.insertAndReturnIdsList(entity);
                    // The commit is marked only after every insert has succeeded; if an exception
                    // skips this line, `endTransaction` in the finally block rolls back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> removeMedia(final List<MediaEntity> entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Boxed counter; the `+=` unboxes and reboxes, so it starts at 0 and never holds
                // null.
                Integer _total = 0;
                __db.beginTransaction();
                try {
                    // Adds up the rows each entity deleted. For example, three entities of which
                    // only two still have rows give 2, and an empty list gives 0.
                    _total += __deletionAdapterOfMediaEntity.handleMultiple(entity);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> removeAllMedia() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared compiled statement, or a fresh one if it is already in use
                // elsewhere, before the transaction opens.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllMedia.acquire();
                __db.beginTransaction();
                try {
                    // Returns how many rows were removed, 0 when the table was already empty.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The transaction is closed before the statement goes back, so the statement
                    // is released whether the delete commits or throws.
                    __db.endTransaction();
                    __preparedStmtOfRemoveAllMedia.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> removeMPCodeMedia(final String mpcode) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The parameter is bound again on each run, so a reused statement never keeps the
                // code from an earlier call.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMPCodeMedia.acquire();
                int _argIndex = 1;
                if (mpcode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mpcode);
                }
                __db.beginTransaction();
                try {
                    // The result is the number of rows that had this exact code, 0 if none.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Releasing here, inside finally, keeps the shared statement usable even when
                    // the delete throws.
                    __preparedStmtOfRemoveMPCodeMedia.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<MediaEntity>> getAllMedia() {
        // Newest first by the `time` column, compared by SQLite's ordering for whatever values
        // that column holds.
        final String _sql = "select * from media_table order by time desc";
        // The query object is taken from a pool when the method is called, not when the `Single`
        // is subscribed, so it lives as long as the returned `Single`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs on each subscription and its list is emitted as the single value; an
        // exception inside it reaches the subscriber as an error.
        return RxRoom.createSingle(new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                // `false` asks for the live cursor without copying it first, which is why the
                // finally block must close it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per query, before the loop; a missing
                    // column throws `IllegalArgumentException` here instead of returning a wrong
                    // value in the loop.
                    final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
                    final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mpcode");
                    final int _cursorIndexOfMpSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "mpseq");
                    final int _cursorIndexOfMpFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfolder");
                    final int _cursorIndexOfMpFile = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfile");
                    final int _cursorIndexOfPageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageinfo");
                    final int _cursorIndexOfStreamingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_url");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMp3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_name");
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
                    final int _cursorIndexOfBookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "book_link");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_file_url");
                    final int _cursorIndexOfMobileBimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_bimg");
                    final int _cursorIndexOfMobileSimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_simg");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, not an error.
                    final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaEntity _item;
                        final String _tmpNo;
                        // `getString` returns null for a NULL cell, so nullable columns come back
                        // as null fields.
                        _tmpNo = _cursor.getString(_cursorIndexOfNo);
                        final String _tmpMpCode;
                        _tmpMpCode = _cursor.getString(_cursorIndexOfMpCode);
                        final String _tmpMpSeq;
                        _tmpMpSeq = _cursor.getString(_cursorIndexOfMpSeq);
                        final String _tmpMpFolder;
                        _tmpMpFolder = _cursor.getString(_cursorIndexOfMpFolder);
                        final String _tmpMpFile;
                        _tmpMpFile = _cursor.getString(_cursorIndexOfMpFile);
                        final String _tmpPageInfo;
                        _tmpPageInfo = _cursor.getString(_cursorIndexOfPageInfo);
                        final String _tmpStreamingUrl;
                        _tmpStreamingUrl = _cursor.getString(_cursorIndexOfStreamingUrl);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpMp3Name;
                        _tmpMp3Name = _cursor.getString(_cursorIndexOfMp3Name);
                        final String _tmpBookName;
                        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        final String _tmpBookLink;
                        _tmpBookLink = _cursor.getString(_cursorIndexOfBookLink);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final String _tmpVer;
                        _tmpVer = _cursor.getString(_cursorIndexOfVer);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpMobileBimg;
                        _tmpMobileBimg = _cursor.getString(_cursorIndexOfMobileBimg);
                        final String _tmpMobileSimg;
                        _tmpMobileSimg = _cursor.getString(_cursorIndexOfMobileSimg);
                        final long _tmpFileSize;
                        // On a NULL cell `getLong` returns 0, so a NULL file size reads back as 0.
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        // Constructor arguments follow the same order as the insert columns, with
                        // file size seventeenth and duration twentieth; a change to the entity
                        // constructor must keep this order.
                        _item = new MediaEntity(_tmpNo,_tmpMpCode,_tmpMpSeq,_tmpMpFolder,_tmpMpFile,_tmpPageInfo,_tmpStreamingUrl,_tmpCategory,_tmpMp3Name,_tmpBookName,_tmpBookLink,_tmpFileName,_tmpVer,_tmpFileUrl,_tmpMobileBimg,_tmpMobileSimg,_tmpFileSize,_tmpTime,_tmpType,_tmpDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the
                    // constructor throws part way through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this callable object is finalized, because
                // the same bound query has to survive repeated subscriptions.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> getMediaCount() {
        // `count(*)` returns one row holding a non-null number, 0 for an empty table.
        final String _sql = "select count(*) from media_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // If the cursor had no row, or its first cell were NULL, `_result` would stay
                    // null and the check below would turn that into an error.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // Because `count(*)` yields one non-null row, this error branch is reached
                        // only if the cursor comes back empty; subscribers then receive an
                        // `EmptyResultSetException` instead of a value.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<MediaEntity>> getPagingMedia(final int page) {
        // Oldest first, at most 5 rows. The parameter is a row offset, not a page index: for
        // example, 0 returns rows 1 to 5 and 10 skips ten rows to return rows 11 to 15.
        final String _sql = "select * from media_table order by time asc limit 5 offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // `page` is bound once, when the method is called, so every subscription to this `Single`
        // reads the same window of rows.
        _statement.bindLong(_argIndex, page);
        return RxRoom.createSingle(new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
                    final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mpcode");
                    final int _cursorIndexOfMpSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "mpseq");
                    final int _cursorIndexOfMpFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfolder");
                    final int _cursorIndexOfMpFile = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfile");
                    final int _cursorIndexOfPageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageinfo");
                    final int _cursorIndexOfStreamingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_url");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMp3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_name");
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
                    final int _cursorIndexOfBookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "book_link");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_file_url");
                    final int _cursorIndexOfMobileBimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_bimg");
                    final int _cursorIndexOfMobileSimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_simg");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // A window past the end of the table, for example offset 20 with only 12 rows,
                    // gives an empty list.
                    final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaEntity _item;
                        final String _tmpNo;
                        _tmpNo = _cursor.getString(_cursorIndexOfNo);
                        final String _tmpMpCode;
                        _tmpMpCode = _cursor.getString(_cursorIndexOfMpCode);
                        final String _tmpMpSeq;
                        _tmpMpSeq = _cursor.getString(_cursorIndexOfMpSeq);
                        final String _tmpMpFolder;
                        _tmpMpFolder = _cursor.getString(_cursorIndexOfMpFolder);
                        final String _tmpMpFile;
                        _tmpMpFile = _cursor.getString(_cursorIndexOfMpFile);
                        final String _tmpPageInfo;
                        _tmpPageInfo = _cursor.getString(_cursorIndexOfPageInfo);
                        final String _tmpStreamingUrl;
                        _tmpStreamingUrl = _cursor.getString(_cursorIndexOfStreamingUrl);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpMp3Name;
                        _tmpMp3Name = _cursor.getString(_cursorIndexOfMp3Name);
                        final String _tmpBookName;
                        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        final String _tmpBookLink;
                        _tmpBookLink = _cursor.getString(_cursorIndexOfBookLink);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final String _tmpVer;
                        _tmpVer = _cursor.getString(_cursorIndexOfVer);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpMobileBimg;
                        _tmpMobileBimg = _cursor.getString(_cursorIndexOfMobileBimg);
                        final String _tmpMobileSimg;
                        _tmpMobileSimg = _cursor.getString(_cursorIndexOfMobileSimg);
                        final long _tmpFileSize;
                        // NULL sizes and durations read back as 0 here too, the same as in
                        // `getAllMedia`.
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        // The row is mapped exactly as in `getAllMedia`, so a change to the
                        // columns or the constructor must be made in all three read methods.
                        _item = new MediaEntity(_tmpNo,_tmpMpCode,_tmpMpSeq,_tmpMpFolder,_tmpMpFile,_tmpPageInfo,_tmpStreamingUrl,_tmpCategory,_tmpMp3Name,_tmpBookName,_tmpBookLink,_tmpFileName,_tmpVer,_tmpFileUrl,_tmpMobileBimg,_tmpMobileSimg,_tmpFileSize,_tmpTime,_tmpType,_tmpDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<MediaEntity>> getMedia(final String no) {
        // Returns a list, not one entity: no matching row gives an empty list, and several rows
        // with the same `no` would all come back.
        final String _sql = "select * from media_table where no = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null `no` binds NULL, and `no = NULL` never matches, so the `Single` emits an empty
        // list.
        if (no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, no);
        }
        return RxRoom.createSingle(new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
                    final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mpcode");
                    final int _cursorIndexOfMpSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "mpseq");
                    final int _cursorIndexOfMpFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfolder");
                    final int _cursorIndexOfMpFile = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfile");
                    final int _cursorIndexOfPageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageinfo");
                    final int _cursorIndexOfStreamingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_url");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMp3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_name");
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
                    final int _cursorIndexOfBookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "book_link");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_file_url");
                    final int _cursorIndexOfMobileBimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_bimg");
                    final int _cursorIndexOfMobileSimg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_simg");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // The list is empty when nothing matched; no `EmptyResultSetException` is
                    // thrown for this query.
                    final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaEntity _item;
                        final String _tmpNo;
                        _tmpNo = _cursor.getString(_cursorIndexOfNo);
                        final String _tmpMpCode;
                        _tmpMpCode = _cursor.getString(_cursorIndexOfMpCode);
                        final String _tmpMpSeq;
                        _tmpMpSeq = _cursor.getString(_cursorIndexOfMpSeq);
                        final String _tmpMpFolder;
                        _tmpMpFolder = _cursor.getString(_cursorIndexOfMpFolder);
                        final String _tmpMpFile;
                        _tmpMpFile = _cursor.getString(_cursorIndexOfMpFile);
                        final String _tmpPageInfo;
                        _tmpPageInfo = _cursor.getString(_cursorIndexOfPageInfo);
                        final String _tmpStreamingUrl;
                        _tmpStreamingUrl = _cursor.getString(_cursorIndexOfStreamingUrl);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpMp3Name;
                        _tmpMp3Name = _cursor.getString(_cursorIndexOfMp3Name);
                        final String _tmpBookName;
                        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        final String _tmpBookLink;
                        _tmpBookLink = _cursor.getString(_cursorIndexOfBookLink);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final String _tmpVer;
                        _tmpVer = _cursor.getString(_cursorIndexOfVer);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpMobileBimg;
                        _tmpMobileBimg = _cursor.getString(_cursorIndexOfMobileBimg);
                        final String _tmpMobileSimg;
                        _tmpMobileSimg = _cursor.getString(_cursorIndexOfMobileSimg);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item = new MediaEntity(_tmpNo,_tmpMpCode,_tmpMpSeq,_tmpMpFolder,_tmpMpFile,_tmpPageInfo,_tmpStreamingUrl,_tmpCategory,_tmpMp3Name,_tmpBookName,_tmpBookLink,_tmpFileName,_tmpVer,_tmpFileUrl,_tmpMobileBimg,_tmpMobileSimg,_tmpFileSize,_tmpTime,_tmpType,_tmpDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> deleteDownload(final List<String> mpCodes) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The SQL is built inside the callable because the number of placeholders depends
                // on how many codes are passed.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from media_table where mpcode in (");
                final int _inputSize = mpCodes.size();
                // One `?` is written per code, separated by commas. For example, three codes
                // produce `mpcode in (?,?,?)`.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                // Only rows marked `download` are removed; other rows with the same code stay.
                _stringBuilder.append(") and type = 'download'");
                final String _sql = _stringBuilder.toString();
                // This statement is compiled for this one call and is not taken from a shared
                // pool, unlike the fixed delete statements, so it is closed at the end.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Binding follows the list order, starting at 1, so placeholder i gets code i. A
                // null entry binds NULL and matches no row.
                for (String _item : mpCodes) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                // The transaction starts only after every code is bound, so a binding failure
                // leaves no open transaction.
                __db.beginTransaction();
                try {
                    // The result counts only the rows that matched both a listed code and the
                    // `download` type.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Closed after `endTransaction`, whether the delete committed or threw.
                    _stmt.close();
                }
            }
        });
    }
}
