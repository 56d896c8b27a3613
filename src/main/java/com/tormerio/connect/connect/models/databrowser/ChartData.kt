/*
 * A chart's data series with its date range and publication dates, parsed from JSON.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, so any rename must keep the SerializedName values; all
 * dates stay raw strings and are not parsed here.
 */
data class ChartData(
        @SerializedName("DataStartDate")
        var startDate: String? = null,
        @SerializedName("DataEndDate")
        var endDate: String? = null,
        @SerializedName("Data")
        var seriesData: List<SeriesValue> = listOf(),
        @SerializedName("PublishedDate")
        var publishedDate: String? = null,
        @SerializedName("SourcePublishedDate")
        var sourcePublishedDate: String? = null)
