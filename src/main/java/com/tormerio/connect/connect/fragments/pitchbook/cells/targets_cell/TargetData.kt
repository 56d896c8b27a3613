/*
 * Describes one target: a description and its use cases, read from the JSON keys Description and
 * UseCases.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell

import com.google.gson.annotations.SerializedName

data class TargetData(
    @SerializedName("Description") val description: String,
    @SerializedName("UseCases") val useCases: List<String>
)
