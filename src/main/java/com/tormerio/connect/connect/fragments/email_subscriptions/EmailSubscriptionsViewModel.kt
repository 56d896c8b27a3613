/*
 * Loads the email subscriptions through the provider and publishes the outcome in three observable
 * holders that the fragment subscribes to. `loadData` marks loading first. The provider then calls
 * either the first callback with an `ErrorType` or the second with the list. Both callbacks clear
 * loading before publishing their result.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import javax.inject.Inject

class EmailSubscriptionsViewModel : ViewModel(), AppScreenUsageSending {
    /**
     * Identifies this screen for the app's screen usage reporting.
     */
    override var usageScreenId: UsageScreenId = UsageScreenId.EmailSubscriptions

    @Inject
    lateinit var emailSubscriptionsProvider: IEmailSubscriptionsProvider

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    val isLoading = VariableWithoutInit<Boolean>()
    val errorType = VariableWithoutInit<ErrorType>()
    var emailSubscriptions = VariableWithoutInit<ArrayList<AlertSubscription>>()

    fun loadData() {
        // Set before the request so that observers see loading start ahead of any result.
        isLoading.value = true
        emailSubscriptionsProvider.getSubscriptions(
            {
                // Loading is cleared before the error is published, so an observer of the error
                // sees the finished state.
                isLoading.value = false
                errorType.value = it
            },
            {
                isLoading.value = false
                emailSubscriptions.value = it
            }
        )
    }
}
