/*
 * Loads one page of documents for a section, turns each document into a prepared cell view model
 * and hands the page to a callback. On a first page (null offset) it also maps the server's search
 * filters, may merge a stored AutoInsightGeographyFilter into them, saves them per menu item and
 * emits them on availableFilters. getDocumentList clears any earlier subscription before
 * subscribing, so only the newest request can reach its callbacks. Subclasses can change request
 * building and result handling by overriding getDocumentListRequest and onSuccess.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.interactors.SearchFiltersInteractor
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import com.tormerio.connect.connect.providers.SearchFiltersMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

open class DocumentListProvider(protected var apiFetcher: ApiFetcher): IDocumentListProvider
{

    // Receives the mapped filters after each first-page load; as a PublishSubject it has no
    // replay, so only observers already subscribed at onNext see them.
    var availableFilters:PublishSubject<List<SearchFilter>> = PublishSubject.create()
    var keyword:PublishSubject<String> = PublishSubject.create()
    // Holds the subscription of the request in flight; it is cleared at the start of every
    // getDocumentList call.
    private val compositeDisposable = CompositeDisposable()
    private val filtersMapper = SearchFiltersMapper()


    // Subscribers branch on Either.Success or Either.Failure, so errors come back as values rather
    // than through onError.
    override fun getDocuments(documentListRequest: DocumentListRequest): Observable<Either>
    {
      return  apiFetcher.getDocumentsList(documentListRequest).fetch()
    }

    override fun getDocumentList(offset: Long?,
                                 pageSize: Int,
                                 currentSection: () -> Section,
                                 groupingResults: List<GroupingResult>,
                                 searchContextId: String? ,
                                 callbackError: (ErrorType) -> Unit,
                                 callback: (Long?, List<GroupingResult>, List<CellViewModel>, Boolean?, String?) -> Unit)
    {
        // Clearing first stops an older, slower page from calling back after a newer request has
        // started, for example after switching section mid-load.
        dispose()

        // The section lambda is invoked here and again in updateSearchFiltersIfNeeded, so a
        // section change between the two calls is seen by the second.
        val documentListRequest = getDocumentListRequest(currentSection, offset, pageSize, groupingResults, searchContextId)
        getDocuments(documentListRequest)
                .subscribe { result ->
                    when (result) {
                        is Either.Success -> onSuccess(result, offset ,currentSection, documentListRequest,  callback ,)
                        is Either.Failure -> callbackError(result.error)
                    }
                }
                .addTo(compositeDisposable)
    }

    // Casts the data to DocumentListResult, builds one cell per document, then reports offset,
    // grouping results, cells, hasMore and searchContextId through the callback.
    protected open fun onSuccess(result: Either.Success,
                          offset: Long?,
                          currentSection: () -> Section,
                          documentListRequest: DocumentListRequest,
                          callback: (Long?, List<GroupingResult>, List<CellViewModel>, Boolean?, String?) -> Unit)
    {
        (result.data as DocumentListResult).let { producedResult ->

            val cellsViewModelList: List<DocumentListCellViewModel> =
                producedResult.documents.map { document ->
                    CellFactory.getDocumentListViewModelCell(document)
                }.apply {
                    // Every cell is prepared before the callback, so the receiver gets cells ready
                    // to show.
                    forEach { it.prepareCell() }
                }

            // The offset reported back is the server's, converted to Long, not the one that was
            // requested; null grouping results become an empty list.
            callback(producedResult.offset.toLong(), producedResult.groupingResults ?: emptyList(), cellsViewModelList,producedResult.hasMore, producedResult.searchContextId)

            // Only a null offset refreshes filters; any later page, including one requested with
            // offset 0, leaves availableFilters untouched.
            if (offset == null) {
                updateSearchFiltersIfNeeded(producedResult, documentListRequest, currentSection)

            }

        }
    }

    // Default builds the request from the section current at call time plus the paging values.
    protected open fun getDocumentListRequest(currentSection: () -> Section,
                                   offset: Long?,
                                   pageSize: Int,
                                   groupingResults: List<GroupingResult>,
                                   searchContextId: String?): DocumentListRequest
    {
        return DocumentListRequest(currentSection.invoke(), offset, pageSize, groupingResults, searchContextId )

    }

    private fun updateSearchFiltersIfNeeded(documentListResult: DocumentListResult,
                                            documentListRequest: DocumentListRequest,
                                            currentSection: () -> Section){
        val section = currentSection()
        val filters = filtersMapper.map(documentListResult.searchFilters)
        // Only Section-type views with a non-empty menuItemId have filters merged and saved; every
        // other view still gets the emit below.
        if(section.type == ViewType.Section && section.menuItemId.isNotEmpty()){
            if(documentListRequest.dynamicFilters.isNotEmpty()){
                val existingValues = FiltersInteractor.loadFilters(section.menuItemId)
                if(existingValues != null){
                    // Only the first stored entry named "AutoInsightGeographyFilter" is carried
                    // over.
                    val autoInsightFilter = existingValues.firstOrNull {it.filter == "AutoInsightGeographyFilter"}
                    if(autoInsightFilter != null){
                        // A non-extra stored filter joins visibleByDefaultValues of the first
                        // mapped group, an extra one joins userSelectableExtraValues; the contains
                        // check keeps repeated first-page loads from adding it twice.
                        if(!autoInsightFilter.isExtraFilter && !filters.first().visibleByDefaultValues.contains(
                                autoInsightFilter)){
                            (filters.first().visibleByDefaultValues as MutableList<Filter>).add(autoInsightFilter)
                        }

                        if(autoInsightFilter.isExtraFilter && !filters.first().userSelectableExtraValues.contains(
                                autoInsightFilter)){
                            (filters.first().userSelectableExtraValues as MutableList<Filter>).add(autoInsightFilter)
                        }

                    }
                }

            }
            // Saving happens after the merge, so the stored set keeps the carried-over geography
            // filter for the next load.
            SearchFiltersInteractor.saveFilters(filters, section.menuItemId)
        }


        availableFilters.onNext(filters)
    }

     // clear() rather than dispose() keeps the container usable for later addTo calls.
     private fun dispose()
     {
         if (!compositeDisposable.isDisposed && compositeDisposable.size() > 0)
         {
             compositeDisposable.clear()
         }
     }

}
