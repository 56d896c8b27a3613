/*
 * Holds feedback settings read from JSON through Gson key names: an on/off switch, a question with
 * answer options, a version number and a last-option comment flag.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON stay false, zero or empty.
 */
data class PitchbookFeedbackConfiguration(
    @SerializedName("IsPitchbookFeedbackEnable")
    var isPitchbookFeedbackEnable: Boolean = false,
    @SerializedName("IsCommentForLastOption")
    var isCommentForLastOption: Boolean = false,
    @SerializedName("PitchbookFeedbackVersion")
    var pitchbookFeedbackVersion: Int = 0,
    @SerializedName("Question")
    var question: String = "",
    @SerializedName("Options")
    var options: List<String> = emptyList()
)
