/*
 * Pairs a question title with the answer selected for it, under Gson key names.
 */
package com.tormerio.connect.connect.models.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackAnswerModel (
    @SerializedName("QuestionTitle") var questionTitle: String,
    @SerializedName("SelectedAnswer") var selectedAnswer: String
)
