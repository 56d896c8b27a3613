/*
 * Gson-mapped values for one point in time, where each field is nullable and stays null when
 * absent.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

/**
 * The JSON key PointInTimeLabel maps to pointInTime; the low, high and single values share one
 * type.
 */
data class DataBrowserPointInTimeValues (
        @SerializedName("UpdateDate")
        var updateDate: String? = null,
        @SerializedName("LowValue")
        var lowValue: SeriesValue? = null,
        @SerializedName("HighValue")
        var highValue: SeriesValue? = null,
        @SerializedName("PointInTimeLabel")
        var pointInTime: String? = null,
        @SerializedName("SingleValue")
        var singleValue: SeriesValue? = null)
