/*
 * Wraps the API fetcher's pitchbook endpoints and a local store of recently opened pitchcards.
 * Each public request method calls a private builder that turns an endpoint call into an
 * Observable of Either through fetch, then subscribes to it. The subscriber casts a Success
 * payload to the expected type for the caller's callback, and passes a Failure error to the error
 * callback. All request methods share the one disposable field, so each new request replaces the
 * reference to the previous subscription. Recent pitchcards are read through getRecentPitchcards,
 * and saveToRecent rewrites the whole stored list.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.PitchcardDocumentEntity
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardRequest
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookElevatorPitchData
import com.tormerio.connect.connect.models.pitchbook.PitchbookFeedbackConfiguration
import com.tormerio.connect.connect.models.pitchbook.PitchbookHomeData
import com.tormerio.connect.connect.models.pitchbook.PitchbookSearchResultData
import com.tormerio.connect.connect.models.pitchbook.PitchcardData
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.models.requests.PitchbookFeedbackRequest
import com.tormerio.connect.connect.models.requests.PitchbookSearchRequest
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class PitchbookProvider(
    private val apiFetcher: ApiFetcher
) : IPitchbookProvider {

    /**
     * Holds only the latest request subscription, so disposing it stops that call and no earlier
     * one; the subscriptions in saveToRecent and getRecentPitchcards callers are never stored
     * here.
     */
    var disposable: Disposable? = null

    override fun getPitchbookHomeData(callbackError: (ErrorType) -> Unit, callback: (PitchbookHomeData) -> Unit) {
        disposable = getPitchbookHomeRequest().subscribe {
            // The Success branch casts the payload without checking it, so a payload of another
            // type makes the subscriber throw instead of reaching either callback.
            when (it) {
                is Either.Success -> callback(it.data as PitchbookHomeData)
                is Either.Failure -> callbackError(it.error as ErrorType)
            }
        }
    }

    private fun getPitchbookHomeRequest(): Observable<Either> =
        apiFetcher.getPitchbookHomeData().fetch()

    override fun getPitchbookRecentlyUpdated(callbackError: (ErrorType) -> Unit, callback: (List<PitchcardDocument>) -> Unit) {
        disposable = getPitchbookRecentlyUpdatedRequest().subscribe {
            when (it) {
                is Either.Success -> callback(it.data as List<PitchcardDocument>)
                is Either.Failure -> callbackError(it.error as ErrorType)
            }
        }
    }

    private fun getPitchbookRecentlyUpdatedRequest(): Observable<Either> =
        apiFetcher.getPitchbookRecentlyUpdatedData().fetch()

    override fun getPitchbookElevatorPitch(callbackError: (ErrorType) -> Unit, callback: (PitchbookElevatorPitchData) -> Unit) {
        disposable = getPitchbooElevatorPitchRequest().subscribe {
            when (it) {
                is Either.Success -> callback(it.data as PitchbookElevatorPitchData)
                is Either.Failure -> callbackError(it.error as ErrorType)
            }
        }
    }

    private fun getPitchbooElevatorPitchRequest(): Observable<Either> =
        apiFetcher.getPitchbookElevatorPitchData().fetch()


    override fun getPitchcardData(pitchcardDocument: PitchcardDocument, callbackError: (ErrorType) -> Unit, callback: (List<PitchcardCellViewModel>, List<PitchcardDocument>, PitchbookFeedbackConfiguration) -> Unit) {
        // The document's id picks the pitchcard to fetch, and its title is handed to every cell
        // built from the response.
        disposable = getPitchcardRequest(pitchcardDocument.id).subscribe {
            when (it) {
                is Either.Success -> {
                    val pitchcardModel = it.data as PitchcardData
                    // mapNotNull drops each cell the factory returns null for, so the callback can
                    // receive fewer cells than the response held.
                    val cells = pitchcardModel.cells.mapNotNull {
                        CellFactory.getPitchcardListViewModel(it, pitchcardDocument.title)
                    }
                    callback(cells, pitchcardModel.children, pitchcardModel.pitchbookFeedbackConfiguration)
                }
                is Either.Failure -> callbackError(it.error as ErrorType)
            }
        }
    }

    override fun sendPitchbookFeedback(pitchbookFeedbackRequest: PitchbookFeedbackRequest) {
        disposable = getPitchbookFeedbackRequest(pitchbookFeedbackRequest).subscribe {
            when (it) {
                is Either.Success -> {

                }
                is Either.Failure -> {

                }
            }
        }
    }

    private fun getPitchbookFeedbackRequest(pitchbookFeedbackRequest: PitchbookFeedbackRequest): Observable<Either> =
        apiFetcher.getPitchbookFeedbackRequest(pitchbookFeedbackRequest).fetch()

    override fun getPitchbookSearchResults(
        keyword: String,
        page: Int,
        callbackError: (ErrorType) -> Unit,
        callback: (List<PitchbookSearchResultData>) -> Unit
    ) {
        disposable = getPitchbookSearchRequest(keyword, page).subscribe {
            when (it) {
                is Either.Success -> {
                    // The as? cast gives null when the payload is null or not an ArrayList, and
                    // the callback then gets an empty list instead of the call failing.
                    val pitchbookSearchResultData = it.data as? ArrayList<PitchbookSearchResultData>
                    callback(pitchbookSearchResultData ?: emptyList())
                }
                is Either.Failure -> callbackError(it.error as ErrorType)
            }
        }
    }

    private fun getPitchbookSearchRequest(keyword: String, page: Int): Observable<Either> =
        apiFetcher.getPitchbookSearchResultData(PitchbookSearchRequest(keyword, page)).fetch()

    override fun saveToRecent(pitchcardDocument: PitchcardDocument) {
        // Loads the stored list first, because the new list is built from it: the document is
        // moved to the front and the list is trimmed to the integer resource limit.
        getRecentPitchcards().subscribe { recentPitchcards ->

            val maxElements = getIntegerRes(R.integer.pitchbook_recent_limit)
            var newList = recentPitchcards.toMutableList()
            // Any entry with the same id is removed first, so re-opening a pitchcard moves it to
            // the front instead of listing it twice.
            val duplicate = newList.firstOrNull { it.id == pitchcardDocument.id }
            if (duplicate != null) newList.remove(duplicate)
            // With a limit of 5 and five stored entries that don't match, dropLast(5 - 4) removes
            // the last entry and the insert brings the count back to 5; after a duplicate is
            // removed only four remain, so nothing is dropped.
            if (newList.size >= maxElements) {
                newList = newList.dropLast(newList.size - (maxElements - 1)).toMutableList()
            }
            newList.add(0, pitchcardDocument)

            val pitchcardsAsEntities = newList.map {
                PitchcardDocumentEntity(
                    uid = it.id,
                    title =  it.title
                )
            }
            // The database write runs on a new single-thread executor. shutdown still lets the
            // queued task finish and then lets the thread end.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                AppDatabase.getInstance(ConnectApp.context).recentPitchcardDao().apply {
                    // Clearing the table before inserting leaves exactly the entries in newList,
                    // with no leftovers from the earlier list.
                    deleteAll()
                    insertAll(pitchcardsAsEntities)
                }
            }
            executor.shutdown()
        }
    }

    private fun getPitchcardRequest(id: Int): Observable<Either> =
        apiFetcher.getPitchcardData(PitchcardRequest()
            .apply {
                // The request object is built empty and only its pitchcardId is set from the
                // document id.
                pitchcardId = id
            }
        ).fetch()

    override fun getRecentPitchcards(): Observable<List<PitchcardDocument>> {
        // Observable.just reads its argument when the stream is built, so getInstance runs on the
        // caller's thread; only the DAO query in map runs on the io scheduler.
        return Observable.just(AppDatabase.getInstance(ConnectApp.context))
            .subscribeOn(Schedulers.io())
            .map {
                // Each stored row keeps only uid and title, so recent documents come back with
                // just an id and a title.
                it.recentPitchcardDao().getAll().map {
                    PitchcardDocument(
                        id = it.uid,
                        title = it.title
                    )
                }
            }
    }

}
