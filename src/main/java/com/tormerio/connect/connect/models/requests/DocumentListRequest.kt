/*
 * Describes one page of a document list query for Gson: menu item, filters, grouping results,
 * paging offset and hit count, keyword and search context. The secondary constructor fills these
 * from a Section plus paging arguments. The class is open so that subclasses can add fields, as
 * the saved search request does.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section

open class DocumentListRequest(
    @SerializedName(value = "MenuItemId")
    var menuItemId: String = "",
    @SerializedName(value = "DynamicFilters")
    var dynamicFilters: List<DynamicFilter> = arrayListOf(),
    @SerializedName(value = "GroupingResults")
    var groupingResults: List<GroupingResult> = emptyList(),
    @SerializedName(value = "Offset")
    var offset: Long? = null,
    @SerializedName(value = "Hits")
    var hits: Int = 0,
    @SerializedName(value = "Keyword")
    var keyword: String = "",
    @SerializedName(value = "SearchContextId")
    var searchContextId: String? = null
) {
    /**
     * Starts from the primary constructor's defaults, then sets every property. Menu item, filters
     * and keyword come from the section; offset, hits, grouping results and search context come
     * from the arguments.
     */
    constructor(section: Section, offset: Long?, hits: Int, groupingResults: List<GroupingResult>, searchContextId: String? = null) : this() {
        menuItemId = section.menuItemId
        this.offset = offset
        this.hits = hits
        dynamicFilters = section.dynamicFilters
        this.groupingResults = groupingResults
        keyword = section.keyword
        this.searchContextId = searchContextId
    }

}
