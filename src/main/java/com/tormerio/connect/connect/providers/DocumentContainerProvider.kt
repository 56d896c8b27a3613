/*
 * Loads a document's container from the API, turns its cells into an ordered list of cell view
 * models, and separately resolves Tableau view urls. getDocumentContainer clears earlier
 * subscriptions and builds a request from the document supplier. On success it passes setupCells'
 * list, which starts with a header cell and ends with an empty paragraph cell, to the callback.
 * getTableauUrl does not clear anything first, so Tableau requests can overlap, but a later
 * getDocumentContainer call cancels them too.
 */
package com.tormerio.connect.connect.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.extensions.getGroupType
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.DocumentContainerResult
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.document.ExternalDynamicObject
import com.tormerio.connect.connect.models.document.TableauUrlRequest
import com.tormerio.connect.connect.models.document.TableauUrlResponse
import com.tormerio.connect.connect.models.requests.DocumentContainerRequest
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DocumentContainerProvider(private var apiFetcher: ApiFetcher) {

    private val compositeDisposable = CompositeDisposable()

    init {
        // Member injection runs through the shared Dagger component each time a provider is
        // constructed.
        DaggerContainer.connectComponent.inject(this)
    }

    fun getTableauUrl(edo: ExternalDynamicObject, callbackError: (ErrorType) -> Unit, callback: (url: String) -> Unit) {
        // Everything after the last '?' becomes the filter. For example, "a/b?x=1" gives "x=1",
        // and a url with no '?' is passed whole.
        val workbook = edo.url.split("?").last()

        val data = TableauUrlRequest(
                type = edo.type,
                resourceId = edo.resourceId,
                server = edo.server,
                filter = workbook
        )

        apiFetcher.getTableauUrl(data).fetch()
                .subscribe {
                    when (it) {
                        is Either.Success -> {
                            val response = it.data as TableauUrlResponse
                            callback(response.url)
                        }
                        is Either.Failure -> callbackError(it.error)
                    }

                }.addTo(compositeDisposable)
    }

    fun getDocumentContainer(document: () -> Document, callbackError: (ErrorType) -> Unit, callback: (Long, DocumentDefinitionBase, List<CellViewModel>) -> Unit) {

        dispose()

        // The document supplier is invoked once per field, four times in all.
        val documentContainerRequest = DocumentContainerRequest(source = document().source,
                sourceId = document().sourceId,
                mapId = document().mapId,
                entitlementsOverride = document().entitlementsOverride)

        val observable: Observable<Either> = getDocumentContainer(documentContainerRequest)

        observable.subscribe {
            when (it) {
                is Either.Success -> {
                    val data = it.data as DocumentContainerResult

                    val cellViewModels = setupCells(data)

                    // The first callback argument is always 0 here.
                    callback(0, data.documentDefinitionBase, cellViewModels)
                }
                is Either.Failure -> callbackError(it.error)
            }
        }.addTo(compositeDisposable)

    }

    private fun getDocumentContainer(documentContainerRequest: DocumentContainerRequest): Observable<Either> {
        return apiFetcher.getDocumentContainer(documentContainerRequest).fetch()
    }

    private fun setupCells(documentContainerResult: DocumentContainerResult): List<CellViewModel> {

        val cellViewModels = mutableListOf<CellViewModel>()

        val document = Document.documentFromDocumentBase(documentContainerResult.documentDefinitionBase)
        // The header gets a flag telling whether the result has any cells, plus a supplier for the
        // document rebuilt from the definition base.
        val headerCell = CellFactory.getArticleHeaderViewModelCell(documentContainerResult, documentContainerResult.cells.any()) { document }

        cellViewModels.add(headerCell)

        val models = documentContainerResult.cells.map {

            // An external dynamic object cell whose JSON value has the Tableau type is retyped in
            // place, so the factory builds a Tableau cell. The change also shows in
            // documentContainerResult.cells, which is passed to the factory as the full list.
            if(it.type == CellType.ArticleExternalDynamicObject.value) {
                val gson = Gson()
                val edo = gson.fromJson(it.value, ExternalDynamicObject::class.java)
                if(edo.type == CellType.ArticleTableau.value) {
                    it.type = CellType.ArticleTableau.value
                }
            }

            // The factory receives the current cell, the full cell list and the document's
            // workbench.
            CellFactory.getArticleViewModelCell(it, documentContainerResult.cells, document.workbench)
        }

        cellViewModels.addAll(models)

        // Each link, table link or infogram cell gets its group type from getGroupType, given the
        // whole list, its index and those three types. The header sits at index 0, so content
        // cells start at index 1.
        for (i in 0 until cellViewModels.size) {
            val viewModelCell = cellViewModels[i]
            if (viewModelCell.cellType == CellType.ArticleTableLink ||
                    viewModelCell.cellType == CellType.ArticleLink ||
                    viewModelCell.cellType == CellType.ArticleInfogram) {

                viewModelCell.groupCellType = getGroupType(
                        cellViewModels,
                        i,
                        arrayListOf(CellType.ArticleTableLink, CellType.ArticleLink, CellType.ArticleInfogram))
            }
        }

        /**
         * Add an empty paragraph cell to the end of the list.
         */
        val dummyCell = DocumentContainerCell(CellType.ArticleParagraph.value, "<p></p>")
        // The trailing paragraph is built without passing the cell list, so the factory uses its
        // default for that argument.
        val dummyCellViewModel = CellFactory.getArticleViewModelCell(dummyCell, workbench = document.workbench)
        cellViewModels.add(dummyCellViewModel)

        // Every view model, including the header and the trailing paragraph, is prepared only
        // after the list is complete and the group types are set.
        for (cellViewModel in cellViewModels) {
            cellViewModel.prepareCell()
        }

        return cellViewModels
    }

    /**
     * Clearing cancels any pending container and Tableau requests while keeping the container
     * usable for new subscriptions.
     */
    private fun dispose() {
        if (!compositeDisposable.isDisposed &&
                compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }
}
