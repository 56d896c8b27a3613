/*
 * Names one area with its list of memorable facts; both default to empty values.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class KeyArea(
    @SerializedName("Name") var name: String = "",
    @SerializedName("MemorableFacts") var memorableFacts: List<String> = listOf(),
)
