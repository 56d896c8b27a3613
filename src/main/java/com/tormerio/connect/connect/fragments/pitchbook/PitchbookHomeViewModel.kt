/*
 * Holds the Pitchbook home screen state. Three independent loads fill observable values: the about
 * text with the main pitchcards, the recently updated list and the recently viewed list. The first
 * two loads have their own loading and error values. Tap and toggle handlers only report usage
 * events. The recently viewed subscription lives in a composite disposable, which is cleared along
 * with the ViewModel.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IPitchbookProvider
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * ViewModel of the Pitchbook Home
 */
class PitchbookHomeViewModel : ViewModel(), AppScreenUsageSending {

    /**
     * Filled by the injection in init, so it is ready as soon as the constructor returns.
     */
    @Inject
    lateinit var pitchbookProvider: IPitchbookProvider

    override var usageScreenId: UsageScreenId = UsageScreenId.PitchbookHome

    var isLoading = VariableWithoutInit<Boolean>()

    var errorType = VariableWithoutInit<ErrorType>()

    var isLoadingRecentlyUpdated = VariableWithoutInit<Boolean>()

    var errorTypeRecentlyUpdated = VariableWithoutInit<ErrorType>()

    var about = VariableWithoutInit<String>()

    var pitchcardDocuments = VariableWithoutInit<List<PitchcardDocument>>()

    var pitchcardRecently = VariableWithoutInit<List<PitchcardDocument>>()

    var pitchcardRecentlyUpdated = VariableWithoutInit<List<PitchcardDocument>>()

    var isHidden = true

    private var disposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * Sets isLoading to true before the call. The provider's first callback stores the error and
     * the second stores the about text and pitchcards. Both paths reset isLoading, so loading ends
     * on failure as well as success.
     */
    fun loadData() {
        isLoading.value = true
        pitchbookProvider.getPitchbookHomeData({
            errorType.value = it
            isLoading.value = false
        }, {
            about.value = it.about
            pitchcardDocuments.value = it.pitchcards
            isLoading.value = false
        })
    }

    /**
     * Follows the same pattern as loadData but with separate loading and error values, so a
     * failure here leaves the main section's state untouched.
     */
    fun loadRecentlyUpdated() {
        isLoadingRecentlyUpdated.value = true
        pitchbookProvider.getPitchbookRecentlyUpdated({
            errorTypeRecentlyUpdated.value = it
            isLoadingRecentlyUpdated.value = false
        }, {
            pitchcardRecentlyUpdated.value = it
            isLoadingRecentlyUpdated.value = false
        })
    }

    fun loadRecent() {
        // Results are moved to the main thread before assignment, and at most
        // pitchbook_recent_limit documents are kept. For example, a limit of 5 on 8 recent cards
        // keeps the first 5, while a list of 3 cards is kept whole.
        pitchbookProvider.getRecentPitchcards().observeOn(AndroidSchedulers.mainThread()).subscribe {
            pitchcardRecently.value = it.take(getIntegerRes(R.integer.pitchbook_recent_limit))
        }.addTo(disposable)
    }

    fun onOpenPitchbookSearch() {
        sendUsage(PitchbookEvent.Type.HomeTapSearch)
    }

    fun onToggleAboutUsSection() {
        sendUsage(PitchbookEvent.Type.HomeAboutUsExtendingOrCollapsing)
    }

    fun onReadMoreTapped() {
        sendUsage(PitchbookEvent.Type.HomeTapAboutUsReadMore)
    }

    fun onMainPitchcardTapped() {
        sendUsage(PitchbookEvent.Type.HomeTapMarketPosition)
    }

    fun onRecentlyUpdatedPitchcardTapped() {
        sendUsage(PitchbookEvent.Type.HomeTapRecentlyUpdated)
    }

    fun onRecentlyViewedPitchcardTapped() {
        sendUsage(PitchbookEvent.Type.HomeTapRecentlyViewed)
    }

    /**
     * Each call builds a fresh event, sets its type and reports it at once.
     */
    private fun sendUsage(type: PitchbookEvent.Type) {
        PitchbookEvent().withType(type).report()
    }

    /**
     * Stops the recently viewed subscription so it no longer writes to this ViewModel once it is
     * cleared.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
