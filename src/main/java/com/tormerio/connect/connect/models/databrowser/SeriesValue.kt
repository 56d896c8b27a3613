/*
 * Gson-mapped point of a series: a value and its date, both nullable.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

data class SeriesValue(
    @SerializedName("Value")
    var value: Double? = null,
    @SerializedName("Date")
    var date: String? = null
)
