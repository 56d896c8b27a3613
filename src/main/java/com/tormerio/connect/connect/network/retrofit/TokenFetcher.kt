/*
 * Exchanges a refresh token for a new OidcToken by posting the form-encoded grant fields.
 */
package com.tormerio.connect.connect.network.retrofit

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenFetcher {
    /**
     * Each map entry becomes one form field in the request body.
     */
    @FormUrlEncoded
    @POST("access_token")
    fun refreshToken(@FieldMap params: RefreshTokenRequest): Observable<OidcToken>
}
