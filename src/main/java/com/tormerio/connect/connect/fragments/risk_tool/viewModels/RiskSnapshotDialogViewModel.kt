/*
 * Loads a risk snapshot for the rating, country and service held in the given scores and publishes
 * it through observable holders. Construction injects the provider, and loadData then builds a
 * request and subscribes to the result. Success publishes the snapshot and shows the chart, while
 * failure only hides it. Each subscription is added to a composite disposable, and sendUsage
 * separately reports that the chart was opened.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskSnapshotProvider
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.risks.RiskRatingsScores
import com.tormerio.connect.connect.models.risks.RiskSnapshot
import com.tormerio.connect.connect.models.risks.SmartphoneRiskRequest
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.usage.events.RiskToolEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class RiskSnapshotDialogViewModel(var riskRatingsScores: RiskRatingsScores) {
    init {
        // Injection must run at construction, because loadData reads the lateinit provider and
        // would throw if it were still unset.
        DaggerContainer.connectComponent.inject(this)
    }

    @Inject
    lateinit var riskSnapshotProvider: RiskSnapshotProvider

    var riskSnapshot = VariableWithoutInit<RiskSnapshot>()
    var chartVisibility = Variable(false)
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun loadData() {

        riskSnapshotProvider.getSnapshotRisks(SmartphoneRiskRequest(
                riskRatingsScores.ratingId,
                riskRatingsScores.countryId,
                riskRatingsScores.serviceId
        )).subscribe { res ->
            when (res) {
                is Either.Success -> {
                    // The cast assumes success data is a RiskSnapshot; any other type throws here.
                    // The snapshot is set before visibility, so observers that react to the chart
                    // becoming visible already find data.
                    riskSnapshot.value = res.data as RiskSnapshot
                    chartVisibility.value = true
                }
                is Either.Failure -> {
                    // Failure leaves any earlier snapshot in place and only hides the chart.
                    chartVisibility.value = false
                }
            }
        }.addTo(compositeDisposable)
    }

    fun sendUsage() {
        RiskToolEvent()
                .withEventName(RiskToolEvent.EventName.RiskRatingsOpenChart.value).report()
    }
}
