/*
 * Groups a pitchcard's cells, its child PitchcardDocument entries and its
 * PitchbookFeedbackConfiguration, each read from JSON through a Gson key name.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchcardData(
    @SerializedName("PitchbookCells")
    var cells: MutableList<PitchbookCell>,
    @SerializedName("Children")
    var children: MutableList<PitchcardDocument>,
    @SerializedName("PitchbookFeedbackConfiguration")
    var pitchbookFeedbackConfiguration: PitchbookFeedbackConfiguration
)
