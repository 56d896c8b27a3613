/*
 * One chart data point: mutable, nullable Double value and date string fields.
 */
package com.tormerio.connect.connect.models.chart

import com.google.gson.annotations.SerializedName

data class SeriesValue(
        @SerializedName("Value")
        var value: Double? = 0.0,
        @SerializedName("Date")
        var date: String? = ""
)
