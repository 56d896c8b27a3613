/*
 * Asks the server whether the user counts as a China user and passes a successful Boolean answer
 * to the caller's onSuccess callback.
 */
package com.tormerio.connect.connect.providers

import android.annotation.SuppressLint
import android.util.Log
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable

@SuppressLint("CheckResult")
class IsChinaUserProvider(private var apiFetcher: ApiFetcher) {

    fun isChinaUser(onSuccess: (Boolean) -> Unit) {
        val apiRequest: Observable<Either> = apiFetcher.isChinaUser().fetch()
        // Not kept: the request ends after its one answer, so nothing is left to dispose.
        apiRequest.subscribe {
            // On failure only a debug log is written and onSuccess is not called, so the caller
            // gets no signal that the request failed.
            when (it) {
                is Either.Success -> onSuccess(it.data as Boolean)
                is Either.Failure -> Log.d(
                    "IsChinaUserProvider",
                    "Cannot fetch is china user! Error: ${it.error}"
                )
            }
        }
    }
}
