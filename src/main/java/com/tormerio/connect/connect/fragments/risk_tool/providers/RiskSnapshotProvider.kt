/*
 * Exposes the smartphone risk snapshot request as an Observable<Either>, which the caller must
 * subscribe to.
 */
package com.tormerio.connect.connect.fragments.risk_tool.providers

import com.tormerio.connect.connect.models.risks.SmartphoneRiskRequest
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable

class RiskSnapshotProvider(private val apiFetcher: ApiFetcher) {

    fun getSnapshotRisks(request: SmartphoneRiskRequest): Observable<Either> =
            apiFetcher.getRiskSnapshot(request).fetch()

}
