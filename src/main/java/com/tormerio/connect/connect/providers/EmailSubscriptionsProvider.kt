/*
 * Wraps the API fetcher's email-alert subscription calls in callback-style methods. Each public
 * method gets an Observable<Either> from a private fetcher, subscribes to it, casts the Success
 * data to the expected type or passes the Failure error on, and adds the subscription to one
 * shared CompositeDisposable. The two list loads differ only in the onlySubscribed flag and scope
 * sent to the API. The update reports its outcome as a single Boolean.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscriptionUpdate
import com.tormerio.connect.connect.models.email_subscriptions.SubscriptionScope
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import android.util.Log

import java.util.ArrayList

class EmailSubscriptionsProvider(private var apiFetcher: ApiFetcher) : IEmailSubscriptionsProvider {
    /**
     * Collects the subscription of each request this provider starts.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getSubscriptions(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<AlertSubscription>) -> Unit
    ) {

        // onlySubscribed=false, so the list covers all standard alerts, including those the user
        // is not subscribed to.
        fetchEmailSubscriptions(onlySubscribed = false, scope = SubscriptionScope.AllStandardAlerts)
            .subscribe { either ->
                when (either) {
                    is Either.Success -> {
                        // The cast checks only that the data is an ArrayList at runtime, because
                        // the element type is erased; the subscriber throws ClassCastException if
                        // the data is anything else.
                        callback(either.data as ArrayList<AlertSubscription>)
                    }
                    is Either.Failure ->
                        callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    override fun getMySubscriptions(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<AlertSubscription>) -> Unit
    ) {

        // onlySubscribed=true with the wider AllAlerts scope, so only the user's own subscriptions
        // come back, drawn from every alert rather than the standard set.
        fetchEmailSubscriptions(onlySubscribed = true, scope = SubscriptionScope.AllAlerts)
            .subscribe { either ->
                when (either) {
                    is Either.Success -> {
                        callback(either.data as ArrayList<AlertSubscription>)
                    }
                    is Either.Failure ->
                        callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    override fun updateSubscription(
        alertSubscriptionUpdate: AlertSubscriptionUpdate,
        onSuccess: (Boolean) -> Unit
    ) {
        // On failure the error goes to the debug log and onSuccess is called with false, so callers
        // can restore their state.
        updateEmailAlertsSubscriptions(alertSubscriptionUpdate).subscribe { either ->
            when (either) {
                is Either.Success -> {
                    // The Success payload is cast to Boolean, so the caller sees the server's own
                    // true or false and not just the absence of an error.
                    onSuccess(either.data as Boolean)
                }
                is Either.Failure -> {
                    Log.d(
                        "UpdateEmailSubscription",
                        "Cannot update email subscription, error: ${either.error}"
                    )
                    onSuccess(false)
                }
            }
        }.addTo(compositeDisposable)
    }

    //Fetchers
    private fun fetchEmailSubscriptions(
        onlySubscribed: Boolean,
        scope: SubscriptionScope
    ): Observable<Either> {
        // fetch() turns the API call into an Observable<Either>, which the public methods split
        // into Success and Failure.
        return apiFetcher.getEmailAlertsSubscriptions(onlySubscribed = onlySubscribed, scope = scope)
            .fetch()
    }

    /**
     * Same pattern as fetchEmailSubscriptions, but for the update request; its Success data is
     * read as a Boolean.
     */
    private fun updateEmailAlertsSubscriptions(alertSubscriptionUpdate: AlertSubscriptionUpdate): Observable<Either> {
        return apiFetcher.updateEmailAlertsSubscriptions(alertSubscriptionUpdate)
            .fetch()
    }
}
