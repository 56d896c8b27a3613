/*
 * Pairs a label with a SeriesValue for one point in time; neither field has a default.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.databrowser.SeriesValue

data class SavedQueryPointInTimeValue (
    @SerializedName("Label") var label: String,
    @SerializedName("Value") var value: SeriesValue
)
