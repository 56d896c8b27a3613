/*
 * Persists recently chosen risk countries as (id, uid, name, code) rows in the riskCountry table
 * through Room. One insertion adapter upserts lists, and one reusable statement deletes
 * everything. A pooled SELECT query rebuilds entities row by row through __entityFromCursor. All
 * writes run inside their own transaction, which commits only when setTransactionSuccessful is
 * reached.
 */
package com.tormerio.connect.connect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecentRiskCountryDao_Impl implements RecentRiskCountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RiskCountryEntity> __insertionAdapterOfRiskCountryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentRiskCountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRiskCountryEntity = new EntityInsertionAdapter<RiskCountryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, letting SQLite assign the key when id is an
        // integer primary key. A nonzero id replaces the existing row on conflict.
        return "INSERT OR REPLACE INTO `riskCountry` (`id`,`uid`,`name`,`code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RiskCountryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // Both name and code may be null, and each is bound as SQL NULL in that case because
        // bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM riskCountry";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RiskCountryEntity> riskCountryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside this transaction. An exception on any element skips
      // setTransactionSuccessful, so endTransaction discards every row inserted so far.
      __insertionAdapterOfRiskCountryEntity.insert(riskCountryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and handed back in finally, so
    // repeated calls reuse one statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RiskCountryEntity> getAll() {
    final String _sql = "SELECT * FROM riskCountry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first and has no cancellation signal. It is read directly and
    // closed in finally along with releasing the pooled query.
    final Cursor cursorOriginal = DBUtil.query(__db, _statement, false, null);
    final Cursor _cursor = cursorOriginal;
    try {
      // getCount sizes the list up front. With no rows the method returns an empty list, not null.
      final List<RiskCountryEntity> list = new ArrayList<RiskCountryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RiskCountryEntity _item;
        _item = __entityFromCursor(_cursor);
        list.add(_item);
      }
      return list;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each field is set only when its column is found by name. A column missing from the cursor
   * (index -1) leaves the constructor default, for example a null name or code.
   */
  private RiskCountryEntity __entityFromCursor(Cursor cursor) {
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int cursorIndexOfName = cursor.getColumnIndex("name");
    final int cursorIndexOfCode = cursor.getColumnIndex("code");
    final RiskCountryEntity _entity = new RiskCountryEntity();
    final long _tmpId;
    if (cursorIndexOfId != -1) {
      _tmpId = cursor.getLong(cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final int _tmpUid;
    if (cursorIndexOfUid != -1) {
      _tmpUid = cursor.getInt(cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }
    final String _tmpName;
    if (cursorIndexOfName != -1) {
      _tmpName = cursor.getString(cursorIndexOfName);
      _entity.setName(_tmpName);
    }
    final String _tmpCode;
    if (cursorIndexOfCode != -1) {
      _tmpCode = cursor.getString(cursorIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    return _entity;
  }
}
