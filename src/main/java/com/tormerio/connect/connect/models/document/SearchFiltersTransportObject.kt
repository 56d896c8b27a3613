/*
 * Gson model that reads the filter list from the JSON "Value" key, with type defaulting to null
 * and filterName to empty.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class SearchFiltersTransportObject(
    @SerializedName("Value")
    var filters: List<FiltersTransportObject> = arrayListOf(),
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("FilterName")
    var filterName: String = "")
