/*
 * Saves and loads map view state (id, latitude, longitude, zoom) in the mapState table through
 * Room. The constructor builds one upsert adapter and one reusable delete statement on the shared
 * database. insert and deleteAll each wrap their single write in a transaction. getById runs a
 * pooled query and turns each cursor row into an entity through __entityFromCursor.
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
public final class MapStateDao_Impl implements MapStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MapStateEntity> __insertionAdapterOfMapStateEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapStateEntity = new EntityInsertionAdapter<MapStateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out any existing row that collides on a unique key instead of failing.
        // The id is bound exactly as given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `mapState` (`id`,`latitude`,`longitude`,`zoom`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getZoom());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mapState";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MapStateEntity mapStateEntity) {
    // This is Room's guard against a blocking call made while a suspending transaction is active
    // but this thread is not part of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapStateEntity.insert(mapStateEntity);
      // Without this mark, endTransaction in finally rolls the insert back, so an exception from
      // the adapter leaves the table untouched.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only in finally, so it
    // goes back for reuse even when the delete throws.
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
  public List<MapStateEntity> getById(final int id) {
    final String _sql = "SELECT * FROM mapState WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passing false means the rows are not copied into memory first and no cancellation signal is
    // used. The cursor reads lazily and must be closed in finally.
    final Cursor cursorOriginal = DBUtil.query(__db, _statement, false, null);
    final Cursor _cursor = cursorOriginal;
    try {
      // getCount presizes the list. When no row has this id, the result is an empty list rather
      // than null.
      final List<MapStateEntity> list = new ArrayList<MapStateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapStateEntity _item;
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
   * Each column is looked up by name. getColumnIndex gives -1 for an absent column, and that field
   * then keeps whatever the no-argument constructor set.
   */
  private MapStateEntity __entityFromCursor(Cursor cursor) {
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int cursorIndexOfZoom = cursor.getColumnIndex("zoom");
    final MapStateEntity _entity = new MapStateEntity();
    final int _tmpId;
    if (cursorIndexOfId != -1) {
      _tmpId = cursor.getInt(cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final double _tmpLatitude;
    if (cursorIndexOfLatitude != -1) {
      _tmpLatitude = cursor.getDouble(cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }
    final double _tmpLongitude;
    if (cursorIndexOfLongitude != -1) {
      _tmpLongitude = cursor.getDouble(cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }
    final float _tmpZoom;
    if (cursorIndexOfZoom != -1) {
      // Zoom is bound as a double but read back as a float, so 12.5 round-trips exactly while
      // values needing more than float precision lose digits.
      _tmpZoom = cursor.getFloat(cursorIndexOfZoom);
      _entity.setZoom(_tmpZoom);
    }
    return _entity;
  }
}
