/*
 * Keeps one tab's saved query results and their paging state; the constructor sets them up and
 * update replaces all three later.
 */
package com.tormerio.connect.connect.models.databrowser

import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.models.saved_query.SavedQueryResult

class SavedQueryDataByTab(
    var hasMore: Boolean = false,
    var offset: Int = 0,
    var results: VariableWithoutInit<List<SavedQueryResult>> = VariableWithoutInit()
) {
    constructor(hasMore: Boolean, offset: Int = 0, results: List<SavedQueryResult>) : this() {
        this.hasMore = hasMore
        this.offset = offset
        this.results.value = results
    }

    /**
     * Sets every field in one call so the flag, offset and results stay in step; results may be
     * null.
     */
    fun update(hasMore: Boolean, offset: Int, results: List<SavedQueryResult>?){
        this.hasMore = hasMore
        this.offset = offset
        this.results.value = results
    }
}
