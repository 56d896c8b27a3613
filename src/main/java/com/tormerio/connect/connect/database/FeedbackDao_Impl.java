/*
 * Stores and reads FeedbackEntity rows in the feedback table through Room. Each row holds an id, a
 * configuration id, a question number, a title and a selected answer. The constructor builds three
 * entity adapters and a shared delete-all statement once. Each write runs in its own transaction
 * that commits only on normal return. Each read binds a pooled query, maps rows with the private
 * converter and releases the cursor and query in finally.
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

public final class FeedbackDao_Impl implements FeedbackDao {
  /**
   * Database used for every statement and transaction here; set once in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedbackEntity> __insertionAdapterOfFeedbackEntity;

  private final EntityDeletionOrUpdateAdapter<FeedbackEntity> __deletionAdapterOfFeedbackEntity;

  private final EntityDeletionOrUpdateAdapter<FeedbackEntity> __updateAdapterOfFeedbackEntity;

  /**
   * Parameterless statement that empties feedback; each use pairs acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the table assigns the key. OR ABORT, the
        // interface's default, fails on a row that clashes on a key instead of overwriting it.
        return "INSERT OR ABORT INTO `feedback` (`id`,`configurationId`,`questionNumber`,`questionTitle`,`SelectedAnswer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConfigurationId());
        stmt.bindLong(3, value.getQuestionNumber());
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionTitle());
        }
        if (value.getSelectedAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedAnswer());
        }
      }
    };
    // Only the id is used to find the row to delete; an id that matches no row leaves the table
    // unchanged.
    this.__deletionAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `feedback` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all five columns of the row with the entity's id. Binding the id at position 1 and
    // again at 6 keeps the key unchanged. OR ABORT fails the statement on a constraint clash.
    this.__updateAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `feedback` SET `id` = ?,`configurationId` = ?,`questionNumber` = ?,`questionTitle` = ?,`SelectedAnswer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConfigurationId());
        stmt.bindLong(3, value.getQuestionNumber());
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionTitle());
        }
        if (value.getSelectedAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedAnswer());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feedback";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FeedbackEntity feedbackEntity) {
    // Rejects the call inside a suspending transaction, then inserts inside a transaction that
    // endTransaction rolls back if insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedbackEntity.insert(feedbackEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FeedbackEntity> feedbackEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any entity also rolls back the rows
      // inserted before it.
      __insertionAdapterOfFeedbackEntity.insert(feedbackEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FeedbackEntity feedbackEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeedbackEntity.handle(feedbackEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeedbackEntity feedbackEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeedbackEntity.handle(feedbackEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released last in finally, so the shared statement is
    // returned even when the delete fails.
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
  public List<FeedbackEntity> getByConfigurationId(final int configurationId) {
    // Returns every row for the configuration, or an empty list when none match. The query has no
    // ORDER BY, so the order is not guaranteed.
    final String _sql = "SELECT * FROM feedback WHERE configurationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, configurationId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments request no cursor copy and no cancellation signal. The cursor
    // and the pooled query are released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count; moveToNext starts before the first row and advances one row
      // per pass.
      final List<FeedbackEntity> _result = new ArrayList<FeedbackEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedbackEntity _item;
        _item = __entityCursorConverter_comIhsConnectConnectDatabaseFeedbackEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeedbackEntity> getAll() {
    // The whole table with no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM feedback";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FeedbackEntity> _result = new ArrayList<FeedbackEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedbackEntity _item;
        _item = __entityCursorConverter_comIhsConnectConnectDatabaseFeedbackEntity(_cursor);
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
    final String _sql = "SELECT COUNT(*) FROM feedback";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 branch only covers an empty cursor.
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

  private FeedbackEntity __entityCursorConverter_comIhsConnectConnectDatabaseFeedbackEntity(
      final Cursor cursor) {
    // Each lookup gives -1 when the column is absent from the result, and that field then keeps
    // the default from the no-argument constructor.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfConfigurationId = cursor.getColumnIndex("configurationId");
    final int _cursorIndexOfQuestionNumber = cursor.getColumnIndex("questionNumber");
    final int _cursorIndexOfQuestionTitle = cursor.getColumnIndex("questionTitle");
    final int _cursorIndexOfSelectedAnswer = cursor.getColumnIndex("SelectedAnswer");

    final FeedbackEntity _entity = new FeedbackEntity();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfConfigurationId != -1) {
      final int _tmpConfigurationId;
      _tmpConfigurationId = cursor.getInt(_cursorIndexOfConfigurationId);
      _entity.setConfigurationId(_tmpConfigurationId);
    }
    if (_cursorIndexOfQuestionNumber != -1) {
      final int _tmpQuestionNumber;
      _tmpQuestionNumber = cursor.getInt(_cursorIndexOfQuestionNumber);
      _entity.setQuestionNumber(_tmpQuestionNumber);
    }
    if (_cursorIndexOfQuestionTitle != -1) {
      final String _tmpQuestionTitle;
      _tmpQuestionTitle = cursor.getString(_cursorIndexOfQuestionTitle);
      _entity.setQuestionTitle(_tmpQuestionTitle);
    }
    if (_cursorIndexOfSelectedAnswer != -1) {
      final String _tmpSelectedAnswer;
      _tmpSelectedAnswer = cursor.getString(_cursorIndexOfSelectedAnswer);
      _entity.setSelectedAnswer(_tmpSelectedAnswer);
    }
    return _entity;
  }
}
