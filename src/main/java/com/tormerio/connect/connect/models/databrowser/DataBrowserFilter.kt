/*
 * One filter node from JSON, which can nest child filters of its own type.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName

/**
 * Items is null when the JSON has no Items key, so any walk over the tree must null-check it
 * before recursing.
 */
data class DataBrowserFilter(
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("Id")
        var id: String = "",
        @SerializedName("Items")
        var items: ArrayList<DataBrowserFilter>? = null)
