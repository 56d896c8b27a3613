/*
 * Callback contract for email alert subscriptions, implemented by EmailSubscriptionsProvider: two
 * list loads with separate error and result callbacks, and an update.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscriptionUpdate
import com.tormerio.connect.connect.network.events.ErrorType

import java.util.ArrayList

interface IEmailSubscriptionsProvider {
    fun getSubscriptions(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<AlertSubscription>) -> Unit
    )

    fun getMySubscriptions(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<AlertSubscription>) -> Unit
    )

    /**
     * Has no error callback; in EmailSubscriptionsProvider a failed update is reported as
     * onSuccess(false).
     */
    fun updateSubscription(
        alertSubscriptionUpdate: AlertSubscriptionUpdate,
        onSuccess: (Boolean) -> Unit
    )
}
