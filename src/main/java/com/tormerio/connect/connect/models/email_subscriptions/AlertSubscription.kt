/*
 * Describes one alert item read from JSON: its id and AlertType, its Subscription entries, title
 * texts, source, group, optional workbench type and the ids of the emails that include it.
 */
package com.tormerio.connect.connect.models.email_subscriptions

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so two instances are equal only if they are the
 * same object.
 */
class AlertSubscription(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ItemType")
    val itemType: AlertType,
    @SerializedName("Subscriptions")
    val subscriptions: List<Subscription>,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Source")
    val source: String,
    @SerializedName("StandaloneTitle")
    val standaloneTitle: String,
    @SerializedName("Group")
    val group: String,
    @SerializedName("WorkbenchItemType")
    val workbenchItemType: String?,
    @SerializedName("IncludedInEmails")
    val includedInEmails: List<Int>
)
