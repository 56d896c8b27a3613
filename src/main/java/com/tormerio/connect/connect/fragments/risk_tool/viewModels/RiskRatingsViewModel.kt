/*
 * Loads the risk rating tabs of one country when constructed and flattens them into a single score
 * list for the screen. loadData can be called again to refresh; each call first sets the loading
 * flag and clears the scores. Failures go out through errorType, and only current subscribers of
 * that PublishSubject receive them. isDataEnabledToRefreshForError tells which errors allow a
 * retry.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.requests.RiskRatingsRequest
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.models.risks.RiskRatingsScores
import com.tormerio.connect.connect.models.risks.RiskRatingsTab
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class RiskRatingsViewModel(val model: RiskCountry) : AppScreenUsageSending {

    override var usageScreenId: UsageScreenId? = UsageScreenId.RisksToolRiskRatings

    @Inject
    lateinit var provider: RiskRatingsProvider

    var isLoading = VariableWithoutInit<Boolean>()

    var errorType: PublishSubject<ErrorType> = PublishSubject.create<ErrorType>()
    var compositeDisposable = CompositeDisposable()

    var riskRatingsScores = VariableWithoutInit<List<RiskRatingsScores>>()
    var errorViewId = R.id.risk_ratings_error_view

    var isFirstOnResume = true

    /**
     * Injection must precede loadData, which uses the injected provider.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
        loadData()
    }

    fun loadData() {
        val request = RiskRatingsRequest(model.id.toString())
        isLoading.value = true
        // Scores are cleared to null before the request, so a refresh does not keep showing the
        // previous country data.
        riskRatingsScores.value = null
        provider.getAvailableRisks(request,
                {
                    isLoading.value = false
                    errorType.onNext(it)
                },
                {
                    isLoading.value = false
                    riskRatingsScores.value = mapToScores(it)
                }
        )
    }

    /**
     * Flattens every tab's scores in tab order and stamps each score with the tab name, service
     * and widget ids and the country id. The score objects are changed in place. For example, tabs
     * holding 3 and 2 scores give a list of 5.
     */
    private fun mapToScores(tabs: List<RiskRatingsTab>): List<RiskRatingsScores> {
        val scores = arrayListOf<RiskRatingsScores>()
        tabs.forEach { tab ->
            tab.riskScores.forEach { score ->
                score.parentName = tab.name
                score.serviceId = tab.serviceId
                score.widgetId = tab.widgetId
                score.countryId = model.id.toString()
                scores.add(score)
            }
        }
        return scores
    }

    /**
     * A forbidden error is the only one that returns false; every other error type returns true.
     */
    fun isDataEnabledToRefreshForError(errorType: ErrorType): Boolean {
        return when (errorType) {
            ErrorType.ForbiddenError -> false
            else -> true
        }
    }
}
