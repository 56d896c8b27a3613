/*
 * Holds paging and search fields for one request, each mapped by Gson to a capitalized JSON key;
 * only Offset and SearchContextId may be null.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class MyConnectOpenSearchDocumentsContext(
    @SerializedName("Offset") var offset: Long?,
    @SerializedName("Limit") var limit: Int,
    @SerializedName("SavedSearchId") var savedSearchId: Long,
    @SerializedName("Keyword") var keyword: String,
    @SerializedName("SearchContextId") var searchContextId: String?
)
