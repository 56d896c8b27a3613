/*
 * Gson reads one page of saved-query results, along with the Offset and HasMore values sent beside
 * the list.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName

data class SavedQueryResults(
    @SerializedName("DataBrowserResults")
    var dataBrowserResults: List<SavedQueryResult>,
    @SerializedName("Offset")
    var offset: Int,
    @SerializedName("HasMore")
    var hasMore: Boolean
)
