/*
 * Fetches the risk-rating tabs for a request and hands the outcome to one of two callbacks. The
 * subscription is added to the public compositeDisposable, so disposing that container stops any
 * pending delivery.
 */
package com.tormerio.connect.connect.fragments.risk_tool.providers

import com.tormerio.connect.connect.models.requests.RiskRatingsRequest
import com.tormerio.connect.connect.models.risks.RiskRatingsTab
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RiskRatingsProvider(private val apiFetcher: ApiFetcher) {
    var compositeDisposable = CompositeDisposable()

    /**
     * Exposes the raw response stream; the public overload below is the only caller and turns it
     * into callbacks.
     */
    private fun getAvailableRisks(request: RiskRatingsRequest): Observable<Either> =
            apiFetcher.getAvailableRisks(request).fetch()

    fun getAvailableRisks(request: RiskRatingsRequest, callbackError: (ErrorType) -> Unit, callback: (List<RiskRatingsTab>) -> Unit) {
        getAvailableRisks(request)
                .subscribe {
                    // A success casts its data to the tab list, and a failure passes on its error
                    // type. Any other result invokes neither callback.
                    if (it is Either.Success) {
                        callback.invoke(it.data as List<RiskRatingsTab>)
                    } else if (it is Either.Failure) {
                        callbackError.invoke(it.error)
                    }
                }
                .addTo(compositeDisposable)
    }

}
