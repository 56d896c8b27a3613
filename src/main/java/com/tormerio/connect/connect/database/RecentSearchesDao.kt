/*
 * Room access to recent_searches, returning the newest first and trimming the table to a size
 * limit.
 */
package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentSearchesDao {

    @Query("select * from recent_searches order by timestamp desc")
    fun getAll(): List<RecentSearch>

    /**
     * Saving a keyword again replaces its row, updating the timestamp instead of adding a
     * duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentSearch: RecentSearch)

    // Keeps only the newest `limit` searches
    @Query(
            "DELETE FROM recent_searches WHERE keyword not in " +
                    "(SELECT keyword FROM recent_searches order by timestamp desc LIMIT :limit)"
    )
    /**
     * Example: with 5 rows and limit 3, the 2 rows with the oldest timestamps are deleted.
     */
    fun purgeOlderSearches(limit: Int)
}
