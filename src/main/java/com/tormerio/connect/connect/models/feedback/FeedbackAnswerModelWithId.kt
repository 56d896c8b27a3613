/*
 * Groups FeedbackAnswerModel entries under an Id; the mutable list starts empty so that answers
 * can be appended.
 */
package com.tormerio.connect.connect.models.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackAnswerModelWithId (
    @SerializedName("Id") var id: Int,
    @SerializedName("MobileSelectedAnswerModel") var feedbackAnswerModel: MutableList<FeedbackAnswerModel> = mutableListOf()
)
