/*
 * Holds one page of document search results for Gson, along with the filters, groupings and
 * navigators that came with it.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class DocumentListResult(
    @SerializedName("Documents")
    var documents: List<Document> = mutableListOf(),
    @SerializedName("SearchFilters")
    var searchFilters: List<SearchFiltersTransportObject>? = null,
    @SerializedName("GroupingResults")
    var groupingResults: List<GroupingResult>? = listOf(),
    @SerializedName("Offset")
    var offset: Int = 0,
    @SerializedName("HasMore")
    var hasMore: Boolean? = true,
    @SerializedName("Keyword")
    var keyword: String = "",
    @SerializedName("SearchContextId")
    var searchContextId: String? = "",
    @SerializedName("Navigators")
    var navigators: List<Navigator>? = null
)
