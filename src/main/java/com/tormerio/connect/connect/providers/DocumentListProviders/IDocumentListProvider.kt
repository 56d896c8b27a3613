/*
 * Declares the contract for paged document-list providers. getDocuments turns one request into an
 * Observable of Either results. getDocumentList takes the paging and grouping state, and the
 * outcome comes back through callbacks instead of a return value: an error type, or the next
 * offset with groups, cells, a completion flag and a keyword.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType

import io.reactivex.Observable

interface IDocumentListProvider {
    fun getDocuments(documentListRequest: DocumentListRequest): Observable<Either>

    fun getDocumentList(
        offset: Long?,
        pageSize: Int,
        currentSection: () -> Section,
        groupingResults: List<GroupingResult>,
        searchContextId: String? = null,
        callbackError: (type: ErrorType) -> Unit,
        callback: (offset: Long?, groups: List<GroupingResult>, data: List<CellViewModel>, allItemsRetrieved: Boolean?, keyword: String?) -> Unit
    )
}
