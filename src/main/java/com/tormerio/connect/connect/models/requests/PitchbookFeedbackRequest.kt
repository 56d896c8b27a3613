/*
 * Carries feedback on one pitchcard with its version, value, option and comment for Gson;
 * feedbackValue alone defaults to 1, the other numbers to 0.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

data class PitchbookFeedbackRequest(
    @SerializedName(value = "pitchcardId")
    var pitchcardId: Int = 0,
    @SerializedName(value = "feedbackVersion")
    var feedbackVersion: Int = 0,
    @SerializedName(value = "feedbackValue")
    var feedbackValue: Int = 1,
    @SerializedName(value = "option")
    var option: String = "",
    @SerializedName(value = "comment")
    var comment: String = ""
)
