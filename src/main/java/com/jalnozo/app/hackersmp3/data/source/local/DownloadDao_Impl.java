/*
 * Keeps the folder entries of downloaded contents in download_table: each row has its own `no`
 * plus the content code, sequence, folder, file, page info and streaming URL. insertDownload
 * writes a batch through the one insertion adapter built in the constructor, and getDownload reads
 * all rows of one code. deleteDownload and getCount take a list of codes and build an IN clause
 * with one placeholder per code. All methods return Singles that run only on subscription, and
 * unlike the list queries of the bookmark and hide DAOs, these reads do not rerun when the table
 * changes.
 */
package com.jalnozo.app.hackersmp3.data.source.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for download_table, the folder entries of each downloaded content. FolderEntity's
 * mpCode is stored in the mpurl column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with the same `no` is deleted and replaced by the new one.
        return "INSERT OR REPLACE INTO `download_table` (`no`,`mpurl`,`mpseq`,`mpfolder`,`mpfile`,`pageinfo`,`streaming_url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // Parameters 1 to 7 follow the column list of createQuery in order; any null field binds
        // SQL NULL.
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
      }
    };
  }

  @Override
  public Single<List<Long>> insertDownload(final List<FolderEntity> entity) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The whole list is one transaction: a failing row rolls back every row of this call.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in the order of the given list.
          List<Long> _result = __insertionAdapterOfFolderEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<FolderEntity>> getDownload(final String mpCode) {
    // Filters on mpurl, the column that holds the content code.
    final String _sql = "SELECT * FROM download_table WHERE mpurl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The code is bound now, at call time, so every later subscription queries the same code; a
    // null code binds NULL, and mpurl = NULL is never true, so it yields an empty list.
    int _argIndex = 1;
    if (mpCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mpCode);
    }
    // createSingle runs the callable on each subscription; when no row matches, the result is an
    // empty list, not an error.
    return RxRoom.createSingle(new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each of the seven column positions is looked up by name before the loop; a missing
          // column makes getColumnIndexOrThrow throw and the Single fail.
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mpurl");
          final int _cursorIndexOfMpSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "mpseq");
          final int _cursorIndexOfMpFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfolder");
          final int _cursorIndexOfMpFile = CursorUtil.getColumnIndexOrThrow(_cursor, "mpfile");
          final int _cursorIndexOfPageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageinfo");
          final int _cursorIndexOfStreamingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_url");
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item;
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
            // Values are passed positionally in the insert's column order, so the FolderEntity
            // constructor receives mpurl as its code argument.
            _item = new FolderEntity(_tmpNo,_tmpMpCode,_tmpMpSeq,_tmpMpFolder,_tmpMpFile,_tmpPageInfo,_tmpStreamingUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back to Room only once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> deleteDownload(final List<String> values) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Removes every folder row of each listed code, e.g. codes with three and two rows make
        // the result 5.
        _stringBuilder.append("delete from download_table where mpurl in (");
        final int _inputSize = values.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each subscription because the placeholder count follows the list size at
        // that moment.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 in list order; a null element binds NULL, which under IN
        // matches no row.
        for (String _item : values) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // If executeUpdateDelete throws, the success mark is skipped, endTransaction rolls the
        // delete back, and the Single fails.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Closed after the transaction ends, on success or failure.
          _stmt.close();
        }
      }
    });
  }

  // The placeholders are built and bound now, when the method is called; every subscription
  // counts with these values.
  @Override
  public Single<Integer> getCount(final List<String> values) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select count(*) from download_table where mpurl in (");
    final int _inputSize = values.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per code and no others; e.g. three codes give "mpurl in (?,?,?)" and a
    // pooled query sized for 3 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound at call time, so each subscription counts the same codes; null elements bind NULL and
    // count nothing.
    for (String _item : values) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields one row holding the number of matching folder rows, e.g. 5 for two
          // codes with three and two entries, or 0 when none match.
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
          // A missing row or a NULL count makes the Single fail with EmptyResultSetException
          // carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so a throw while reading does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
