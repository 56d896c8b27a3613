/*
 * Keyword and page number for a pitchbook search, with the page defaulting to 0.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

data class PitchbookSearchRequest(
    @SerializedName(value = "keyword")
    var keyword: String = "",
    @SerializedName(value = "page")
    var page: Int = 0
)
