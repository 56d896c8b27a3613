/*
 * Builds the form fields for an OAuth refresh-token grant, which TokenFetcher sends as a
 * @FieldMap.
 */
package com.tormerio.connect.connect.network.retrofit

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes

import kotlin.collections.HashMap

/**
 * Client id, secret and redirect URL are read from string resources on each construction.
 */
class RefreshTokenRequest(refresh_token: String) : HashMap<String, String>(
    mapOf(
        "client_id" to getStringRes(R.string.client_id),
        "client_secret" to getStringRes(R.string.client_secret),
        "grant_type" to "refresh_token",
        "redirect_url" to getStringRes(R.string.redirect_url),
        "refresh_token" to refresh_token
        )
)
