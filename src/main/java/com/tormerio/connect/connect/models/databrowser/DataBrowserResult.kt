/*
 * Gson fills a filter's name, id and geographies from the JSON keys; missing fields stay empty.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

data class DataBrowserResult(
    @SerializedName("FilterName")
    var filterName: String = "",
    @SerializedName("FilterId")
    var filterId: String = "",
    @SerializedName("Geographies")
    var geographies: List<DataBrowserGeography> = listOf()
)
