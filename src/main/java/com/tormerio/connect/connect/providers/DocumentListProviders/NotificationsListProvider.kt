/*
 * Loads notification documents from the API and hands them to the caller as list cells. Each
 * getNotificationsList call first clears the subscriptions held in compositeDisposable, then
 * subscribes to fetchNotifications. A success is mapped into cells and passed on as one complete
 * page, and a failure forwards its error type to callbackError.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class NotificationsListProvider(
    private var apiFetcher: ApiFetcher
) : INotificationsListProvider {

    /**
     * Public so other code can push viewed documents into it; documentViewed exposes the same
     * subject as an Observable, and nothing in this class emits to it.
     */
    val documentViewedSubject: PublishSubject<BaseDocument> = PublishSubject.create()
    override var documentViewed: Observable<BaseDocument> = documentViewedSubject

    private val compositeDisposable = CompositeDisposable()

    override fun getNotificationsList(
        currentSection: () -> Section?,
        callbackError: (type: ErrorType) -> Unit,
        callback: (offset: Long?, data: List<CellViewModel>, allItemsRetrieved: Boolean) -> Unit
    ) {
        // Clearing first disposes any earlier fetch still in flight, so its result cannot reach an
        // old callback after a new request starts.
        dispose()

        fetchNotifications()
            .subscribe {

                when (it) {
                    is Either.Success -> {
                        (it.data as List<Document>).map {
                            // Each Document becomes exactly one cell, in the order the API
                            // returned them.
                            CellFactory.getDocumentListViewModelCell(
                                document = it
                            )
                        }.run {

                            // Offset 0 and allItemsRetrieved true: notifications are not paged, so
                            // the callback receives the whole list at once.
                            callback(0L, this, true)
                        }
                    }

                    is Either.Failure -> callbackError(it.error)
                }
            }.addTo(compositeDisposable)
    }

    private fun fetchNotifications() = apiFetcher.getNotificationsDocuments().fetch()

    /**
     * Uses clear rather than dispose, so the container stays usable for later calls; the size
     * check skips the call when nothing is held.
     */
    private fun dispose() {
        if (!compositeDisposable.isDisposed &&
            compositeDisposable.size() > 0
        ) {
            compositeDisposable.clear()
        }
    }
}
