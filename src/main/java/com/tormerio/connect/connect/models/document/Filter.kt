/*
 * Describes one selectable filter that can hold sub-filters and so form a tree.
 */
package com.tormerio.connect.connect.models.document

/**
 * A Filter built with all defaults is an unselected leaf with level -1.
 */
data class Filter(var filter: String = "",
                  var filterDisplay: String = "",
                  var filterParameter: String = "",
                  var isSelected: Boolean = false,
                  var infoLabel: String? = null,
                  var level: Int = -1,
                  var subFilters: List<Filter> = emptyList(),
                  var isExtraFilter: Boolean = false
) {
}
