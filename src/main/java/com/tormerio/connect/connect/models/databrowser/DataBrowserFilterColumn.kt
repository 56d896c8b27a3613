/*
 * One filter column from JSON, holding its id and its top-level filter tree.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

/**
 * Filters is an empty list when the JSON has no Filters key.
 */
data class DataBrowserFilterColumn(
        @SerializedName("Id")
        var id: String = "",
        @SerializedName("Filters")
        var filters: ArrayList<DataBrowserFilter> = arrayListOf())
