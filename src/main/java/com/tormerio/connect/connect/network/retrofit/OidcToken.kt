/*
 * Holds the token set returned by the token endpoint, with Gson mapping the snake_case JSON keys,
 * and derives the username from the ID token's email claim.
 */
package com.tormerio.connect.connect.network.retrofit

import com.auth0.android.jwt.JWT
import com.google.gson.annotations.SerializedName

data class OidcToken(
        @SerializedName("refresh_token")
        val refreshToken: String?,
        @SerializedName("id_token")
        val idToken: String?,
        @SerializedName("access_token")
        val accessToken: String?
){
        /**
         * Decodes idToken anew on every read. A null token or a missing email claim yields an
         * empty string.
         */
        val username get() = idToken?.let { JWT(it).getClaim("email").asString() } ?: ""
}
