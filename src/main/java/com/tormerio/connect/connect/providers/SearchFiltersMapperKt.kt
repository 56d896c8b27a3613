/*
 * Copies flattened filter transport objects into Filter models; level must already be set, as
 * flatMapFiltersDTO does, or the non-null assertion throws.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.FiltersTransportObject

internal fun List<FiltersTransportObject>.toFilters(): List<Filter> = map {
    Filter(
        filter = it.filter,
        filterDisplay = it.filterDisplay,
        filterParameter = it.filterParameter,
        infoLabel = it.infoLabel,
        level = it.level!!
    )
}
