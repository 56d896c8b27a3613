/*
 * Specialises DocumentListProvider for saved searches. It overrides request building to create
 * SavedSearchDocumentListRequest objects and overrides fetching to use the saved-search endpoint.
 * On success it publishes the result's keyword before handing the result to the inherited success
 * handling.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.requests.SavedSearchDocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable

class SavedSearchListProvider(
    apiFetcher: ApiFetcher
) : DocumentListProvider(apiFetcher) {
    override fun getDocuments(documentListRequest: DocumentListRequest): Observable<Either> {
        // The generic request is converted with toMyConnectOpenSearchDocumentsContext before the
        // call, and fetch() turns the response into an Observable of Either.
        return apiFetcher.getSavedSearchDocuments(
                documentListRequest.toMyConnectOpenSearchDocumentsContext()
            ).fetch()
    }

    override fun getDocumentListRequest(
        currentSection: () -> Section,
        offset: Long?,
        pageSize: Int,
        groupingResults: List<GroupingResult>,
        searchContextId: String?
    ): DocumentListRequest {
        // currentSection is invoked here, so the section is read when each request is built, not
        // when the provider is created.
        return SavedSearchDocumentListRequest(
            currentSection(),
            offset,
            pageSize,
            groupingResults,
            searchContextId
        )
    }

    override fun onSuccess(
        result: Either.Success,
        offset: Long?,
        currentSection: () -> Section,
        documentListRequest: DocumentListRequest,
        callback: (offset: Long?, groups: List<GroupingResult>, data: List<CellViewModel>, allItemsRetrieved: Boolean?, keyword: String?) -> Unit
    ) {
        // Emitting the keyword before calling super means keyword subscribers see it before the
        // callback fires; the cast expects a success here to carry a DocumentListResult.
        keyword.onNext((result.data as DocumentListResult).keyword)
        super.onSuccess(result, offset, currentSection, documentListRequest, callback)
    }
}
