/*
 * A view model for the notifications list that re-requests the list from the injected provider
 * whenever its documentViewed stream emits, and on each reply stores the error or cells on the
 * paging factory before calling doOnRefreshTasks. The factory it supplies builds
 * NotificationsViewModelDataSource instances that read the section lazily. The subscription lives
 * in disposables and is disposed in onCleared.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

class NotificationsListViewModel(document: Document?,
                                 section: Section,
                                 documentListContainerId: Int,
                                 documentsErrorViewId: Int,
                                 viewType: ViewType) : DocumentListViewModel(document, section, documentListContainerId, viewType) {

    @Inject lateinit var notificationsListProvider: NotificationsListProvider

    // Weak reference so the subscription does not keep this view model alive
    private val weakThis = WeakReference(this)
    val disposables = CompositeDisposable()

    init {
        // Injection has to run before the subscription below, because reading the lateinit
        // notificationsListProvider before it is set throws.
        DaggerContainer.connectComponent.inject(this)

        notificationsListProvider
            .documentViewed
            .subscribe { weakThis.get()?.refreshData() }
            .addTo(disposables)
    }

    override fun refreshData() = downloadDocuments()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun downloadDocuments() {
        // This cast throws ClassCastException unless the factory is a
        // GeneralCellViewModelDataSourceFactory; the factory built in
        // getViewModelDataSourceFactory is one.
        val dataSourceFactory = viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory
        notificationsListProvider.getNotificationsList(
            callbackError = {
                dataSourceFactory.setErrorParameter(it)
                doOnRefreshTasks()
            },
            callback = { offset, cells, hasMore ->
                dataSourceFactory.setOtherParameters(offset, cells, hasMore, null)
                doOnRefreshTasks()
            },
            currentSection = { section.value!! }
        )
    }

    /**
     * Passing a supplier rather than a Section lets each data source read whatever section is
     * current when it wires cells.
     */
    override fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> =
        NotificationsViewModelDataSourceFactory({ section.value!! })
}
