/*
 * Room access to map_state: clear the table, read rows by id, or save one state.
 */
package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MapStateDao {

    @Query("DELETE FROM map_state")
    fun deleteAll()

    @Query("select * from map_state WHERE id = :id")
    fun getById(id: Int): List<MapStateEntity>

    /**
     * REPLACE overwrites the row with the same id, so each id keeps only its latest state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mapStateEntity: MapStateEntity)
}
