/*
 * Holds the display state of one subscription row for one frequency and writes the user's changes
 * back. Construction reads the item at position and finds its first subscription entry with a
 * matching frequency. It derives the switch and option flags from that entry; with no such entry,
 * every flag stays false and the switch is hidden. Each update method finds that entry again,
 * changes it in the shared list, and sends the item's whole subscriptions list to the injected
 * provider with an empty callback.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscriptionUpdate
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.email_subscriptions.SubscriptionOption
import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider

import javax.inject.Inject

class MyEmailSubscriptionsCellViewModel(private val alertSubscriptions: ArrayList<AlertSubscription>,
                                        val position: Int,
                                        val frequency: Frequency) {

    var separateMailOptionEnabled = false
    var separateMailOptionChecked = false
    var attachmentsOptionEnabled = false
    var attachmentsOptionChecked = false

    var switchChecked = false
    var switchEnabled = false

    /**
     * This is set by the inject call at the end of init, so it is ready before any update method
     * can run.
     */
    @Inject lateinit var emailSubscriptionsProvider: IEmailSubscriptionsProvider
    var alertSubscription : AlertSubscription

    init {
        alertSubscription = alertSubscriptions[position]

        val subscriptionFrequency = alertSubscription.subscriptions.firstOrNull { subscription -> subscription.frequency == this.frequency }
        subscriptionFrequency?.let {
            switchChecked = it.isSubscribed
            switchEnabled = true

            // Send-separately is offered only for Daily and attachments only for Immediate. The
            // stored option value must be a Boolean, or the cast throws.
            if (it.options.containsKey(SubscriptionOption.SendSeparately) && frequency == Frequency.Daily) {
                separateMailOptionEnabled = true
                separateMailOptionChecked = (it.options[SubscriptionOption.SendSeparately]) as Boolean
            }

            if (it.options.containsKey(SubscriptionOption.WithAttachments) && frequency == Frequency.Immediate) {
                attachmentsOptionEnabled = true
                attachmentsOptionChecked = (it.options[SubscriptionOption.WithAttachments]) as Boolean
            }
        }

        DaggerContainer.connectComponent.inject(this)
    }

    fun switch(checked: Boolean) {
        // Returns without contacting the provider when the item has no entry for this frequency.
        // In that case switchEnabled was false and the switch is hidden.
        val index = alertSubscriptions[position].subscriptions.indexOfFirst{ subscription -> subscription.frequency == frequency }
        if (index < 0) {
            return
        }

        alertSubscriptions[position].subscriptions[index].isSubscribed = checked
        // The update carries every frequency's entry for the item, not just the changed one.
        val alertSubscriptionUpdate = AlertSubscriptionUpdate(alertSubscriptions[position].id , alertSubscriptions[position].itemType, alertSubscriptions[position].subscriptions)
        emailSubscriptionsProvider.updateSubscription(alertSubscriptionUpdate) { }
    }

    fun updateSendSeparately(sendSeparately: Boolean) {
        val index = alertSubscriptions[position].subscriptions.indexOfFirst { subscription -> subscription.frequency == frequency }
        if (index < 0) {
            return
        }

        alertSubscriptions[position].subscriptions[index].options[SubscriptionOption.SendSeparately] = sendSeparately
        // Keeping this field in step makes the next dialog open with the new choice preselected.
        this.separateMailOptionChecked = sendSeparately
        val alertSubscriptionUpdate =  AlertSubscriptionUpdate(alertSubscriptions[position].id, alertSubscriptions[position].itemType, alertSubscriptions[position].subscriptions)
        emailSubscriptionsProvider.updateSubscription(alertSubscriptionUpdate) { }
    }

    fun updateAttachments(withAttachments: Boolean) {
        val index = alertSubscriptions[position].subscriptions.indexOfFirst { subscription -> subscription.frequency == frequency }
        if (index < 0) {
            return
        }

        alertSubscriptions[position].subscriptions[index].options[SubscriptionOption.WithAttachments] = withAttachments
        // The attachments dialog reads this field when it is built, so it must match the value
        // just stored.
        this.attachmentsOptionChecked = withAttachments
        val alertSubscriptionUpdate = AlertSubscriptionUpdate(alertSubscriptions[position].id, alertSubscriptions[position].itemType, alertSubscriptions[position].subscriptions)
        emailSubscriptionsProvider.updateSubscription(alertSubscriptionUpdate) { }
    }
}
