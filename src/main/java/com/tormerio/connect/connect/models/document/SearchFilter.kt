/*
 * Plain filter model with no Gson key mappings, whose two value lists default to empty.
 */
package com.tormerio.connect.connect.models.document

class SearchFilter(
    var name: String ="",
    var type: String? = "",
    var visibleByDefaultValues: List<Filter> = arrayListOf(),
    var userSelectableExtraValues: List<Filter> = arrayListOf()
)
