/*
 * Room access to recent_documents: read every row, clear the table, or insert a batch.
 */
package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentDocumentDao {

    @Query("DELETE FROM recent_documents")
    fun deleteAll()

    @Query("select * from recent_documents")
    fun getAll(): List<RecentDocumentEntity>

    /**
     * REPLACE makes a row whose id is already stored overwrite the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recentDocumentEntities: List<RecentDocumentEntity>)
}
