/*
 * Gson-mapped page of results from the server, with its offset and a flag telling whether more
 * remain.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

data class DataBrowserResultsResponse(
    @SerializedName("DataBrowserResults")
    var dataBrowserResults: List<DataBrowserResult> = listOf(),
    @SerializedName("Offset")
    var offset: Int = 0,
    @SerializedName("HasMore")
    var hasMore: Boolean = false
)
