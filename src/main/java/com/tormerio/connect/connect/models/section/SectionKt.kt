/*
 * Turns a section into a keyword search that stays within the section's workbench, using a copy
 * that keeps the title, workbenchId and the other unchanged fields.
 */
@file:JvmName("SectionKt")

package com.tormerio.connect.connect.models.section

import com.tormerio.connect.connect.fragments.document_list.createDynamicFilter
import com.tormerio.connect.connect.models.document.DynamicFilter

val SECTOR_FILTER_NAME = "WorkbenchSearchFilter"

fun Section.fromKeywordWithSectorFilter(keyword: String): Section {

    val sectorFilters = mutableListOf<DynamicFilter>()

    // An empty workbenchId yields no filters. For example, workbenchId "W1" gives the single
    // filter WorkbenchSearchFilter = W1, and this list replaces all earlier dynamic filters.
    if (workbenchId.isNotEmpty()) {
        sectorFilters.add(createDynamicFilter(SECTOR_FILTER_NAME, workbenchId))
    }

    return this.copy(
            menuItemId = "",
            keyword = keyword,
            connectPath = "Android.Search",
            type = ViewType.Search,
            dynamicFilters = sectorFilters
    )
}
