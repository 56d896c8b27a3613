/*
 * Gson maps one saved-query result from the JSON keys ChartData, DisplayData and Points onto chart
 * data, display rows and point-in-time values.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.databrowser.ChartData

data class SavedQueryResult(
    @SerializedName("ChartData")
    var chartData: ChartData,
    @SerializedName("DisplayData")
    var displayData: List<DisplayData>,
    @SerializedName("Points")
    var points: List<SavedQueryPointInTimeValue>
)
