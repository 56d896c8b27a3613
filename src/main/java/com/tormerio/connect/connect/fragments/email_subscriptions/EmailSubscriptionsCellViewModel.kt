/*
 * Backs one row of the email subscription list by picking, from the alert subscription at
 * `position` in the list passed in, the entry whose frequency matches this cell. The constructor
 * derives the switch and attachment-option state from that entry. `switch` and `updateAttachments`
 * edit the same list in place and then send the alert's whole subscription list to the provider.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscriptionUpdate
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.email_subscriptions.SubscriptionOption
import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider
import javax.inject.Inject

class EmailSubscriptionsCellViewModel(
    private val alertSubscriptions: ArrayList<AlertSubscription>,
    val position: Int,
    val frequency: Frequency
) {
    /**
     * Taken once at construction, while both update methods re-read `alertSubscriptions[position]`
     * on each call; a position outside the list throws here.
     */
    var alertSubscription: AlertSubscription = alertSubscriptions[position]
    /**
     * These four flags stay false when no entry matches the frequency, so the cell shows an
     * unchecked, disabled switch and attachment option.
     */
    var switchChecked = false
    var switchEnabled = false
    var attachmentsOptionEnabled = false
    var attachmentsOptionChecked = false

    @Inject
    lateinit var emailSubscriptionsProvider: IEmailSubscriptionsProvider

    init {
        val subscription = alertSubscription.subscriptions
            .firstOrNull { it.frequency == frequency }

        if (subscription != null) {
            switchChecked = subscription.isSubscribed
            switchEnabled = true
            // The attachment option is enabled only when the entry carries the `WithAttachments`
            // key, whatever its subscribed state.
            if (subscription.options.containsKey(SubscriptionOption.WithAttachments)) {
                attachmentsOptionEnabled = true
                attachmentsOptionChecked = subscription.options[SubscriptionOption.WithAttachments]!!
            }
        }

        // Injection runs after the state is derived; the provider is only needed by the update
        // methods.
        DaggerContainer.connectComponent.inject(this)
    }

    fun switch(turnOn: Boolean) {
        // The index is looked up again, so the change applies to whatever entry for this frequency
        // is in the list now.
        val subscriptionIndex = alertSubscriptions[position]
            .subscriptions
            .indexOfFirst { it.frequency == frequency }

        // With no entry for this frequency, nothing is changed and no request is sent.
        if (subscriptionIndex < 0)
            return

        alertSubscriptions[position].subscriptions[subscriptionIndex].isSubscribed = turnOn

        // The update carries every subscription of the alert, not only the one just toggled.
        val newSubscription = AlertSubscriptionUpdate(
            alertSubscriptions[position].id,
            alertSubscriptions[position].itemType,
            alertSubscriptions[position].subscriptions)
        emailSubscriptionsProvider.updateSubscription(
            newSubscription
        ) {
            // the update result is not used
        }
    }

    fun updateAttachments(withAtachments: Boolean) {
        val subscriptionIndex = alertSubscriptions[position]
            .subscriptions
            .indexOfFirst { it.frequency == frequency }

        if (subscriptionIndex < 0)
            return

        // Sets the `WithAttachments` value, adding the key if the options map lacks it.
        alertSubscriptions[position]
            .subscriptions[subscriptionIndex]
            .options[SubscriptionOption.WithAttachments] = withAtachments

        // Keeps the cell's own flag in step with the value just written to the list.
        attachmentsOptionChecked = withAtachments

        val newSubscription = AlertSubscriptionUpdate(
            alertSubscriptions[position].id,
            alertSubscriptions[position].itemType,
            alertSubscriptions[position].subscriptions)
        emailSubscriptionsProvider.updateSubscription(
            newSubscription
        ) {
            // the update result is not used
        }
    }
}
