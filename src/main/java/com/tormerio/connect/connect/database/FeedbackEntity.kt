/*
 * Room row in feedback_history storing a chosen answer per configurationId and question number; an
 * id of 0 lets Room generate one.
 */
package com.tormerio.connect.connect.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feedback_history")
data class FeedbackEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var configurationId: Int = 0,
        var questionNumber: Int = 0,
        var questionTitle: String = "",
        var SelectedAnswer: String = ""
)
