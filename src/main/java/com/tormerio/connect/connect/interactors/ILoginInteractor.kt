/*
 * Contract for signing in with a username and password or with an OIDC token, and for finding and
 * storing the auth type. It also covers refreshing and clearing tokens and reading saved
 * credentials. Network results arrive as Observables of Either.
 */
package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.models.AmazonPollyConfig
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.retrofit.OidcToken
import io.reactivex.Observable

interface ILoginInteractor {
    fun logout()
    fun login(username: String, password: String): Observable<Either>
    fun login(token: OidcToken): Observable<Either>
    fun checkAuthType(username: String?): Observable<AuthType>

    /**
     * With blocking false, a caller that finds a refresh already running completes without a value.
     */
    fun refreshToken(blocking: Boolean, key: String? = null): Observable<Either>
    fun saveCredentials()
    fun setIsEntitledToPitchbook(entitled: Boolean)
    fun initializeAmazonPolly(amazonPollyConfig: AmazonPollyConfig?)
    fun getAuthType(): AuthType
    fun clearToken()
    /**
     * Both parts are non-null strings, unlike getLoginAndToken, where either part may be null.
     */
    fun getLoginAndPassword(): Pair<String, String>
    fun getLoginAndToken(): Pair<String?, OidcToken?>
}
