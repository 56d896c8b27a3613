/*
 * Room access to recent_risk_countries: read every row, clear the table, or insert a batch.
 */
package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentRiskCountryDao {

    @Query("DELETE FROM recent_risk_countries")
    fun deleteAll()

    @Query("select * from recent_risk_countries")
    fun getAll(): List<RiskCountryEntity>

    /**
     * An id of 0 gets a generated key, and an existing id is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(riskCountryEntities: List<RiskCountryEntity>)

}
