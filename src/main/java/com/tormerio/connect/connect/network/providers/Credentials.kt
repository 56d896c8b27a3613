/*
 * Formats an OIDC access token as a Bearer Authorization header value.
 */
package com.tormerio.connect.connect.network.providers

import com.tormerio.connect.connect.network.retrofit.OidcToken

object Credentials {
    fun oidcHeader(tokenResponse: OidcToken?) = "Bearer ${tokenResponse?.accessToken ?: ""}"
}
