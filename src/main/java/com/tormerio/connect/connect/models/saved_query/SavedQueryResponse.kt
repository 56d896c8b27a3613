/*
 * Top-level saved query result: available frequencies, the result data, and display settings such
 * as legend, decimal count and export-only flag.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName

data class SavedQueryResponse (
    @SerializedName("Frequencies") var frequencies: List<Frequency>,
    @SerializedName("Data") var results: SavedQueryResults,
    @SerializedName("SearchOptions") var searchOptions: String,
    @SerializedName("DisplayDataLegend") var displayDataLegend: String,
    @SerializedName("NumberOfDecimals") var numDecimals: Int,
    @SerializedName("IsExportOnly") var isExportOnly: Boolean
)
