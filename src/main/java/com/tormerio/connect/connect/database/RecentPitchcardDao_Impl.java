/*
 * Stores recently used pitchcards as (id, uid, title) rows in the pitchcards table. The
 * constructor prepares an upsert adapter and a shared delete statement on the given database.
 * insertAll writes a whole list inside one transaction, and deleteAll removes every row. getAll
 * reads the table back into entities through __entityFromCursor.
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
public final class RecentPitchcardDao_Impl implements RecentPitchcardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PitchcardDocumentEntity> __insertionAdapterOfPitchcardDocumentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentPitchcardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPitchcardDocumentEntity = new EntityInsertionAdapter<PitchcardDocumentEntity>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif, so an entity with id 0 gets NULL there and
        // SQLite picks the key. Any other id hits OR REPLACE and overwrites the row with that id.
        return "INSERT OR REPLACE INTO `pitchcards` (`id`,`uid`,`title`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PitchcardDocumentEntity value) {
        stmt.bindLong(1, value.getId());
        // uid goes through bindLong from its getter, but __entityFromCursor reads it back with
        // getInt.
        stmt.bindLong(2, value.getUid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          // A null title is sent as SQL NULL. Otherwise the string is bound at position 3.
          stmt.bindString(3, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pitchcards";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PitchcardDocumentEntity> pitchcardEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes one insert per list element while this transaction is open, so a
      // failure part-way rolls back the elements already written.
      __insertionAdapterOfPitchcardDocumentEntity.insert(pitchcardEntities);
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
      // This runs in finally after endTransaction, so the pooled statement is returned even if
      // executeUpdateDelete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PitchcardDocumentEntity> getAll() {
    final String _sql = "SELECT * FROM pitchcards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No in-memory copy and no cancellation signal are used. The cursor streams rows until it is
    // closed in finally, together with releasing the pooled query.
    final Cursor cursorOriginal = DBUtil.query(__db, _statement, false, null);
    final Cursor _cursor = cursorOriginal;
    try {
      // The list is presized from the row count. An empty table yields an empty list.
      final List<PitchcardDocumentEntity> list = new ArrayList<PitchcardDocumentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PitchcardDocumentEntity _item;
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
   * Columns are resolved by name on each call. Any column the cursor lacks (index -1) is skipped,
   * leaving that entity field at its constructor default.
   */
  private PitchcardDocumentEntity __entityFromCursor(Cursor cursor) {
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int cursorIndexOfTitle = cursor.getColumnIndex("title");
    final PitchcardDocumentEntity _entity = new PitchcardDocumentEntity();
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
    final String _tmpTitle;
    if (cursorIndexOfTitle != -1) {
      _tmpTitle = cursor.getString(cursorIndexOfTitle);
      _entity.setTitle(_tmpTitle);
    }
    return _entity;
  }
}
