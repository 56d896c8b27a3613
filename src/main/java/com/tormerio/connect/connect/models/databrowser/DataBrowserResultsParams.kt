/*
 * Inputs for a results request: checked filters, data set and paging offset.
 */
package com.tormerio.connect.connect.models.databrowser

data class DataBrowserResultsParams(
    var filters: CheckedFilters,
    var dataSetId: Int,
    var dataSetName: String,
    var offset: Int = 0
)
