/*
 * Requests analyst details by id through the API fetcher and sends the result to one of two
 * callbacks: the analyst data on success, or the error type on failure.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.document.AnalystDetailsData
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class AnalystProvider(private var apiFetcher: ApiFetcher) : IAnalystProvider {

    var disposable: Disposable? = null

    override fun getAnalystDetails(id: String, callbackError: (ErrorType) -> Unit, callback: (AnalystDetailsData) -> Unit) {
        val observable = getAnalystDataRequest(id)

        // The subscription from the most recent call is kept so that a caller can dispose it. Each
        // new call overwrites the previous reference.
        this.disposable = observable.subscribe {
            // The success payload is cast to AnalystDetailsData, so a payload of any other type
            // throws inside the subscriber.
            when (it) {
                is Either.Success -> callback(it.data as AnalystDetailsData)
                is Either.Failure -> callbackError(it.error)
            }
        }
    }

    private fun getAnalystDataRequest(id: String): Observable<Either> {
        return apiFetcher.getAnalystDetailsData(id).fetch()
    }

}
