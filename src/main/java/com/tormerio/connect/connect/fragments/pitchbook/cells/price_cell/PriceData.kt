/*
 * Holds the three price strings; SerializedName maps the JSON keys Low, High and Description onto
 * these fields.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.price_cell

import com.google.gson.annotations.SerializedName

data class PriceData(
    @SerializedName("Low") val low: String,
    @SerializedName("High") val high: String,
    @SerializedName("Description") val description: String
)
