/*
 * Converts an AppAuth TokenResponse into the app's OidcToken by copying its refresh, ID and access
 * tokens.
 */
@file:JvmName("LoginInteractorKt")

package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.network.retrofit.OidcToken
import net.openid.appauth.TokenResponse

fun TokenResponse.toOidcToken(): OidcToken {
    return OidcToken(
        refreshToken = refreshToken,
        idToken = idToken,
        accessToken = accessToken
    )
}
