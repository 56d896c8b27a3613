/*
 * Pairs a notification token with an enabled flag held as a string that defaults to "false".
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

data class NotificationsTokenRequest(
    @SerializedName(value = "token")
    var token: String = "",
    @SerializedName(value = "areNotificationsEnabled")
    var areNotificationsEnabled: String = "false"
)
