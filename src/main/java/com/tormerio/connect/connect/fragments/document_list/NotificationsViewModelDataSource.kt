/*
 * A paging data source for notifications that only produces an initial page. loadInitial either
 * fetches the list from the provider or replays a result that the factory preset through
 * setParams. Both paths end in loadCells or reportErrorForLoadInitial. Each of these sets
 * requestEnded and initialCall, then publishes the cells or the error.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PageKeyedDataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import javax.inject.Inject

class NotificationsViewModelDataSource(var currentSection: () -> Section) : ParametrizedListCellViewModelDataSource() {

    @Inject lateinit var notificationsListProvider: NotificationsListProvider
    @Inject lateinit var sectionOpeningInteractor: SectionOpeningInteractor

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Long>, callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        // This fetches only when nothing was preset. A preset error replays that error, and preset
        // cells are delivered without a request. A preset result that succeeded with zero cells
        // still triggers a fetch, because an empty dataParam looks the same as no data.
        if (errorParam == null && dataParam.isEmpty()) {
            getDocumentsAndLoadCells(callback)
        } else {
            loadCellsIfPossibe(callback)
        }
    }

    private fun getDocumentsAndLoadCells(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        notificationsListProvider.getNotificationsList(
            callbackError = {
                errorParam = it
                reportErrorForLoadInitial(callback, it)
            },
            callback = { _, cellViewModels, _ ->
                loadCells(cellViewModels, callback)
            },
            currentSection = currentSection
        )
    }

    private fun loadCellsIfPossibe(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        errorParam?.let {
            reportErrorForLoadInitial(callback, it)
        } ?: run {
            loadCells(dataParam, callback)
        }
    }

    /**
     * The paging callback is not invoked on error, so the error reaches observers only through the
     * errors value.
     */
    private fun reportErrorForLoadInitial(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>,
                                          it: ErrorType) {
        requestEnded.value = true
        initialCall.value = true
        errors.value = it
    }

    private fun loadCells(cellViewModels: List<CellViewModel>,
                          callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        // The cells get their screen id, interactor and section before paging receives them.
        updateCellViewModels(
            cellViewModels,
            UsageScreenId.Notifications.value,
            sectionOpeningInteractor,
            currentSection
        )
        requestEnded.value = true
        initialCall.value = true
        // Null previous and next keys tell PageKeyedDataSource that no pages exist before or after
        // this one.
        callback.onResult(cellViewModels, null, null)
        emptyData.value = cellViewModels.isEmpty()
    }
}
