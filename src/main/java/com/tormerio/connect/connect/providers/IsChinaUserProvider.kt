package com.tormerio.connect.connect.providers

import android.annotation.SuppressLint
import android.util.Log
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@SuppressLint("CheckResult")
class IsChinaUserProvider(private var apiFetcher: ApiFetcher) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * onSuccess runs only on a successful fetch. A failure is only logged, so the caller receives
     * no callback at all.
     */
    fun isChinaUser(onSuccess: (Boolean) -> Unit) {
        val apiRequest: Observable<Either> = apiFetcher.isChinaUser().fetch()
        apiRequest.subscribe {
            when (it) {
                is Either.Success -> onSuccess(it.data as Boolean)
                is Either.Failure -> Log.d(
                    "IsChinaUserProvider",
                    "Cannot fetch is china user! Error: ${it.error}"
                )
            }
        }.addTo(compositeDisposable)
    }
}
