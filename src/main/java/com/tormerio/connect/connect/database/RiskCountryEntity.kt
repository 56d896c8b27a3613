/*
 * Room row in recent_risk_countries holding uid, name and code; an id of 0 lets Room generate the
 * key.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_risk_countries")
data class RiskCountryEntity(
        @PrimaryKey (autoGenerate = true)
        var id:Long = 0,
        var uid:Int = 0,
        var name: String = "",
        var code: String = ""
)
