/*
 * Sends usage events two ways: ConnectUsageEvents are converted to maps and posted to the API
 * under one "UsageEvents" key, with the outcome printed; FirebaseUsageEvents are logged to
 * Firebase Analytics with their parameters copied into a Bundle. Construction injects apiFetcher
 * and fetches the analytics instance from the app context, so both are ready before any send.
 */
package com.tormerio.connect.connect.providers

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.IPadResult
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import com.tormerio.connect.connect.usage.ConnectUsageEvent
import com.tormerio.connect.connect.usage.toConnectEvent
import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UsageProvider
{
    // Nullable, so the Firebase calls below use safe calls.
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var apiFetcher: ApiFetcher

    // Keeps only the newest sendConnectUsage subscription; each call replaces the reference.
    var disposable: Disposable? = null

    init
    {
        DaggerContainer.connectComponent.inject(this)

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ConnectApp.context)
    }

    fun sendConnectUsage(connectUsageEvents: List<ConnectUsageEvent>)
    {
        val events = mutableListOf<HashMap<String, Any>>()

        for (event in connectUsageEvents)
        {
            events.add(event.toConnectEvent())
        }

        // Body shape is one key mapping to the list of event maps; an empty input list still sends
        // the key with an empty list.
        val fetch = HashMap<String, List<HashMap<String, Any>?>>()
        fetch["UsageEvents"] = events

        // The cast matches the nullable generic parameter type of sendConnectUsage.
        val request = apiFetcher.sendConnectUsage(fetch as HashMap<String?, List<HashMap<String?, Any?>?>?>).fetch()
        disposable = request.subscribe {
            when (it)
            {
                is Either.Success ->
                    print("Connect Usage Sent Success: ${(it.data as IPadResult).operationResult.operationMessage}")
                is Either.Failure ->
                    print("Connect Usage Not Send Error: ${it.error}")
            }
        }
    }

    fun sendFirebaseUsage(events: List<FirebaseUsageEvent>)
    {
        for (event in events)
        {
            // One debug log line per event under tag "FA_Event", written before the event is sent.
            Log.d("FA_Event", "${event.eventName}: ${event.parameters}")
            mFirebaseAnalytics?.logEvent(event.eventName, event.parameters.toBundle())
        }
    }

    fun setUserId(userId: String)
    {
        mFirebaseAnalytics?.setUserId(userId)
    }

    /**
     * using extension function for firebase usage
     * firebase wants bundles as its parameters
     */
    fun HashMap<String, Any>.toBundle(): Bundle
    {
        // Only Float, Double, Int and String values are copied; any other type, such as Long or
        // Boolean, is dropped, so a map holding count=3 and flag=true yields a Bundle with only
        // count.
        return Bundle().also { b ->
            map { (k, v) ->
                when (v)
                {
                    is Float -> b.putFloat(k, v)
                    is Double -> b.putDouble(k, v)
                    is Int -> b.putInt(k, v)
                    is String -> b.putString(k, v)
                }
            }
        }
    }
}
