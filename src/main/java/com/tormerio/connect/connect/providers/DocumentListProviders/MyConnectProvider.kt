/*
 * Keeps the user's saved items in step with the server and gives screens the items, the add and
 * remove events, and the folder and type filters. Each server call goes through ApiFetcher as an
 * Observable of Either. On success, an add or remove updates cachedDocuments and emits on
 * documentAdded or documentRemoved, and the cache answers isInMyConnect. Listing reads the current
 * section's dynamic filters, fetches that folder and type, and builds cells. The filters are
 * republished from folders stored by an earlier successful getFolders, and every subscription is
 * held in compositeDisposable until getDocumentListFirstLoaded clears it.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedItemType
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.FilterType
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.document.equalByPublicationValue
import com.tormerio.connect.connect.models.document.equalsByKey
import com.tormerio.connect.connect.models.mysaved.FolderDefinition
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemResponse
import com.tormerio.connect.connect.models.mysaved.MyConnectFolders
import com.tormerio.connect.connect.models.mysaved.MyConnectItems
import com.tormerio.connect.connect.models.mysaved.MyConnectRemoveItemContext
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.mapUnsuccessfulMyConnectAddItemToFailure
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class MyConnectProvider(
    private val apiFetcher: ApiFetcher
) : IMyConnectInteracting {
    companion object {
        /**
         * Starting value of defaultFolderId, which getDocumentList sends as the folder id unless a
         * section filter sets another.
         */
        const val NonExistingFolder = -1
    }

    /**
     * Null until getFolders succeeds; while null, getDocumentList skips rebuilding filters.
     */
    private var myConnectFolders: MyConnectFolders? = null

    val defaultFolderId = Variable(NonExistingFolder)
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest filter list; every failed
     * fetch publishes an empty list here.
     */
    val filters : BehaviorSubject<List<SearchFilter>> = BehaviorSubject.create()
    private val FOLDERS_FILTER_NAME = "Folders"
    private val TYPES_FILTER_NAME = "Type"

    private val documentAddedSubject: PublishSubject<Document> = PublishSubject.create()
    private val documentRemovedSubject: PublishSubject<BaseDocument> = PublishSubject.create()

    override var documentAdded: Observable<Document> = documentAddedSubject
    override var documentRemoved: Observable<BaseDocument> = documentRemovedSubject
    /**
     * Newly added items go in at index 0; a fetch of the default folder replaces the whole list.
     */
    internal var cachedDocuments = mutableListOf<BaseDocument>()

    /**
     * Matches by key or by publication value; the argument must be a BaseDocument, since the cast
     * throws otherwise.
     */
    override fun isInMyConnect(documentDefinitionBase: DocumentDefinitionBase): Boolean {
        return cachedDocuments.any {
            val document = documentDefinitionBase as BaseDocument
            it.equalsByKey(document) || it.equalByPublicationValue(document)
        }
    }

    /**
     * Sends the add request and turns a server success that carries an error into a Failure before
     * anything is cached or emitted.
     */
    override fun add(document: Document): Observable<Either> {
        return apiFetcher.addToMyConnect(document.toMyConnectAddItemContext())!!.fetch()
            //map erroneous server responses
            .map {
                val successResponse = it as? Either.Success
                var result: Either
                if (successResponse != null)
                    // A non-null result from mapUnsuccessfulMyConnectAddItemToFailure replaces the
                    // success; null keeps the original Either.
                    result = successResponse.mapUnsuccessfulMyConnectAddItemToFailure() ?: it
                else
                    result = it

                if (result is Either.Success) {
                    val responseData = result.data as MyConnectAddItemResponse
                    // The response is merged into a copy, so the caller's document is left
                    // unchanged; subscribers and the cache get the copy.
                    val documentCopy = Document.createCopy(document)
                    documentCopy.merge(responseData)
                    documentAddedSubject.onNext(documentCopy)
                    // On success, add the document to the cache, so other subscribers know what state the document in
                    cachedDocuments.add(0, documentCopy)
                }
                result
            }
    }

    /**
     * Uses the document's own mySavedItemId with no cache lookup; on success it emits the document
     * and drops every cached entry that matches it by key or publication value.
     */
    override fun removeItem(document: Document): Observable<Either> {
        return removeItem(document.mySavedItemId)
            .doOnNext {
                if (it is Either.Success) {
                    documentRemovedSubject.onNext(document)
                    cachedDocuments.removeIf { i -> i.equalsByKey(document) || i.equalByPublicationValue(document) }
                }
            }
    }

    /**
     * Needs the item in the cache to find its saved id; if nothing matches, it returns
     * Failure(UnexpectedError) at once and makes no request.
     */
    override fun removeItem(documentBase: DocumentDefinitionBase): Observable<Either> {
        val document = cachedDocuments.firstOrNull { i ->
            val bd = documentBase as BaseDocument
            i.equalByPublicationValue(bd) || i.equalsByKey(bd)
        }
        if (document != null) {
            return removeItem(document.mySavedItemId)
                .doOnNext {
                    if (it is Either.Success) {
                        // Emits the cached instance rather than the argument, so subscribers see
                        // the stored copy with its server fields.
                        documentRemovedSubject.onNext(document)
                        cachedDocuments.removeIf { i ->
                            i.equalsByKey(
                                document
                            ) || i.equalByPublicationValue(document)
                        }
                    }
                }

        } else
            return Observable.just(Either.Failure(ErrorType.UnexpectedError))
    }

    private fun removeItem(mySavedItemId: Long?): Observable<Either> {
        // A null id is sent as 0.
        return apiFetcher.removeFromMyConnect(MyConnectRemoveItemContext(mySavedItemId ?: 0))!!.fetch()
    }

    override fun getDocumentList(
        currentSection: () -> Section,
        callbackError: (ErrorType) -> Unit,
        callback: (
            lastFetchedPage: Long?,
            shouldFetchNext: List<GroupingResult>,
            cells: List<CellViewModel>,
            shouldUpdate: Boolean
        ) -> Unit
    ) {
        // A filter named "Type" sets the type; a filter with any other name is read as a folder
        // whose first value must parse as Int. For example, Folders "12" plus a Type value gives
        // folderId 12 and that type. An empty value list or a non-numeric folder value throws.
        val dynamicFilters = currentSection().dynamicFilters
        var folderId = defaultFolderId.value
        var type: String = getStringRes(R.string.all_filter)

        dynamicFilters.forEach {
            if (it.filterName == TYPES_FILTER_NAME)
                type = it.filterValues.first().value
            else
                folderId = it.filterValues.first().value.toInt()
        }

        fetchMyConnectItems(folderId, type)
            .subscribe { either ->
                if (either is Either.Success) {
                    val response = (either).data as MyConnectItems
                    // Only itemType values below the number of MySavedItemType entries are kept;
                    // with four entries, an itemType of 4 or more is dropped.
                    val filteredItems = response.documents.filter { o -> o.itemType < MySavedItemType.values().size }
                    //If the requested folder is the user default folder then store the items in cache
                    if (defaultFolderId.value == folderId && type == getStringRes(R.string.all_filter))
                        // The type must also be the all-items value, so a type-filtered list never
                        // overwrites the cache.
                        cachedDocuments = filteredItems.toMutableList()

                    val cells = filteredItems
                        .map { CellFactory.getMySavedListCellViewModel(it) }

                    cells.forEach { it.prepareCell() }
                    // Filters are rebuilt here only after an earlier successful getFolders.
                    myConnectFolders?.let { createFilters(it) }
                    // Page 0 with no grouping results, and shouldUpdate is true so the list is
                    // redrawn.
                    callback(0, listOf(), cells, true) // There is always one page
                } else if (either is Either.Failure) {
                    // Clears the published filters before the error is reported.
                    createEmptyFilters()
                    callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    override fun getDocumentListFirstLoaded(
        currentSection: () -> Section,
        callbackError: (ErrorType) -> Unit,
        callbackSuccess: () -> Unit
    ) {
        // Clearing disposes subscriptions still pending from earlier list or folder requests, so
        // their callbacks no longer fire.
        dispose()
        val folderId = defaultFolderId.value
        val type: String = getStringRes(R.string.all_filter)

        fetchMyConnectItems(folderId, type)
            .subscribe { either ->
                if (either is Either.Success) {
                    val response = (either).data as MyConnectItems
                    val filteredItems = response.documents.filter { o -> o.itemType < MySavedItemType.values().size }
                    //If the requested folder is the user default folder then store the items in cache
                    if (defaultFolderId.value == folderId)
                        cachedDocuments = filteredItems.toMutableList()

                    // No cells are built; this call only fills the cache.
                    callbackSuccess()
                } else if (either is Either.Failure) {
                    callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    override fun getFolders(callbackError: (ErrorType) -> Unit, callbackSuccess: () -> Unit) {

        fetchFolders()
            .subscribe { either ->
                if (either is Either.Success) {
                    // Stored so later getDocumentList successes can rebuild the filters without
                    // fetching folders again.
                    myConnectFolders = (either).data as MyConnectFolders

                    createFilters(myConnectFolders!!)
                    callbackSuccess()
                } else if (either is Either.Failure) {
                    createEmptyFilters()
                    callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * With no folders, only the empty Folders filter is published; otherwise Folders comes first
     * and Type second, for example two folders give a two-filter list.
     */
    private fun createFilters(myConnectFolders: MyConnectFolders) {
        val folderNames = mapFoldersToFilters(myConnectFolders.folders).toMutableList()
        val folderOfFoldersFilter = SearchFilter(FOLDERS_FILTER_NAME, FilterType.simpleSelection.value, folderNames)
        val types = createTypeFilters().toMutableList()
        val typesFilter = SearchFilter(TYPES_FILTER_NAME, FilterType.simpleSelection.value, types)
        if (folderNames.isEmpty()) //All items
            filters.onNext(listOf(folderOfFoldersFilter))
        else
            filters.onNext(listOf(folderOfFoldersFilter, typesFilter))
    }

    private fun createEmptyFilters() {
        filters.onNext(listOf())
    }

    /**
     * Four fixed options in a fixed order. The first reuses the all_filter string that both list
     * methods use as their default type.
     */
    private fun createTypeFilters(): List<Filter> {
        val filters = mutableListOf<Filter>()
        filters.add(
            Filter(
                TYPES_FILTER_NAME,
                getStringRes(R.string.All_items_filter),
                getStringRes(R.string.all_filter)
            )
        )
        filters.add(
            Filter(
                TYPES_FILTER_NAME,
                getStringRes(R.string.Documents_filter),
                getStringRes(R.string.documents_filter)
            )
        )
        filters.add(
            Filter(
                TYPES_FILTER_NAME,
                getStringRes(R.string.Searches_filter),
                getStringRes(R.string.searches_filter)
            )
        )
        filters.add(
            Filter(
                TYPES_FILTER_NAME,
                getStringRes(R.string.Queries_filter),
                getStringRes(R.string.queries_filter)
            )
        )
        return filters
    }

    private fun mapFoldersToFilters(folders: List<FolderDefinition>): List<Filter> {
        // The folder id is stored as a string, and getDocumentList parses it back to Int.
        return folders.map { Filter(FOLDERS_FILTER_NAME, it.name, it.id.toString()) }
    }

    private fun fetchFolders(): Observable<Either> {
        // The !! throws if the fetcher returns null instead of a request.
        return apiFetcher.getFolders()!!.fetch()
    }


    private fun fetchMyConnectItems(folderId: Int, type: String): Observable<Either> {
        return apiFetcher.getMyConnectItems(folderId, type)!!.fetch()
    }

    //region Observable lifecycle management
    private val compositeDisposable = CompositeDisposable()

    /**
     * clear(), unlike dispose(), leaves the composite open, so later calls can still add
     * subscriptions to it.
     */
    private fun dispose() {
        if (!compositeDisposable.isDisposed) {
            if (compositeDisposable.size() > 0)
                compositeDisposable.clear()
        }
    }
    //endregion
}
