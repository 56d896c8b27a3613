/*
 * Gets a risk profile score from a URL and sends the result to one of two callbacks. The call's
 * result is wrapped by fetch() into a stream of Either values, and this class subscribes to it. A
 * success is passed to callback as a RiskProfileResponse, and a failure's ErrorType goes to
 * callbackError.
 */
package com.tormerio.connect.connect.activities.map

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.map.RiskProfileResponse
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class RiskProfileProvider @Inject constructor(private var apiFetcher: ApiFetcher) {

    /**
     * Holds every subscription made by getRiskProfileScore, so disposing it stops results that
     * have not yet been delivered.
     */
    var compositeDisposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun getRiskProfileScore(url: String,
                            callback: (RiskProfileResponse) -> Unit,
                            callbackError: (ErrorType) -> Unit) {

        val riskProfileScore = apiFetcher.getRiskProfileScore(url)
        val either = riskProfileScore.fetch()
        // Callbacks run on whatever thread the stream returned by fetch() delivers on.
        either.subscribe { either1 ->
            when (either1) {
                is Either.Success -> {
                    val riskProfileResponse = either1.data as RiskProfileResponse
                    callback(riskProfileResponse)
                }
                is Either.Failure -> {
                    callbackError(either1.error)
                }
            }
        }.addTo(compositeDisposable)
    }
}
