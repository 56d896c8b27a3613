/*
 * Reads and writes rows of the chemicals table as DataBrowserFilterEntity objects through Room.
 * The constructor builds three entity statement adapters and one shared delete-all statement once
 * per DAO. Every write method runs inside its own transaction, which commits only if no exception
 * escapes. Read methods borrow a pooled RoomSQLiteQuery, bind arguments, walk the cursor and map
 * each row with the private converter, then close the cursor and return the query in a finally
 * block. All calls block on the caller's thread.
 */
package com.tormerio.connect.connect.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DataBrowserFilterDao_Impl implements DataBrowserFilterDao {
  /**
   * The database every statement and transaction in this DAO goes through; it is set once and
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT reused across calls, so bind must fill all eight placeholders every time.
   */
  private final EntityInsertionAdapter<DataBrowserFilterEntity> __insertionAdapterOfDataBrowserFilterEntity;

  private final EntityDeletionOrUpdateAdapter<DataBrowserFilterEntity> __deletionAdapterOfDataBrowserFilterEntity;

  private final EntityDeletionOrUpdateAdapter<DataBrowserFilterEntity> __updateAdapterOfDataBrowserFilterEntity;

  /**
   * Parameterless statement that empties the table; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataBrowserFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBrowserFilterEntity = new EntityInsertionAdapter<DataBrowserFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 goes through nullif and is bound as NULL, so the table picks the key for a
        // new row. OR ABORT makes a key clash fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `chemicals` (`id`,`displayName`,`code`,`gradeCode`,`isChecked`,`dataSetId`,`dataSetName`,`filterColumnId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBrowserFilterEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getGradeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGradeCode());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDataSetId());
        if (value.getDataSetName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataSetName());
        }
        if (value.getFilterColumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilterColumnId());
        }
      }
    };
    // Deletes by primary key alone: every other field of the passed entity is ignored, and an id
    // that matches no row deletes nothing without error.
    this.__deletionAdapterOfDataBrowserFilterEntity = new EntityDeletionOrUpdateAdapter<DataBrowserFilterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chemicals` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBrowserFilterEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Overwrites every column of the row whose id equals the entity's id. The id is bound twice,
    // at position 1 in SET and position 9 in WHERE, both from getId(), so the key itself never
    // changes. OR ABORT fails the statement on a constraint clash instead of replacing rows.
    this.__updateAdapterOfDataBrowserFilterEntity = new EntityDeletionOrUpdateAdapter<DataBrowserFilterEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chemicals` SET `id` = ?,`displayName` = ?,`code` = ?,`gradeCode` = ?,`isChecked` = ?,`dataSetId` = ?,`dataSetName` = ?,`filterColumnId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBrowserFilterEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getGradeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGradeCode());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDataSetId());
        if (value.getDataSetName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataSetName());
        }
        if (value.getFilterColumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilterColumnId());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemicals";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataBrowserFilterEntity dataBrowserFilterEntity) {
    // Room refuses this blocking call while a suspending transaction is active.
    // setTransactionSuccessful is reached only when insert returns, so an exception makes
    // endTransaction roll the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBrowserFilterEntity.insert(dataBrowserFilterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DataBrowserFilterEntity> dataBrowserFilterEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, for example on an id clash under
      // OR ABORT, none of the list is kept.
      __insertionAdapterOfDataBrowserFilterEntity.insert(dataBrowserFilterEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataBrowserFilterEntity dataBrowserFilterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataBrowserFilterEntity.handle(dataBrowserFilterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataBrowserFilterEntity dataBrowserFilterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataBrowserFilterEntity.handle(dataBrowserFilterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released after it ends in
    // finally, so it goes back for reuse even when the delete throws.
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
  public DataBrowserFilterEntity getByDisplayName(final String displayName) {
    final String _sql = "SELECT * FROM chemicals WHERE displayName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because = NULL is never true in SQL, the method then returns
    // null.
    if (displayName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, displayName);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask DBUtil for no cursor copy and no cancellation signal. The
    // cursor and the pooled query are released in finally and must not be used after that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DataBrowserFilterEntity _result;
      // When several rows share the name, only the first row the cursor returns is mapped; when
      // none match, the result is null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIhsConnectConnectDatabaseDataBrowserFilterEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataBrowserFilterEntity getByCode(final String code, final int datasetId) {
    // SQLite resolves column names without regard to case, so datasetId here names the dataSetId
    // column. Both code and data set id must match. Only the first matching row is returned, and
    // null if there is none.
    final String _sql = "SELECT * FROM chemicals WHERE code = ? AND datasetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, datasetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DataBrowserFilterEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIhsConnectConnectDatabaseDataBrowserFilterEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBrowserFilterEntity> getAllForDataSet(final String dataSetName) {
    // COLLATE NOCASE makes the match ignore the case of ASCII letters, so "Metals" and "metals"
    // select the same rows. Results are sorted by displayName, and an empty list comes back when
    // nothing matches.
    final String _sql = "SELECT * FROM chemicals WHERE dataSetName = ? COLLATE NOCASE ORDER BY displayName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataSetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataSetName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. moveToNext starts before the first row, so
      // the loop visits each row once.
      final List<DataBrowserFilterEntity> _result = new ArrayList<DataBrowserFilterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBrowserFilterEntity _item;
        _item = __entityCursorConverter_comIhsConnectConnectDatabaseDataBrowserFilterEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM chemicals";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only guards a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private DataBrowserFilterEntity __entityCursorConverter_comIhsConnectConnectDatabaseDataBrowserFilterEntity(
      final Cursor cursor) {
    // Columns are looked up by name in the result set. getColumnIndex returns -1 for an absent
    // column, and that field then keeps whatever the no-argument constructor set.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDisplayName = cursor.getColumnIndex("displayName");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfGradeCode = cursor.getColumnIndex("gradeCode");
    final int _cursorIndexOfChecked = cursor.getColumnIndex("isChecked");
    final int _cursorIndexOfDataSetId = cursor.getColumnIndex("dataSetId");
    final int _cursorIndexOfDataSetName = cursor.getColumnIndex("dataSetName");
    final int _cursorIndexOfFilterColumnId = cursor.getColumnIndex("filterColumnId");

    final DataBrowserFilterEntity _entity = new DataBrowserFilterEntity();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      // id is read as a long here, while dataSetId below is read as an int.
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfGradeCode != -1) {
      final String _tmpGradeCode;
      _tmpGradeCode = cursor.getString(_cursorIndexOfGradeCode);
      _entity.setGradeCode(_tmpGradeCode);
    }
    if (_cursorIndexOfChecked != -1) {
      final boolean _tmpChecked;
      final int _tmp;
      // Any non-zero stored value maps to true: 1 gives true and 0 gives false.
      _tmp = cursor.getInt(_cursorIndexOfChecked);
      _tmpChecked = _tmp != 0;
      _entity.setChecked(_tmpChecked);
    }
    if (_cursorIndexOfDataSetId != -1) {
      final int _tmpDataSetId;
      _tmpDataSetId = cursor.getInt(_cursorIndexOfDataSetId);
      _entity.setDataSetId(_tmpDataSetId);
    }
    if (_cursorIndexOfDataSetName != -1) {
      final String _tmpDataSetName;
      _tmpDataSetName = cursor.getString(_cursorIndexOfDataSetName);
      _entity.setDataSetName(_tmpDataSetName);
    }
    if (_cursorIndexOfFilterColumnId != -1) {
      final String _tmpFilterColumnId;
      _tmpFilterColumnId = cursor.getString(_cursorIndexOfFilterColumnId);
      _entity.setFilterColumnId(_tmpFilterColumnId);
    }
    return _entity;
  }
}
