/*
 * Pairs an account API key with a username under Gson keys; both default to null.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class IsSamRequest(
    @SerializedName("AccountApiKey") var accountApiKey: String? = null,
    @SerializedName("Username") var username: String? = null
)
