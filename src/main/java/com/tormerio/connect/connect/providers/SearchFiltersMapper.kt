/*
 * Turns search filter transport objects into SearchFilter models by flattening each nested filter
 * tree and splitting the result into featured values and extra values.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.document.FiltersTransportObject
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.document.SearchFiltersTransportObject

class SearchFiltersMapper {
    fun map(transportObjects: List<SearchFiltersTransportObject>?): List<SearchFilter> {
        // A null list maps to an empty result; featured and non-featured entries keep their
        // flattened order, and the non-featured ones get isExtraFilter set.
        return (transportObjects ?: emptyList()).map { transportObject ->
            val flat = flatMapFiltersDTO(transportObject.filters, 0)
            val featuredFilters = flat.filter { it.isFeatured }.toFilters().toMutableList()
            val extraFilters = flat.filter { !it.isFeatured }.toFilters().map {
                it.apply { isExtraFilter = true }
            }.toMutableList()

            SearchFilter(
                name = transportObject.filterName,
                type = transportObject.type,
                visibleByDefaultValues = featuredFilters,
                userSelectableExtraValues = extraFilters
            )
        }
    }

    /**
     * Walks depth-first, parent before children, and writes each node's depth into its level
     * field: A with child B, which has child C, yields A(0), B(1), C(2). A null child list counts
     * as empty.
     */
    fun flatMapFiltersDTO(filtersDTO: List<FiltersTransportObject>, level: Int): List<FiltersTransportObject> {
        return filtersDTO.flatMap { filterDTO ->
            filterDTO.level = level
            listOf(filterDTO) + flatMapFiltersDTO(filterDTO.filters ?: emptyList(), level + 1)
        }
    }
}
