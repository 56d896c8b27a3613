/*
 * Pairs a mutable list of PitchcardDocument entries with an about text, each read from its Gson
 * JSON key.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchbookHomeData(
    @SerializedName("Pitchcards")
    var pitchcards: MutableList<PitchcardDocument>,
    @SerializedName("About")
    var about: String = ""
)
