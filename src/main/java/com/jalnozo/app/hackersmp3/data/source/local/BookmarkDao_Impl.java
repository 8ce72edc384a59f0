/*
 * Stores and reads bookmarks in bookmark_table of the Room database given to the constructor, each
 * a content code paired with a content type. The constructor builds two statement adapters once,
 * and these turn a BookmarkEntity into a bound insert or delete; addBookmark and removeBookmark
 * drive them, while deleteDownload compiles its own IN statement on each run. Every method returns
 * an RxJava source, so nothing touches the database until a subscriber arrives, and each
 * subscription repeats the work. A successful add or remove invalidates bookmark_table, which
 * makes a live getBookmarks subscription reread the whole table and emit a new list.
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

import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for bookmark_table. Writes run on subscription inside a transaction; the list query
 * emits again whenever bookmark_table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // Shared by both adapters and every method; each transaction and query here goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __deletionAdapterOfBookmarkEntity;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a second bookmark for the same mp_code fails the insert.
        return "INSERT OR ABORT INTO `bookmark_table` (`mp_code`,`type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Parameter 1 is mp_code and 2 is type, in the column order of createQuery; a null field
        // binds SQL NULL rather than a string.
        if (value.getMpCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMpCode());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentType());
        }
      }
    };
    this.__deletionAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // Matched by the primary key alone; the type is not compared.
        return "DELETE FROM `bookmark_table` WHERE `mp_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        if (value.getMpCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMpCode());
        }
      }
    };
  }

  @Override
  public Single<Long> addBookmark(final BookmarkEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns, so a thrown constraint
        // error leaves the transaction unmarked, endTransaction rolls it back, and the Single
        // fails with that exception.
        __db.beginTransaction();
        try {
          // Yields the SQLite row id of the new row.
          long _result = __insertionAdapterOfBookmarkEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> removeBookmark(final BookmarkEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns how many rows the delete removed, so the result is 0 when no bookmark has
        // that code.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfBookmarkEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<BookmarkEntity>> getBookmarks() {
    final String _sql = "SELECT * FROM bookmark_table";
    // Acquired once, when getBookmarks is called, and reused by every rerun of the callable; it
    // goes back to Room's pool only in finalize, once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false keeps the query out of a transaction; the table array is what Room watches, so writes
    // to other tables never cause a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"bookmark_table"}, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; a missing column
          // makes getColumnIndexOrThrow throw and the Observable fail.
          final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mp_code");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the row count; an empty table emits an empty list, not an error.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _item;
            final String _tmpMpCode;
            // getString returns null for a NULL column, so entities may carry null fields.
            _tmpMpCode = _cursor.getString(_cursorIndexOfMpCode);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item = new BookmarkEntity(_tmpMpCode,_tmpContentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a throw while reading does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One placeholder per code, built on subscription: "mp_code in (?,?,?)" for three codes. An
  // empty list deletes nothing.
  @Override
  public Single<Integer> deleteDownload(final List<String> values) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from bookmark_table where mp_code in (");
        final int _inputSize = values.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every subscription because the placeholder count follows the list size at
        // that moment.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 in list order: the first code fills the first ?, the second
        // the second; a null element binds NULL, which under IN matches no row.
        for (String _item : values) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // The count of rows removed, e.g. 2 when both listed codes were bookmarked; a throw
          // skips the success mark and the delete is rolled back.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Closed after the transaction ends, whether the delete succeeded or threw.
          _stmt.close();
        }
      }
    });
  }
}
