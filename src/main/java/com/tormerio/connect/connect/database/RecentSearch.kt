/*
 * Room row in recent_searches; keyword is the key, so there is one row per keyword with its
 * timestamp.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_searches")
data class RecentSearch(
        @PrimaryKey
        var keyword: String = "",
        var timestamp: Long = 0L
)
