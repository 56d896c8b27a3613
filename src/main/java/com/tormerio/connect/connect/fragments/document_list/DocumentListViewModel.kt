/*
 * Builds and drives a paged list of cell view models for one section or saved search, and exposes
 * it as LiveData for the list screen. Each constructor first injects dependencies and stores the
 * document and section, then setupDocumentList. setupDocumentList wires up the filters, takes a
 * supplied data source factory or builds one from the provider that matches the section type, and
 * configures the PagedList. Refreshing goes through refreshData: a
 * GeneralCellViewModelDataSourceFactory is first given a freshly downloaded result; any other
 * factory only has its current data source invalidated. Load-more, add-to-saved and usage
 * reporting read items from the current PagedList, and Rx subscriptions are collected in
 * compositeDisposable until onCleared.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.mapUnsuccessfulMyConnectAddItemToFailure
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider
import com.tormerio.connect.connect.providers.IMenuListProvider
import com.tormerio.connect.connect.usage.ConnectUsageViewEvent
import com.tormerio.connect.connect.usage.UsageEvent
import com.tormerio.connect.connect.usage.UsageReporter
import com.tormerio.connect.connect.usage.events.ArticleViewerEvent
import com.tormerio.connect.connect.usage.firebase_usage.DocumentListActionEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

import javax.inject.Inject

open class DocumentListViewModel : ViewModel {
    @Inject
    lateinit var interactor: IMyConnectInteracting

    @Inject
    lateinit var savedSearchListProvider: SavedSearchListProvider

    @Inject
    lateinit var documentListProvider: DocumentListProvider

    @Inject
    lateinit var menuProvider: IMenuListProvider

    @Inject
    lateinit var sectionOpeningInteractor: SectionOpeningInteractor

    /**
     * Assigned in setupDocumentList, so it is ready once any constructor returns.
     */
    lateinit var cellsViewModel: LiveData<PagedList<CellViewModel>>

    lateinit var filtersInteractor: DocumentsFilterInteractor
    lateinit var filtersViewModel: Observable<FiltersViewModel>

    /**
     * Set in setupDocumentList; downloadDataAndRefresh reuses it as the size of its request.
     */
    private var pageSize: Int = 0

    var section = VariableWithoutInit<Section>()
    var document = VariableWithoutInit<Document>()
    var documentListContainerId = Variable(R.id.document_list_container)
    var viewType = Variable(ViewType.Section)
    var isLoadingDocumentsStarted = Variable(false)
    var toastErrorMessage = PublishSubject.create<String>()

    open var hasSeparatorsBetweenCells = true

    /**
     * Non-null only when the third constructor supplies it; it then replaces the factory built by
     * getViewModelDataSourceFactory.
     */
    var dataSourceFactory: DataSource.Factory<Long, CellViewModel>? = null

    protected lateinit var viewModelCellDataSourceFactory: DataSource.Factory<Long, CellViewModel>

    open val noContentMessage: String = getStringRes(R.string.no_content_available)

    var loadMoreIndicator = Variable(false)
    var boundaryEvents = BoundaryEvents()
    /**
     * loadMore sets this to false after a request, so another load-more only runs once something
     * sets it back to true.
     */
    open var shouldLoadMore = true

    protected open var sendingDocumentListActionEventsAllowed = true
    val cacheProvider = CacheProvider()

    var feedbackFlag = VariableWithoutInit<Boolean>()

    var verticalScrollOffset = Variable(0)

    val compositeDisposable = CompositeDisposable()

    constructor(
        document: Document?,
        section: Section
    ) {
        // Injection must come before setupDocumentList, which reads the injected providers.
        DaggerContainer.connectComponent.inject(this)

        this.document.value = document
        this.section.value = section
        // viewType keeps its default Section here, unlike the third constructor, which copies
        // section.type.
        setupDocumentList()
    }

    constructor(
        document: Document?,
        section: Section,
        documentListContainerId: Int,
        viewType: ViewType
    ) : this(document, section) {
        // These assignments run after setup in the delegated constructor, so they do not change
        // the paging configuration.
        this.documentListContainerId.value = documentListContainerId
        this.viewType.value = viewType
    }

    constructor(
        document: Document?,
        section: Section,
        dataSourceFactory: DataSource.Factory<Long, CellViewModel>
    ) {
        DaggerContainer.connectComponent.inject(this)

        this.document.value = document
        this.section.value = section
        // Stored before setupDocumentList so that setup uses this factory instead of building one.
        this.dataSourceFactory = dataSourceFactory

        viewType.value = section.type
        setupDocumentList()
    }

    /**
     * The getter reads the provider on every access; nothing is cached here.
     */
    val keywordObservable: Observable<String> get() = savedSearchListProvider.keyword

    private fun setupDocumentList() {
        setupFilters()
        viewModelCellDataSourceFactory = dataSourceFactory ?: getViewModelDataSourceFactory()

        // A SavedSearch section takes both sizes from the saved-search integer resources; every
        // other type uses the document resources.
        val initialPageSize =
            if (section.value!!.type == ViewType.SavedSearch) getIntegerRes(R.integer.initial_page_size_for_saved_search_documents)
            else getIntegerRes(R.integer.initial_page_size_for_documents)

        pageSize =
            if (section.value!!.type == ViewType.SavedSearch) getIntegerRes(R.integer.page_size_for_saved_search_documents)
            else getIntegerRes(R.integer.page_size_for_documents)

        // With placeholders off, the list holds only loaded items, and boundaryEvents receives the
        // paging library's boundary callbacks.
        cellsViewModel = LivePagedListBuilder(
            viewModelCellDataSourceFactory,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(initialPageSize)
                .setPageSize(pageSize)
                .build()
        )
            .setBoundaryCallback(boundaryEvents)
            .build()
    }

    private fun setupFilters() {
        // The interactor receives the section holder itself rather than a snapshot of its value.
        filtersInteractor =
            DocumentsFilterInteractor(documentListProvider.availableFilters, section)

        // Each filtersForDisplay emission becomes a new FiltersViewModel that wraps the same
        // interactor.
        filtersViewModel = filtersInteractor.filtersForDisplay.observable
            .map { FiltersViewModel(filtersInteractor, it) }
    }

    protected open fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> {
        val listProvider =
            if (section.value!!.type == ViewType.SavedSearch) savedSearchListProvider as DocumentListProvider else documentListProvider
        return DocumentListCellViewModelDataSourceFactory(
            listProvider,
            sectionOpeningInteractor,
            { section.value!! }
        ).apply {
            // Shares this view model's cache with the factory, so isEmpty and sectionChanged act
            // on the data the factory stores.
            this.cacheProvider = this@DocumentListViewModel.cacheProvider
        }
    }

    fun getViewModelCellDataSource(pagedList: PagedList<CellViewModel>?): ListCellViewModelDataSource? {
        // Returns null when there is no list yet or its data source is another type.
        return pagedList?.dataSource as? ListCellViewModelDataSource
    }

    fun retry() {
        refreshData()
        if (sendingDocumentListActionEventsAllowed) {
            DocumentListActionEvent().withType(DocumentListActionEvent.Type.Retry).report()
        }
    }

    fun tryToSendDocumentListRefreshActionUsage() {
        if (sendingDocumentListActionEventsAllowed)
            DocumentListActionEvent().withType(DocumentListActionEvent.Type.Refresh).report()
    }

    open fun refreshData() {
        // A general factory needs new data pushed into it before invalidation; other factories
        // load their own data when the data source is recreated.
        if (viewModelCellDataSourceFactory is GeneralCellViewModelDataSourceFactory) {
            downloadDataAndRefresh()
        } else {
            doOnRefreshTasks()
        }
    }

    private fun downloadDataAndRefresh() {
        val currentSection = section.value
        // Captures the section as it is now, so a later section change does not alter this
        // request.
        val resetSection = { currentSection!! }

        val generalCellViewModelDataSourceFactory =
            (viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory)
        val provider =
            if (currentSection!!.type == ViewType.SavedSearch) savedSearchListProvider as DocumentListProvider else documentListProvider

        // Passes pageSize and the captured section. The first callback handles errors and the
        // second handles a successful result.
        provider.getDocumentList(
            null,
            pageSize,
            resetSection,
            emptyList(),
            null,
            { errorType ->
                generalCellViewModelDataSourceFactory.setErrorParameter(errorType)
                // Invalidating makes the paging library create a new data source from the factory,
                // which now holds the error.
                doOnRefreshTasks()
            },
            { key, groupList, cells, hasNextPage, nextSearchToken ->
                generalCellViewModelDataSourceFactory.setOtherParameters(
                    key,
                    groupList,
                    cells,
                    hasNextPage,
                    nextSearchToken
                )
                // feedbackFlag is set only on success, after the list has been invalidated.
                doOnRefreshTasks()
                feedbackFlag.value = true
            }
        )
    }

    fun doOnRefreshTasks() {
        // Clearing the corrupted flag allows loadMore to run again.
        boundaryEvents.dataSourceIsCorrupted = false
        // Does nothing if the LiveData has not yet delivered a list.
        cellsViewModel.value?.dataSource?.invalidate()
    }

    fun loadMore() {
        // Example: with a healthy source and shouldLoadMore true, it reports LoadMore, calls the
        // data source's retry, then sets shouldLoadMore false and shows the indicator. The last
        // two steps run even when there is no retry to call.
        if (!boundaryEvents.dataSourceIsCorrupted && shouldLoadMore) {
            getViewModelCellDataSource(cellsViewModel.value)?.retry?.let { retry ->
                if (sendingDocumentListActionEventsAllowed) {
                    DocumentListActionEvent().withType(DocumentListActionEvent.Type.LoadMore)
                        .report()
                }
                retry()
            }
            shouldLoadMore = false
            loadMoreIndicator.value = true
        }
    }

    override fun onCleared() {
        // clear disposes the add-to-saved subscriptions but leaves the composite usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun isEmpty(): Boolean {
        // Emptiness is judged from the shared cache, not from the PagedList.
        return cacheProvider.cacheData.isEmpty()
    }

    fun sectionChanged() {
        cacheProvider.clear()
        (viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory).resetAllPrameters()
        doOnRefreshTasks()
    }

    fun onKeywordChanged(keyword: String) {
        // Replaces the section with a copy that has the new keyword. Every constructor sets
        // section.value, so the non-null assertion holds.
        section.value = section.value!!.copy(keyword = keyword)
    }

    fun onScrolled(offset: Int) {
        verticalScrollOffset.value = offset
    }

    fun sendUsage(cells: List<CellViewModel>) {
        // Only the second cell is checked. For example, [header, ArticleHtml] reports the HTML
        // event, while a list with fewer than two cells reports the native event.
        if (cells.size > 1 && cells[1].cellType == CellType.ArticleHtml) {
            ArticleViewerEvent().withEventName(ArticleViewerEvent.EventName.ArticleViewerOpenHtml.value)
                .report()
        } else {
            ArticleViewerEvent().withEventName(ArticleViewerEvent.EventName.ArticleViewerOpenNative.value)
                .report()
        }
    }

    fun addToMySaved(itemPosition: Int) {
        val definition = getDocumentDefinitionBase(itemPosition)
        val document = getDocument(itemPosition)

        // Adds the document only when the interactor does not already report it as saved.
        if (interactor.isInMyConnect(definition).not()) {
            interactor.add(document)
                .doOnNext {
                    var event = it
                    // A Success result is remapped, so an add that the response marks as
                    // unsuccessful is handled as a Failure.
                    if (it is Either.Success)
                        event = it.mapUnsuccessfulMyConnectAddItemToFailure()

                    if (event is Either.Failure) {
                        // Failures are sent to toastErrorMessage for the view to display.
                        toastErrorMessage.onNext(getStringRes(R.string.myConnectAddFailure))
                    }
                }
                .subscribe()
                .addTo(compositeDisposable)
        }
    }

    private fun getDocumentDefinitionBase(itemPosition: Int): DocumentDefinitionBase {
        // The item at itemPosition must be a DocumentListCellViewModel, or the cast throws.
        val document = (cellsViewModel.value?.get(itemPosition) as DocumentListCellViewModel).document

        // The Gson round trip builds a DocumentDefinitionBase from the document's JSON fields that
        // match by name.
        return Gson().fromJson(JsonHelper.toJson(document), object : TypeToken<DocumentDefinitionBase>() {}.type)
    }

    private fun getDocument(itemPosition: Int): Document {
        return (cellsViewModel.value?.get(itemPosition) as DocumentListCellViewModel).document
    }

    fun sendConnectUsage() {
        val document = this.document.value!!
        // Returns without reporting when the section has no connect path or an empty one.
        if (section.value?.connectPath.isNullOrEmpty()) {
            return
        }

        val usage = ConnectUsageViewEvent(
            section.value!!.connectPath,
            document.workbench,
            document.sourceId,
            document.source,
            document.title,
            document.publishedDate
        )

        // Reports a view event built from the section's connect path and the document's fields.
        UsageReporter.report(usage as UsageEvent)
    }

    fun onRequestEnd(callback: WeakReference<() -> Unit>) {}
}
