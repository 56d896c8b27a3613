/*
 * Pairs a filter name with the list of values it offers.
 */
package com.tormerio.connect.connect.models.document

data class DynamicFilter(
        var filterName: String,
        var filterValues: List<FilterValue>)
