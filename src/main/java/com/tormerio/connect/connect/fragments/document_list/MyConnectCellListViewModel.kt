/*
 * Shows saved items sorted into folders as a paged list of cells. refreshData empties the shared
 * cacheProvider, fetches the folder filters, picks a folder when none is usable, and then
 * downloads that folder's documents into the data-source factory. Added and removed events from
 * the interactor, and swipe deletion, edit cacheProvider directly and call softRefresh, which
 * rebuilds the list without a network call. A folder or document failure points
 * documentListContainerId at the matching error view and passes the error to the factory.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource
import androidx.paging.PagedList

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedItemType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.equalByPublicationValue
import com.tormerio.connect.connect.models.document.equalsByKey
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import javax.inject.Inject

class MyConnectCellListViewModel(
        document: Document?,
        section: Section,
        val foldersErrorViewId: Int,
        val documentsErrorViewId: Int,
        viewType: ViewType
) : DocumentListViewModel(document, section, foldersErrorViewId, viewType) {
    @Inject
    lateinit var myConnectInteractor: IMyConnectInteracting

    @Inject
    lateinit var myConnectProvider: MyConnectProvider

    /**
     * The subscription callbacks made in init reach the view model through this reference and do
     * nothing once it returns null.
     */
    private val weakThis: WeakReference<MyConnectCellListViewModel> = WeakReference(this)
    /**
     * Holds both interactor subscriptions made in init, so they can be disposed together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    override val noContentMessage: String = getStringRes(R.string.my_saved_no_content_message)
    override var hasSeparatorsBetweenCells = true

    /**
     * Starts empty and is replaced by the categories from each successful document download.
     */
    var groupingResults: List<GroupingResult>

    init {
        // Injection must run first, because the two lateinit fields are read in the next lines and
        // in setupFolders.
        DaggerContainer.connectComponent.inject(this)
        myConnectInteractor.documentAdded
                .subscribe { weakThis.get()?.ensureCellForDocumentIsVisibleInDefaultFolder(it) }
                .addTo(disposables)
        myConnectInteractor.documentRemoved
                .subscribe { weakThis.get()?.ensureCellForDocumentIsRemovedFromList(it) }
                .addTo(disposables)
        setupFolders()
        groupingResults = listOf()
    }

    private fun ensureCellForDocumentIsRemovedFromList(it: BaseDocument?) {
        if(it == null) return
        var cellToRemove : CellViewModel? = null
        // The first MySavedCellViewModel whose document matches by key or by publication value is
        // chosen, so at most one cell is removed for each event.
        cellsViewModel.value?.firstOrNull { cell ->
            val cellDocument = (cell as? MySavedCellViewModel)?.document
            ((cellDocument?.equalsByKey(it)?: false) || (cellDocument?.equalByPublicationValue(it)?: false))

        }?.let {
            cellToRemove = it
        }
        // When no cell matches, the cache is left alone and the list is not refreshed.
        cellToRemove?.let {
            cacheProvider.delete(it)
            softRefresh()
        }
    }

    private fun ensureCellForDocumentIsVisibleInDefaultFolder(it: Document?) {
        if(it == null) return
        // The folder being viewed comes from the first value of the first dynamic filter. If there
        // is no such value, the event is ignored.
        val folderId = section.value?.dynamicFilters?.firstOrNull()?.filterValues?.firstOrNull()?.value ?: return
        // A document added while another folder is shown is treated as a removal from that list.
        if(folderId.toInt() != myConnectProvider.defaultFolderId.value) {
            ensureCellForDocumentIsRemovedFromList(it)
            return
        }
        // A cell cannot be built yet for an item without a title or for a PublicationArchive item,
        // so the whole list is reloaded instead.
        if(it.title.isEmpty() || MySavedItemType.values()[it.itemType] == MySavedItemType.PublicationArchive) {
            //oop's since it is impossible yet to build the cell (title is not loaded)
            refreshData()
        } else {
            val cellVm = CellFactory.getMySavedListCellViewModel(it)
            cellVm.prepareCell()
            // Skips the insert when a cached cell already has the same document key, so repeated
            // events do not add duplicate rows.
            if((cacheProvider.cacheData as List<CellViewModel>).any {
                        (it as DocumentListCellViewModel).document.equalsByKey(cellVm.document)
                    }) return
            // New cells go at index 0, the top of the list.
            cacheProvider.add(cellVm, 0)
            softRefresh()
        }
    }

    override fun refreshData() {
        cacheProvider.clear()
        // Documents are downloaded only after the folders arrive, because the folder choice
        // decides which documents to request.
        myConnectProvider.getFolders({ onFoldersError(it) }) {
            if(isFolderUnavailableOrNotSelected()) {
                onFoldersFirstLoadedOrNotAvailable()
            } else {
                downloadDocuments()
            }
        }
    }

    /**
     * Rebuilds the list from the current cache without fetching anything.
     */
    fun softRefresh() {
        super.doOnRefreshTasks()
    }

    override fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> {
        // The section is passed as a lambda, so the factory reads the section that is current when
        // it loads. It throws if the section is null at that moment.
        val dataSourceFactory = MyConnectCellViewModelDataSourceFactory({ section.value!! })
        dataSourceFactory.cacheProvider = cacheProvider
        return dataSourceFactory
    }


    fun clearFolders() {
        myConnectProvider.filters.onNext(listOf())
    }

    /**
     * For example, deleting the row at position 3 removes it locally right away, and
     * restoreDocument puts it back at 3. If that row is not a MySavedCellViewModel, the model is
     * null and both callbacks do nothing.
     */
    fun startDocumentDeletion(position: Int): PendingDeleteCallback {
        val model = (cellsViewModel.value as PagedList<CellViewModel>?)?.get(position) as? MySavedCellViewModel
        cacheProvider.delete(model)
        softRefresh()

        return object : PendingDeleteCallback {
            override fun restoreDocument() {
                if(model != null) {
                    cacheProvider.add(model, position)
                    softRefresh()
                }
            }

            override fun deleteDocumentRemotely(): Observable<Either> {
                if(model != null) {
                    val observable = myConnectInteractor.removeItem(model.document)
                    if(observable != null) return observable
                }
                // Also reached when the interactor returns null, so callers always get an
                // observable.
                return Observable.empty()
            }
        }

    }

    private fun setupFolders() {
        // Clears the filters before building the FoldersInteractor, so it does not start from
        // stale folders.
        clearFolders()
        filtersInteractor = FoldersInteractor(myConnectProvider.defaultFolderId, myConnectProvider.filters, section)
        filtersViewModel = (filtersInteractor.filtersForDisplay.observable.map { FiltersViewModel(filtersInteractor, it) })
    }

    private fun onFoldersError(error: ErrorType) {
        clearFolders()
        cacheProvider.clear()
        documentListContainerId.value = foldersErrorViewId
        (viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory).setErrorParameter(error)
        doOnRefreshTasks()
    }

    private fun isFolderUnavailableOrNotSelected(): Boolean {
        // Missing filters count as an empty list, and a null section counts as unavailable.
        val visibleByDefaultValues = myConnectProvider.filters.value?.firstOrNull()?.visibleByDefaultValues ?: mutableListOf()
        return section.value?.isFolderUnavailableOrNotSelected(visibleByDefaultValues) ?: true
    }

    private fun onFoldersFirstLoadedOrNotAvailable() {
        val firstFilterVisibleByDefaultValue = myConnectProvider.filters.value?.firstOrNull()?.visibleByDefaultValues?.firstOrNull()
        if(firstFilterVisibleByDefaultValue != null) {
            // Selects the first folder that is visible by default by making it the only dynamic
            // filter, then loads its documents.
            section.value?.dynamicFilters = listOf(createDynamicFilter(firstFilterVisibleByDefaultValue.filter, firstFilterVisibleByDefaultValue.filterParameter))
            downloadDocuments()
        } else {
            //No Folders
            onNoFoldersAvailable()
        }
    }

    private fun onNoFoldersAvailable() {
        // With no folders, the filters are cleared and the list is redrawn from the empty cache.
        section.value?.dynamicFilters = listOf()
        doOnRefreshTasks()
    }

    private fun downloadDocuments() {
        val factory = viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory
        myConnectProvider.getDocumentList({ section.value!! },
                { error ->
                    documentListContainerId.value = documentsErrorViewId
                    factory.setErrorParameter(error)
                    doOnRefreshTasks()
                }, { offset, categories, cells, flag ->
            groupingResults = categories
            factory.setOtherParameters(offset, categories, cells, flag, null)
            doOnRefreshTasks()
        })
    }

    /**
     * Returned by startDocumentDeletion. The caller either restores the row or commits the removal
     * on the server.
     */
    interface PendingDeleteCallback {
        fun restoreDocument()
        fun deleteDocumentRemotely(): Observable<Either>
    }
}
