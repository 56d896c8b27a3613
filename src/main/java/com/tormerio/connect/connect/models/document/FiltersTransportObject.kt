/*
 * Gson-mapped transport form of a filter tree, where SubFilters holds child objects of this same
 * type.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Only Level, SubFilters and InfoLabel have nullable types, and Level defaults to -1 while
 * SubFilters defaults to an empty list.
 */
data class FiltersTransportObject(
        @SerializedName("SubFilters") var filters: List<FiltersTransportObject>? = ArrayList(),
        @SerializedName("Level") var level: Int? = -1,
        @SerializedName("Filter") var filter: String = "",
        @SerializedName("FilterParameter") var filterParameter: String = "",
        @SerializedName("FilterDisplay") var filterDisplay: String = "",
        @SerializedName("Featured") var isFeatured: Boolean = false,
        @SerializedName("InfoLabel") var infoLabel: String? = null)
