/*
 * Loads headline-analysis documents from a full URL and returns them as prepared cell view models
 * through a callback. The URL has the web base URL stripped so the API receives a relative path,
 * and the page request is built from the section and paging values. Each call clears the previous
 * subscription first, so only the latest request reports back. Results carry only offset, grouping
 * results and cells; no filters, hasMore or search context are handled here.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HeadlineAnalysisProvider(private var apiFetcher: ApiFetcher)
{
    private val compositeDisposable = CompositeDisposable()

    init
    {
        // Injection runs on every construction; apiFetcher itself comes from the constructor.
        DaggerContainer.connectComponent.inject(this)
    }

    fun getAllHeadlineAnalysis(urlString: String,
                               offset: Long?,
                               pageSize: Int,
                               currentSection: Section,
                               groupingResults: List<GroupingResult>,
                               callbackError: (ErrorType) -> Unit,
                               callback: (Long?, List<GroupingResult>, List<CellViewModel>) -> Unit)
    {
        dispose()

        // No search context is passed, so the request relies on DocumentListRequest's default for
        // that argument.
        val documentListRequest = DocumentListRequest(currentSection , offset, pageSize, groupingResults)
        // removePrefix strips only a leading webBaseUrl: a URL made of the base followed by a path
        // becomes just the path, and a URL not starting with the base is sent unchanged.
        apiFetcher.getAllHeadlineAnalysis(urlString.removePrefix(Enviroment.webBaseUrl), documentListRequest)
                .fetch()
                .subscribe { result ->
                    when (result) {
                        is Either.Success -> {
                            (result.data as DocumentListResult).let { producedResult ->

                                val cellsViewModelList: List<DocumentListCellViewModel> =
                                    producedResult.documents.map { document ->
                                        CellFactory.getDocumentListViewModelCell(document)
                                    }.apply {
                                        // Every cell is prepared before being handed to the
                                        // callback.
                                        forEach { it.prepareCell() }
                                    }

                                // The server's offset is converted to Long and null grouping
                                // results become an empty list.
                                callback(producedResult.offset.toLong(), producedResult.groupingResults ?: emptyList(), cellsViewModelList)
                            }


                        }
                        is Either.Failure -> callbackError(result.error)
                    }
                }
                .addTo(compositeDisposable)
    }


    private fun dispose()
    {
        // clear() keeps the container reusable for the next request's addTo.
        if (!compositeDisposable.isDisposed && compositeDisposable.size() > 0)
        {
            compositeDisposable.clear()
        }
    }
}
