/*
 * Keeps a short history of search keywords with their timestamps in the recentSearches table.
 * insert upserts one search, and getAll reads back every stored search. purgeOlderSearches trims
 * the table down to the newest entries, counted by timestamp. Callers control how large the
 * history stays by choosing when to call purgeOlderSearches and what limit to pass.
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
public final class RecentSearchesDao_Impl implements RecentSearchesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfPurgeOlderSearches;

  public RecentSearchesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row when the new one collides on a unique key, so a
        // collision updates its timestamp instead of failing.
        return "INSERT OR REPLACE INTO `recentSearches` (`keyword`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfPurgeOlderSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the keywords of the limit newest rows by timestamp and deletes the rest. With five
        // rows and limit 3, the two oldest go. Limit 0 makes the subquery empty, so every row
        // whose keyword is not null is removed. A negative limit means no limit in SQLite, so
        // nothing is deleted. Rows with equal timestamps at the cut-off are kept in no fixed
        // order.
        final String _query = "DELETE FROM recentSearches where keyword NOT IN (SELECT keyword from recentSearches ORDER BY timestamp DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecentSearch recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void purgeOlderSearches(final int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeOlderSearches.acquire();
    int _argIndex = 1;
    // The limit is bound to the only placeholder, at position 1. The shared statement is then
    // executed inside a transaction and released in finally.
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPurgeOlderSearches.release(_stmt);
    }
  }

  @Override
  public List<RecentSearch> getAll() {
    final String _sql = "SELECT * FROM recentSearches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursorOriginal = DBUtil.query(__db, _statement, false, null);
    final Cursor _cursor = cursorOriginal;
    try {
      // Rows come back in no guaranteed order, because the query has no ORDER BY. An empty table
      // gives an empty list.
      final List<RecentSearch> list = new ArrayList<RecentSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSearch _item;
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
   * Columns are found by name. If keyword or timestamp is absent from the cursor, that field keeps
   * its constructor default.
   */
  private RecentSearch __entityFromCursor(Cursor cursor) {
    final int cursorIndexOfKeyword = cursor.getColumnIndex("keyword");
    final int cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
    final RecentSearch _entity = new RecentSearch();
    final String _tmpKeyword;
    if (cursorIndexOfKeyword != -1) {
      _tmpKeyword = cursor.getString(cursorIndexOfKeyword);
      _entity.setKeyword(_tmpKeyword);
    }
    final long _tmpTimestamp;
    if (cursorIndexOfTimestamp != -1) {
      _tmpTimestamp = cursor.getLong(cursorIndexOfTimestamp);
      _entity.setTimestamp(_tmpTimestamp);
    }
    return _entity;
  }
}
