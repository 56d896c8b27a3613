/*
 * Room row in pitchcard_documents pairing a uid with a title; an id of 0 lets Room generate the
 * key.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pitchcard_documents")
data class PitchcardDocumentEntity (
        @PrimaryKey (autoGenerate = true)
        var id: Long = 0,
        var uid:Int = 0,
        var title:String = ""
)
