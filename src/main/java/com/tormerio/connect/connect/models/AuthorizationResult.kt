/*
 * Gson-mapped model pairing a result string and Boolean flag with an AmazonPollyConfig nested
 * under its own key.
 */
package com.tormerio.connect.connect.models

import com.google.gson.annotations.SerializedName

data class AuthorizationResult(
        @SerializedName("Result")
        val result: String,
        @SerializedName("IsEntitledToPitchbook")
        val isEntitledToPitchbook: Boolean,
        @SerializedName("AmazonPollyConfig")
        val amazonPollyConfig: AmazonPollyConfig
)
