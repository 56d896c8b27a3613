/*
 * Room access to pitchcard_documents: read every row, clear the table, or insert a batch.
 */
package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentPitchcardDao {

    @Query("DELETE FROM pitchcard_documents")
    fun deleteAll()

    @Query("select * from pitchcard_documents")
    fun getAll(): List<PitchcardDocumentEntity>

    /**
     * Entities with id 0 get generated keys, while a nonzero id that is already stored has its row
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(pitchcardEntities: List<PitchcardDocumentEntity>)
}
