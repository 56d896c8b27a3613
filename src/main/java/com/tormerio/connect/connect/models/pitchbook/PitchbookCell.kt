/*
 * Pairs a Type string with a Data string; both must be given.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchbookCell(
    @SerializedName("Type") var type: String,
    @SerializedName("Data") var data: String,
)
