/*
 * Room row in map_state storing latitude, longitude and zoom under an id the caller sets.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "map_state")
data class MapStateEntity(
        @PrimaryKey
        var id: Int = 0,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var zoom: Float = 0f
)
