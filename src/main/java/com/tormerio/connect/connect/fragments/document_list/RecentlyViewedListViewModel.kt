/*
 * Keeps a paged list of recently viewed documents current. On construction it subscribes to the
 * provider's document-viewed events and reloads on each one. Paging pulls cells from a factory
 * built around the current section, and refreshData pushes freshly mapped cells into that factory
 * before running the shared refresh tasks.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import javax.inject.Inject

class RecentlyViewedListViewModel(document: Document?, section: Section, documentListContainerId: Int,
                                                       viewType: ViewType) : DocumentListViewModel(document, section, documentListContainerId, viewType) {

    @Inject
    lateinit var recentlyViewedProvider: RecentlyViewedProvider

    // Weak reference so the long-lived subscription does not keep this view model alive
    private val weakThis = WeakReference(this)
    val disposables = CompositeDisposable()
    override var hasSeparatorsBetweenCells: Boolean = false

    companion object {
        const val recentlyViewedLimit = 20
    }

    /**
     * Injection must run first, since the lateinit provider is read on the next lines and would
     * throw if still unset.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
        val weakRef = weakThis
        recentlyViewedProvider.documentViewed.subscribe {
            weakRef.get()?.refreshData()
        }.addTo(disposables)
        // This runs after the property initializer above, so once construction finishes the value
        // is true, not false.
        hasSeparatorsBetweenCells = true
    }

    override fun refreshData() {
        (viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory).apply {
            recentlyViewedProvider.getRecentlyViewed().subscribe {
                setDataParameter(it.map {document ->
                    SimpleCellViewModel(document)
                })
                doOnRefreshTasks()
            }
        }
    }
    override fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> {
        // The lambda reads section.value each time it is called rather than once here, so later
        // section changes are seen; it throws if the value is null at that moment.
        return RecentlyViewedViewModelDataSourceFactory { section.value!! }
    }
}
