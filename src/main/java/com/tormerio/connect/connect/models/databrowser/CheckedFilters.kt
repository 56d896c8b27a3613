/*
 * Groups checked filter items under the id of one filter column.
 */
package com.tormerio.connect.connect.models.databrowser

data class CheckedFilters(
        var filterColumnId: String = "",
        var filters: List<CheckedFilter> = listOf())
