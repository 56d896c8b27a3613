/*
 * A reduced AlertSubscription with only id, item type and subscriptions, using the same JSON keys.
 */
package com.tormerio.connect.connect.models.email_subscriptions

import com.google.gson.annotations.SerializedName

class AlertSubscriptionUpdate(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ItemType")
    val itemType: AlertType,
    @SerializedName("Subscriptions")
    val subscriptions: List<Subscription>
)
