/*
 * Holds an elevator pitch's text parts and a list of KeyArea entries, each mapped by Gson to its
 * JSON key and defaulting to empty.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchbookElevatorPitchData(
    @SerializedName("Title") var title: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("Prefix") var prefix: String = "",
    @SerializedName("KeyAreas") var keyAreas: List<KeyArea> = listOf(),
    @SerializedName("Sufix") var sufix: String = ""
)
