/*
 * Keeps the recently opened documents as rows of (id, documentData text) in the recentDocument
 * table. insertAll upserts a whole list inside one transaction, deleteAll clears the table, and
 * getAll reads every row back into entities through __entityFromCursor. The adapter and the delete
 * statement are built once in the constructor and reused on every call.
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
public final class RecentDocumentDao_Impl implements RecentDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentDocumentEntity> __insertionAdapterOfRecentDocumentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentDocumentEntity = new EntityInsertionAdapter<RecentDocumentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. If id is an integer primary key, SQLite then
        // assigns a fresh row id, so new entities can keep id 0. Any other id replaces the row
        // that already has it.
        return "INSERT OR REPLACE INTO `recentDocument` (`id`,`documentData`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDocumentEntity value) {
        stmt.bindLong(1, value.getId());
        // A null documentData is bound as SQL NULL, because bindString does not accept null.
        if (value.getDocumentData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentData());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentDocument";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RecentDocumentEntity> recentDocumentEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is bound and executed in turn within this one transaction. Either
      // the whole list is written or, on an exception, none of it is. An empty list commits
      // nothing.
      __insertionAdapterOfRecentDocumentEntity.insert(recentDocumentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction so that the next deleteAll can reuse the
      // same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RecentDocumentEntity> getAll() {
    final String _sql = "SELECT * FROM recentDocument";
    // Zero is the argument count, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursorOriginal = DBUtil.query(__db, _statement, false, null);
    final Cursor _cursor = cursorOriginal;
    try {
      final List<RecentDocumentEntity> list = new ArrayList<RecentDocumentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentDocumentEntity _item;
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
   * Columns are matched by name, so the mapping does not depend on column order in SELECT *. A
   * missing column leaves that field at its default.
   */
  private RecentDocumentEntity __entityFromCursor(Cursor cursor) {
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfDocumentData = cursor.getColumnIndex("documentData");
    final RecentDocumentEntity _entity = new RecentDocumentEntity();
    final long _tmpId;
    if (cursorIndexOfId != -1) {
      _tmpId = cursor.getLong(cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final String _tmpDocumentData;
    if (cursorIndexOfDocumentData != -1) {
      _tmpDocumentData = cursor.getString(cursorIndexOfDocumentData);
      _entity.setDocumentData(_tmpDocumentData);
    }
    return _entity;
  }
}
