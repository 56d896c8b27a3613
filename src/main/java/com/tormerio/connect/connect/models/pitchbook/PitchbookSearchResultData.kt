/*
 * Gives one search result's id, title and path, all nullable and null by default when the JSON
 * omits them.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchbookSearchResultData(
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Path")
    var path: String? = null
)
