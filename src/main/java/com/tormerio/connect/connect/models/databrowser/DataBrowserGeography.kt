/*
 * Gson-mapped payload for one geography: descriptive text, chart data, and previous, current and
 * next point-in-time readings.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

/**
 * Only geography defaults to a non-null value; every other field stays null when absent from the
 * JSON, so callers must null-check.
 */
data class DataBrowserGeography (
        @SerializedName("Geography")
        var geography: String = "",
        @SerializedName("Concept")
        var concept: String? = null,
        @SerializedName("Unit")
        var unit: String? = null,
        @SerializedName("Terms")
        var terms: String? = null,
        @SerializedName("ChartData")
        var chartData: ChartData? = null,
        @SerializedName("Previous")
        var previous: DataBrowserPointInTimeValues? = null,
        @SerializedName("Current")
        var current: DataBrowserPointInTimeValues? = null,
        @SerializedName("Next")
        var next: DataBrowserPointInTimeValues? = null)
