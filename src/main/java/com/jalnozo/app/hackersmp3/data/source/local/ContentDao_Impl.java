/*
 * Stores, reads and removes rows of `content_table`, each mapped to and from a ContentEntity, on
 * top of a Room database. Three statement adapters built once in the constructor carry the write
 * SQL: an insert that replaces on conflict, a delete keyed on `mp3_code`, and a full-row update
 * keyed on `mp3_code`. Each write runs inside its own database transaction, so a thrown error
 * leaves the table unchanged. Every write except update is wrapped in an RxJava Single and does
 * nothing until subscribed. getContents returns an Observable that re-reads the whole table
 * whenever Room reports `content_table` as changed.
 */
package com.jalnozo.app.hackersmp3.data.source.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  // The shared database. Every query and every transaction in this class goes through it.
  private final RoomDatabase __db;

  // Writes one entity with INSERT OR REPLACE. Only addContent uses it.
  private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

  // Deletes the row whose `mp3_code` equals the entity's. Only removeContent uses it.
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __deletionAdapterOfContentEntity;

  // Overwrites every column of the row whose `mp3_code` equals the entity's. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<ContentEntity> __updateAdapterOfContentEntity;

  // The three adapters are built here, once per DAO. Each binds an entity's values into its
  // statement on every call.
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices in bind below: `mptype` is 1, `prime_cost`
        // is 7, `filesize` is 22 and `dot` is 23. Adding or reordering a column means changing
        // both places together.
        return "INSERT OR REPLACE INTO `content_table` (`mptype`,`category`,`category_code`,`no`,`mp3_code`,`mp3_name`,`prime_cost`,`real_price`,`book_name`,`book_link`,`sample_link`,`list_link`,`movie_link`,`svr_name`,`down_url`,`filename`,`hash_code`,`ver`,`mobile_file_url`,`mobile_bimg`,`mobile_simg`,`filesize`,`dot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        // Each nullable string field binds SQL NULL when null and its text otherwise. The same
        // pattern repeats for every string column.
        if (value.getMpType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMpType());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryCode());
        }
        if (value.getNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNo());
        }
        if (value.getMp3Code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMp3Code());
        }
        if (value.getMp3Name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMp3Name());
        }
        // Both prices are bound as integers with no null check. getContents reads them back with
        // getInt.
        stmt.bindLong(7, value.getPrimeCost());
        stmt.bindLong(8, value.getRealPrice());
        if (value.getBookName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookName());
        }
        if (value.getBookLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookLink());
        }
        if (value.getSampleLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSampleLink());
        }
        if (value.getListLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListLink());
        }
        if (value.getMovieLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMovieLink());
        }
        if (value.getSvrName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSvrName());
        }
        if (value.getDownUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDownUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileName());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHashCode());
        }
        if (value.getVer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVer());
        }
        if (value.getMobileFileUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileFileUrl());
        }
        if (value.getMobileBImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMobileBImg());
        }
        if (value.getMobileSImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMobileSImg());
        }
        // File size is bound as a 64-bit integer, and getContents reads it back with getLong.
        stmt.bindLong(22, value.getFileSize());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.getDot() ? 1 : 0;
        stmt.bindLong(23, _tmp);
      }
    };
    this.__deletionAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by `mp3_code`; no other field of the entity is compared.
        return "DELETE FROM `content_table` WHERE `mp3_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        // A null code binds NULL, and in SQL `mp3_code = NULL` is never true, so such an entity
        // deletes no row.
        if (value.getMp3Code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMp3Code());
        }
      }
    };
    this.__updateAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The surrounding transaction in update is
        // then left unsuccessful and rolled back. The final placeholder, number 24, is the WHERE
        // key.
        return "UPDATE OR ABORT `content_table` SET `mptype` = ?,`category` = ?,`category_code` = ?,`no` = ?,`mp3_code` = ?,`mp3_name` = ?,`prime_cost` = ?,`real_price` = ?,`book_name` = ?,`book_link` = ?,`sample_link` = ?,`list_link` = ?,`movie_link` = ?,`svr_name` = ?,`down_url` = ?,`filename` = ?,`hash_code` = ?,`ver` = ?,`mobile_file_url` = ?,`mobile_bimg` = ?,`mobile_simg` = ?,`filesize` = ?,`dot` = ? WHERE `mp3_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        // Indices 1 to 23 bind the same fields in the same order as the insert adapter. The values
        // must stay aligned with the SET list above.
        if (value.getMpType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMpType());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryCode());
        }
        if (value.getNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNo());
        }
        if (value.getMp3Code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMp3Code());
        }
        if (value.getMp3Name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMp3Name());
        }
        stmt.bindLong(7, value.getPrimeCost());
        stmt.bindLong(8, value.getRealPrice());
        if (value.getBookName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookName());
        }
        if (value.getBookLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookLink());
        }
        if (value.getSampleLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSampleLink());
        }
        if (value.getListLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListLink());
        }
        if (value.getMovieLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMovieLink());
        }
        if (value.getSvrName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSvrName());
        }
        if (value.getDownUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDownUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileName());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHashCode());
        }
        if (value.getVer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVer());
        }
        if (value.getMobileFileUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileFileUrl());
        }
        if (value.getMobileBImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMobileBImg());
        }
        if (value.getMobileSImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMobileSImg());
        }
        stmt.bindLong(22, value.getFileSize());
        final int _tmp;
        _tmp = value.getDot() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        // The WHERE key comes from the same entity as the new values. If a caller changes the
        // entity's mp3Code, the update targets the row with the new code, not the old one, and
        // changes nothing if no such row exists.
        if (value.getMp3Code() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMp3Code());
        }
      }
    };
  }

  @Override
  public Single<Long> addContent(final ContentEntity contentEntity) {
    // fromCallable defers the insert until subscription and runs it on whatever scheduler the
    // subscriber uses.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction makes the insert all-or-nothing. setTransactionSuccessful is reached
        // only if the insert returns without throwing.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row. Under REPLACE, a conflicting row is
          // deleted first and the new row gets its id.
          long _result = __insertionAdapterOfContentEntity.insertAndReturnId(contentEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction without it being marked successful rolls it back, which happens
          // whenever the insert throws.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> removeContent(final ContentEntity contentEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows the DELETE removed: 0 when no row has this
          // `mp3_code`.
          _total += __deletionAdapterOfContentEntity.handle(contentEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs synchronously on the calling thread, unlike the other writes, which return Rx types.
  @Override
  public void update(final ContentEntity contentEntity) {
    // Room throws here if the caller is inside a coroutine-style suspending transaction, where a
    // blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating an absent row fails silently.
      __updateAdapterOfContentEntity.handle(contentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<ContentEntity>> getContents() {
    // Reads the whole table with no filter or ordering, so emission order is whatever SQLite
    // returns.
    final String _sql = "select * from content_table";
    // The query has no bind arguments, so the statement is acquired with zero of them. It is
    // reused on every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a fresh list each time `content_table` is invalidated by
    // a write. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"content_table"}, new Callable<List<ContentEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ContentEntity> call() throws Exception {
        // A new cursor is opened on each re-run and is always closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run. getColumnIndexOrThrow throws if a column
          // is missing from the result, so the SQL and the entity must agree.
          final int _cursorIndexOfMpType = CursorUtil.getColumnIndexOrThrow(_cursor, "mptype");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfMp3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_code");
          final int _cursorIndexOfMp3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_name");
          final int _cursorIndexOfPrimeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "prime_cost");
          final int _cursorIndexOfRealPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "real_price");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfBookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "book_link");
          final int _cursorIndexOfSampleLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_link");
          final int _cursorIndexOfListLink = CursorUtil.getColumnIndexOrThrow(_cursor, "list_link");
          final int _cursorIndexOfMovieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_link");
          final int _cursorIndexOfSvrName = CursorUtil.getColumnIndexOrThrow(_cursor, "svr_name");
          final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfMobileFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_file_url");
          final int _cursorIndexOfMobileBImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_bimg");
          final int _cursorIndexOfMobileSImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_simg");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfDot = CursorUtil.getColumnIndexOrThrow(_cursor, "dot");
          // The list is sized to the row count up front. An empty table yields an empty list, not
          // null.
          final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentEntity _item;
            final String _tmpMpType;
            _tmpMpType = _cursor.getString(_cursorIndexOfMpType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            final String _tmpMp3Code;
            _tmpMp3Code = _cursor.getString(_cursorIndexOfMp3Code);
            final String _tmpMp3Name;
            _tmpMp3Name = _cursor.getString(_cursorIndexOfMp3Name);
            final int _tmpPrimeCost;
            _tmpPrimeCost = _cursor.getInt(_cursorIndexOfPrimeCost);
            final int _tmpRealPrice;
            _tmpRealPrice = _cursor.getInt(_cursorIndexOfRealPrice);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookLink;
            _tmpBookLink = _cursor.getString(_cursorIndexOfBookLink);
            final String _tmpSampleLink;
            _tmpSampleLink = _cursor.getString(_cursorIndexOfSampleLink);
            final String _tmpListLink;
            _tmpListLink = _cursor.getString(_cursorIndexOfListLink);
            final String _tmpMovieLink;
            _tmpMovieLink = _cursor.getString(_cursorIndexOfMovieLink);
            final String _tmpSvrName;
            _tmpSvrName = _cursor.getString(_cursorIndexOfSvrName);
            final String _tmpDownUrl;
            _tmpDownUrl = _cursor.getString(_cursorIndexOfDownUrl);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            final String _tmpVer;
            _tmpVer = _cursor.getString(_cursorIndexOfVer);
            final String _tmpMobileFileUrl;
            _tmpMobileFileUrl = _cursor.getString(_cursorIndexOfMobileFileUrl);
            final String _tmpMobileBImg;
            _tmpMobileBImg = _cursor.getString(_cursorIndexOfMobileBImg);
            final String _tmpMobileSImg;
            _tmpMobileSImg = _cursor.getString(_cursorIndexOfMobileSImg);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final boolean _tmpDot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDot);
            // Any nonzero value reads as true, so a stored 2 would load as true even though writes
            // only store 0 or 1.
            _tmpDot = _tmp != 0;
            // Arguments are positional, so their order must match ContentEntity's constructor
            // exactly.
            _item = new ContentEntity(_tmpMpType,_tmpCategory,_tmpCategoryCode,_tmpNo,_tmpMp3Code,_tmpMp3Name,_tmpPrimeCost,_tmpRealPrice,_tmpBookName,_tmpBookLink,_tmpSampleLink,_tmpListLink,_tmpMovieLink,_tmpSvrName,_tmpDownUrl,_tmpFileName,_tmpHashCode,_tmpVer,_tmpMobileFileUrl,_tmpMobileBImg,_tmpMobileSImg,_tmpFileSize,_tmpDot);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final List<String> mp3Codes) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built at subscription time because the number of placeholders depends on the
        // list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from content_table where mp3_code in (");
        final int _inputSize = mp3Codes.size();
        // For a list of two codes, this appends "?,?", giving `... in (?,?)`. An empty list
        // appends nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Codes are bound in list order, starting at index 1. For ["A","B"], index 1 gets A and
        // index 2 gets B. A null entry binds NULL and matches no row.
        for (String _item : mp3Codes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction opens. Only the execution itself runs inside it.
        __db.beginTransaction();
        try {
          // The result is the number of rows deleted. Duplicate codes in the list do not delete a
          // row twice.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The statement is compiled for each subscription and closed after the transaction ends,
          // on both success and failure.
          _stmt.close();
        }
      }
    });
  }
}
