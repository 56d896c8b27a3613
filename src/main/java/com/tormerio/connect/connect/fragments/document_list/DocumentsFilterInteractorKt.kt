/*
 * Turns a filter name and value into a DynamicFilter with one value entry under the "Id" key; for
 * example, ("type", "42") gives DynamicFilter("type", [FilterValue("Id", "42")]).
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.FilterValue

private const val KEY = "Id"

fun createDynamicFilter(filterName: String, filterValue: String): DynamicFilter =
        DynamicFilter(filterName, listOf(FilterValue(KEY, filterValue)))

internal fun Filter.toDynamicFilter() = createDynamicFilter(filter, filterParameter)
