/*
 * Gson maps the dotted, spaced JSON keys to a class value and a pixel value.
 */
package com.tormerio.connect.connect.models.map

import com.google.gson.annotations.SerializedName

data class RiskProfileAttribute(
    @SerializedName("Classify.Class value")
    val classValue: Int,
    @SerializedName("Classify.Pixel Value")
    val pixelValue: String
)
