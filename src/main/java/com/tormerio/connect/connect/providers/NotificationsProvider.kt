/*
 * Sends the device's push notification token to the server, together with whether the main
 * notification channel is enabled. It records the time of each successful send in the default
 * shared preferences. sendTokenIfNeeded reads that stored time to decide whether to call
 * sendToken. The success handler of sendToken then writes the new time through saveTokenDateSent.
 */
package com.tormerio.connect.connect.providers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.helpers.INotificationHelper
import com.tormerio.connect.connect.models.IPadResult
import com.tormerio.connect.connect.models.requests.NotificationsTokenRequest
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

class NotificationsProvider @Inject constructor(
    private var apiFetcher: ApiFetcher,
    private val notificationHelper: INotificationHelper
) : INotificationsProvider {

    /**
     * Keeps only the most recent send subscription.
     */
    var disposable : Disposable? = null
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        ConnectApp.context)

    private val tokenDateSentKey = "notificationTokenDateSentKey"
    private val numOfDaysBetweenTokenSent: Long = 1
    /**
     * Because this is true, any stored send time leads to a send, and the day check in
     * sendTokenIfNeeded never decides the outcome.
     */
    private val shouldSendAlways = true

    override fun sendTokenIfNeeded(token: String, context: Context) {
        val today = Date()
        val tokenDateSent = getTokenDateSent()
        // No stored time means the token has never been sent successfully, so it is sent now.
        if (tokenDateSent == null) {
            sendToken(token, context)
        }
        else if (shouldSendAlways || getDaysDifference(today, tokenDateSent) >= numOfDaysBetweenTokenSent) {
            sendToken(token, context)
        }
    }

    private fun saveTokenDateSent() {
        val today = Date()
        val editor = prefs.edit()
        editor.putLong(tokenDateSentKey, today.time)
        editor.apply()
    }

    private fun getTokenDateSent() : Date? {
        // 0 is the default for a missing key and is treated as never sent.
        val timeInMilliseconds = prefs.getLong(tokenDateSentKey, 0)
        return when (timeInMilliseconds) {
            0L -> null
            else -> Date(timeInMilliseconds)
        }
    }

    private fun sendToken(token: String, context: Context) {
        // The enabled state is sent as the text "true" or "false".
        val notificationsResource = NotificationsTokenRequest(token, areNotificationsEnabled(context))
        disposable = apiFetcher.sendNotificationToken(notificationsResource).fetch().subscribe {
            when (it) {
                is Either.Success -> {
                    val notificationResult = it.data as IPadResult
                    print("Notifications Token Sent -> Success: ${notificationResult.operationResult.operationMessage}")
                    // The send time is stored only on success, so a failed send leaves the
                    // previous time in place.
                    saveTokenDateSent()
                }
                is Either.Failure -> {
                    print("Notifications Token Not Send -> Error: ${it.error}")
                }
            }
        }
    }

    private fun areNotificationsEnabled(context: Context): String {
        return if (notificationHelper.isNotificationMainChannelEnabled(context)) "true" else "false"
    }

    companion object {
        /**
         * Counts whole days between the two dates in either order and rounds down. For example,
         * times 36 hours apart give 129600000 ms / 86400000 = 1. If either date is null, the
         * result is 0.
         */
        fun getDaysDifference(d1: Date?, d2: Date?): Long {
            return if (d1 != null && d2 != null) {
                val diff = abs(d1.time - d2.time)
                diff / (24 * 60 * 60 * 1000)
            } else {
                0
            }
        }
    }
}
