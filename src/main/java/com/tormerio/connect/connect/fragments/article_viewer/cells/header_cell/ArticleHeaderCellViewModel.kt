/*
 * Backs the header cell of the article viewer: it turns the wrapped document's fields into display
 * strings, records the document as recently viewed, and adds or removes it from My Connect.
 * Dependencies are injected in the first init block, and the second init block reads the starting
 * My Connect state, so the two must run in that order. toggleMyConnect flips isInMyConnect at once
 * and then calls add or remove. Each result callback clears the in-progress flag, and on failure
 * it restores the old value and sends a message through toastErrorMessage. Subscriptions are
 * collected in compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.publishedDateFormated
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.IPadResult
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentContainerResult
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.mapUnsuccessfulMyConnectAddItemToFailure
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider
import com.tormerio.connect.connect.usage.events.OpenToolEvent

import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.Executors

import javax.inject.Inject

import com.tormerio.connect.connect.database.RecentDocumentEntity
import com.tormerio.connect.connect.helpers.JsonHelper

/**
 * documentFromDocumentList is called each time a list-side value is needed, here for mapId and
 * publicationTitle.
 */
class ArticleHeaderCellViewModel(var documentContainerResult: DocumentContainerResult,
                                 var isAnyCell: Boolean,
                                 var documentFromDocumentList: () -> Document) : CellViewModel() {

    override var cellType: CellType = CellType.ArticleHeader

    @Inject
    lateinit var interactor: IMyConnectInteracting
    @Inject
    lateinit var recentlyViewedProvider: RecentlyViewedProvider

    init {
        // Must stay above the second init block, because Kotlin runs init blocks and property
        // initializers in declaration order, and interactor is lateinit.
        DaggerContainer.connectComponent.inject(this)
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Stops a second toggle from starting while a call is pending. It is set in toggleMyConnect
     * and cleared in both doOnNext callbacks.
     */
    private var addRemoveItemCallInProgress = false

    var toastErrorMessage: PublishSubject<String> = PublishSubject.create<String>()
    var isInMyConnect: Variable<Boolean>
    val documentDefinitionBase: DocumentDefinitionBase
        get() = documentContainerResult.documentDefinitionBase

    val title: String
        get() = documentContainerResult.documentDefinitionBase.title

    val sector: String
        get() = documentContainerResult.documentDefinitionBase.workbench

    val publishedDate: String
        get() = documentContainerResult.documentDefinitionBase.publishedDateFormated(dateHelper)

    init {
        isInMyConnect = Variable(interactor.isInMyConnect(documentDefinitionBase))
    }

    fun saveSelectedToRecent() {
        val selectedDoc = Document.documentFromDocumentBase(documentDefinitionBase)
        selectedDoc.mapId = documentFromDocumentList.invoke().mapId
        selectedDoc.publicationTitle = documentFromDocumentList.invoke().publicationTitle
        // Keeps at most 20 entries, newest first, with no duplicate id and mapId pair. For
        // example, 25 stored entries with no match drop the last 6, leaving 19, and the prepend
        // makes 20.
        recentlyViewedProvider.getRecentlyViewed().subscribe {
            var newList = it.toMutableList()
            newList.find { it.id == selectedDoc.id && it.mapId == selectedDoc.mapId }?.let {
                newList.remove(it)
            }
            if (newList.size >= 20) {
                newList = newList.dropLast(newList.size - 19).toMutableList()
            }
            newList.add(0, selectedDoc)
            val dbDocs = newList.map {
                RecentDocumentEntity(0, JsonHelper.toJson(it))
            }
            // The database write and the documentViewedSubject emission run on a new single-thread
            // executor. shutdown lets the queued task finish and then ends the thread.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                recentlyViewedProvider.updateRecentlyViewed(dbDocs)
                recentlyViewedProvider.documentViewedSubject.onNext(selectedDoc)
            }
            executor.shutdown()
        }
    }

    fun toggleMyConnect() {
        if (addRemoveItemCallInProgress) return
        addRemoveItemCallInProgress = true
        // The old value decides between add and remove after the optimistic flip. The `!!`
        // requires the value to be non-null.
        val tempSnapshot = isInMyConnect.value!!
        isInMyConnect.value = !tempSnapshot
        val document = Document.documentFromDocumentBase(documentDefinitionBase)
        if (!tempSnapshot) { // if not in my connect then add
            addItemToMyConnect(document)
        } else { // if in my connect, then remove
            removeItemFromMyConnect(document)
        }
    }

    fun onRtsaButtonClick() {
        sendRtsaButtonClickUsage()
    }

    /**
     * Each location is expected as "lat latMin,lon lonMin". Missing parts or a null list throw.
     * The first token of each part is rounded to at most five decimals with HALF_EVEN, and
     * trailing zeros are dropped. For example, "12.3456789 N,45.1 E" gives "(12.34568°N, 45.1°E)",
     * and entries are joined with ", ".
     */
    fun prepareLocation(): String {
        val locationsResult = ArrayList<String>()
        for (item in documentDefinitionBase.locations!!) {
            val coordsArr = item.split(",")
            val latitudeArr = coordsArr[0].split(" ")
            val longitudeArr = coordsArr[1].split(" ")

            val format = DecimalFormat("#.#####")
            format.roundingMode = RoundingMode.HALF_EVEN
            val latitude = format.format(latitudeArr[0].toDouble())
            val latitudeMin = latitudeArr[1]

            val longitude = format.format(longitudeArr[0].toDouble())
            val longitudeMin = longitudeArr[1]

            locationsResult.add("($latitude°$latitudeMin, $longitude°$longitudeMin)")
        }
        return locationsResult.joinToString(", ")
    }

    fun prepareCities(): String? {
        // With geography "X" and alertCities [A, B] the result is "X, A, B". With null or empty
        // alertCities it is geography alone, which may be null.
        return if (documentDefinitionBase.alertCities.isNullOrEmpty()) {
            documentDefinitionBase.geography
        } else {
            "${documentDefinitionBase.geography}, ${documentDefinitionBase.alertCities!!.joinToString(", ")}"
        }
    }

    fun prepareDate(): String {
        // alertStartDate, alertEndDate and alertTimeZone must all be non-null here.
        return dateHelper.convertToAlertDate(documentDefinitionBase.alertStartDate!!,
                documentDefinitionBase.alertEndDate!!, documentDefinitionBase.alertTimeZone!!)
    }

    private fun removeItemFromMyConnect(document: Document) {
        interactor.removeItem(documentDefinitionBase)
                .doOnNext {
                    addRemoveItemCallInProgress = false
                    // Removal counts as failed for an Either.Failure, or for a Success whose data
                    // is not an IPadResult with a successful operationResult. The mapper returns
                    // the same instance unless it converts, so inequality marks a conversion.
                    val unsuccesfulResult = it is Either.Failure || it != it.mapUnsuccessfulOperationResultToFailure()
                    if (unsuccesfulResult) {
                        isInMyConnect.value = true
                        toastErrorMessage.onNext(R.string.myConnectDeleteFailure.getStringRes())
                    }
                }
                .subscribe().addTo(compositeDisposable)
    }

    private fun addItemToMyConnect(document: Document) {
        interactor.add(document)
                .doOnNext {
                    addRemoveItemCallInProgress = false
                    // Only Success results go through the add-specific mapper, and any Failure
                    // after that restores the previous state.
                    val actualResult = if (it is Either.Success) it.mapUnsuccessfulMyConnectAddItemToFailure() else it
                    if (actualResult is Either.Failure) {
                        isInMyConnect.value = false
                        toastErrorMessage.onNext(R.string.myConnectAddFailure.getStringRes())
                    }
                }
                .subscribe().addTo(compositeDisposable)
    }

    /**
     * Turns a Success into a Failure(UnexpectedError) unless its data is an IPadResult whose
     * operationResult.isSuccess is true. It returns other results unchanged.
     */
    private fun Either.mapUnsuccessfulOperationResultToFailure(): Either {
        var mappedResult: Either = this
        when (this) {
            is Either.Success -> {
                if ((data as? IPadResult)?.operationResult?.isSuccess != true) {
                    mappedResult = Either.Failure(ErrorType.UnexpectedError)
                }
            }
            else -> {}
        }

        return mappedResult
    }

    /**
     * Reports an OpenToolEvent with tool name "Map" for the ArticleViewer screen.
     */
    private fun sendRtsaButtonClickUsage() = OpenToolEvent()
            .withToolName("Map")
            .withScreen(OpenToolEvent.ScreenType.ArticleViewer)
            .report()

}
