/*
 * The subscription state for one Frequency: whether it is subscribed, plus a Boolean flag per
 * option.
 */
package com.tormerio.connect.connect.models.email_subscriptions

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Data class equality compares the frequency, the flag and the contents of the options map.
 */
data class Subscription(
    @SerializedName("Frequency")
    val frequency: Frequency,
    @SerializedName("IsSubscribed")
    var isSubscribed: Boolean,
    @SerializedName("Options")
    var options: HashMap<SubscriptionOption, Boolean>
)
