/*
 * Holds one tab's page of data browser results together with its paging flag and offset.
 */
package com.tormerio.connect.connect.models.databrowser

import com.tormerio.connect.connect.extensions.VariableWithoutInit

data class DataBrowserResultsDataByTab(
    var hasMore: Boolean = false,
    var offset: Int = 0,
    var results: VariableWithoutInit<List<DataBrowserResult>> = VariableWithoutInit()
) {
    /**
     * Runs the default constructor first, then sets each field; the results go into the wrapper's
     * value.
     */
    constructor(hasMore: Boolean, offset: Int = 0, results: List<DataBrowserResult>) : this() {
        this.hasMore = hasMore
        this.offset = offset
        this.results.value = results
    }

    constructor(results: List<DataBrowserResult>) : this() {
        this.results.value = results
    }
}
