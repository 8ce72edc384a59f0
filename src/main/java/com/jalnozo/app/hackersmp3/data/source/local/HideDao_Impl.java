/*
 * Records which content codes are hidden, one mp_code per row of hide_table. add writes a batch
 * through the insertion adapter built in the constructor, getDatas streams the whole table and
 * rereads it whenever hide_table changes, and remove deletes a list of codes, with one placeholder
 * per code. Every method returns an RxJava source that touches the database only when subscribed.
 * A completed add or remove invalidates hide_table, so a live getDatas subscription then emits the
 * new list.
 */
package com.jalnozo.app.hackersmp3.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for hide_table, the codes of hidden contents. The list query emits again whenever
 * hide_table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HideDao_Impl implements HideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HideEntity> __insertionAdapterOfHideEntity;

  public HideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideEntity = new EntityInsertionAdapter<HideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that conflicts with an existing one on a unique key replaces it
        // instead of failing, so hiding a code twice does not abort the batch.
        return "INSERT OR REPLACE INTO `hide_table` (`mp_code`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideEntity value) {
        if (value.getMpCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMpCode());
        }
      }
    };
  }

  @Override
  public Single<List<Long>> add(final List<HideEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The whole batch is one transaction: a row that throws rolls back every row of this call;
        // otherwise the result holds one row id per entity, in list order.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfHideEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<HideEntity>> getDatas() {
    final String _sql = "SELECT * FROM hide_table";
    // Acquired once per getDatas call, reused by every rerun of the callable, and released to
    // Room's pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"hide_table"}, new Callable<List<HideEntity>>() {
      @Override
      public List<HideEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column makes getColumnIndexOrThrow throw and the Observable fail.
          final int _cursorIndexOfMpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mp_code");
          // Presized to the row count; an empty table emits an empty list.
          final List<HideEntity> _result = new ArrayList<HideEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HideEntity _item;
            final String _tmpMpCode;
            _tmpMpCode = _cursor.getString(_cursorIndexOfMpCode);
            _item = new HideEntity(_tmpMpCode);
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
  public Single<Integer> remove(final List<String> mpList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM hide_table WHERE mp_code IN (");
        final int _inputSize = mpList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each subscription because the placeholder count follows the list size, e.g.
        // two codes give "IN (?,?)".
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : mpList) {
          // A null element binds NULL, which under IN matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // The count of rows removed; a throw skips the success mark and endTransaction rolls the
          // delete back.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
