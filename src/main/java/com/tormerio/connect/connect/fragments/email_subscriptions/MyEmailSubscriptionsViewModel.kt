/*
 * Holds the email subscriptions screen's loading flag, last error and subscription list as
 * observable values. The fragment subscribes to all three. Injection in init makes the provider
 * usable as soon as the view model exists. loadData raises isLoading, and the provider's callback
 * either publishes an error or a new list.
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

class MyEmailSubscriptionsViewModel : ViewModel(), AppScreenUsageSending {
    @Inject
    lateinit var emailSubscriptionsProvider: IEmailSubscriptionsProvider

    /**
     * Identifies this screen for usage reporting through AppScreenUsageSending.
     */
    override var usageScreenId: UsageScreenId? = UsageScreenId.MyEmailSubscriptions

    val isLoading = VariableWithoutInit<Boolean>()
    val errorType = VariableWithoutInit<ErrorType>()
    var emailSubscriptions = VariableWithoutInit<ArrayList<AlertSubscription>>()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * In each callback, isLoading is set to false before the error or list is published. Loading
     * observers therefore see the reload finish before the result arrives.
     */
    fun loadData() {
        isLoading.value = true

        emailSubscriptionsProvider.getMySubscriptions(
            callbackError = {
                isLoading.value = false
                errorType.value = it
            },
            callback = { usersAlerts ->
                isLoading.value = false
                emailSubscriptions.value = usersAlerts
            }
        )
    }
}
