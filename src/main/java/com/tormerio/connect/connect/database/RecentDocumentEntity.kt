/*
 * Room row in recent_documents keeping document data as a string under a caller-set id.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_documents")
data class RecentDocumentEntity (
        @PrimaryKey()
        var id: Long = 0,
        var documentData:String = ""
)
