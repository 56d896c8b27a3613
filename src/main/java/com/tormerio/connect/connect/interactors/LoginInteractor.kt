/*
 * Handles sign-in, sign-out and token refresh using injected credential storage, a cookie store
 * and API fetchers. Both login overloads store a credential, set the basic-auth interceptor's
 * addCredentials flag, and only then call the authorization endpoint, so the flag applies to that
 * request. refreshToken runs refreshes one at a time through RefreshTokenSemaphore: the holder
 * fetches a new OidcToken, logs in with it, saves credentials and releases the semaphore, while
 * other callers wait for that to finish. The lateinit fields are filled in init, so they are ready
 * once the constructor returns.
 */
package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPolly
import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore
import com.tormerio.connect.connect.models.AmazonPollyConfig
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import com.tormerio.connect.connect.network.retrofit.ConnectProxyFetcher
import com.tormerio.connect.connect.network.retrofit.OidcToken
import com.tormerio.connect.connect.network.retrofit.RefreshTokenRequest
import com.tormerio.connect.connect.network.retrofit.TokenFetcher
import io.reactivex.Observable
import java.net.CookieManager
import javax.inject.Inject

class LoginInteractor : ILoginInteractor {

    @Inject
    lateinit var apiFetcher: ApiFetcher

    @Inject
    lateinit var connectProxyFetcher: ConnectProxyFetcher

    @Inject
    lateinit var tokenFetcher: TokenFetcher

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var credentialsService: CredentialsService

    @Inject
    lateinit var refreshTokenSemaphore: RefreshTokenSemaphore

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun logout() {
        credentialsService.removeCredentials()
        // Removes every stored cookie along with the credentials, then clears both filter stores;
        // SearchFiltersInteractor.clearFilters with no section name removes every section's
        // filters.
        cookieManager.cookieStore.removeAll()
        FiltersInteractor.clearFilters()
        SearchFiltersInteractor.clearFilters()
    }

    override fun login(username: String, password: String): Observable<Either> {

        credentialsService.addCredential(username, password)
        DaggerContainer.connectComponent.basicAuthInterceptor.addCredentials = true
        return apiFetcher.authorization().fetch()
    }

    override fun login(token: OidcToken): Observable<Either> {

        credentialsService.addCredential(token)
        DaggerContainer.connectComponent.basicAuthInterceptor.addCredentials = false
        return apiFetcher.authorization().fetch()
    }

    override fun checkAuthType(username: String?): Observable<AuthType> {
        return when {
            // Each branch returns from the function directly, for example null or "  " gives
            // Unknown, "jdoe@corp" gives Oidc and "jdoe" gives Basic.
            username.isNullOrBlank() -> return Observable.just(AuthType.Unknown)
            username.contains("@") -> return Observable.just(AuthType.Oidc)
            else -> return Observable.just(AuthType.Basic)
        }
    }

    override fun refreshToken(blocking: Boolean, key: String?): Observable<Either> {
        return Observable.create<Either> { emitter ->
            // Only one refresh runs at a time; callers that don't get the semaphore wait for it to finish
            val acquired = if (blocking) {
                // Blocking callers wait here until the semaphore is free, while tryAcquire returns
                // false at once if another refresh holds it.
                refreshTokenSemaphore.acquire()
                true
            } else {
                refreshTokenSemaphore.tryAcquire()
            }

            if (acquired) {
                // With no stored token or refresh token, an empty string is sent to the token
                // endpoint.
                getToken(credentialsService.token?.refreshToken ?: "")
                    .subscribe({ token ->
                        (token?.let {
                            credentialsService.addCredential(token)
                            // Logging in with the new token sets addCredentials to false, and
                            // credentials are saved only after the login result has been emitted.
                            login(token)
                                .subscribe {
                                    emitter.onNext(it)
                                    saveCredentials()
                                    emitter.onComplete()
                                    refreshTokenSemaphore.releaseSemaphore()
                                }
                        })
                            ?: run {
                                // Reached when getToken yields null, which covers both a failed
                                // fetch and a success whose data is not an OidcToken.
                                emitter.onNext(Either.Failure(ErrorType.UnauthorizedError))
                                emitter.onComplete()
                                refreshTokenSemaphore.releaseSemaphore()
                            }
                    }, {
                        // A stream error gets the same UnauthorizedError result and still releases
                        // the semaphore, so waiting callers are not left blocked.
                        emitter.onNext(Either.Failure(ErrorType.UnauthorizedError))
                        emitter.onComplete()
                        refreshTokenSemaphore.releaseSemaphore()
                    })
            } else {
                // Callers that lost the race get completion only, with no Either emitted, so
                // subscribers must handle an empty result.
                refreshTokenSemaphore.waitForEnd()
                emitter.onComplete()
            }
        }
    }

    /**
     * Reduces the fetched Either to the OidcToken on success and to null on any failure or other
     * data type.
     */
    private fun getToken(refreshToken: String): Observable<OidcToken?> =
        tokenFetcher.refreshToken(RefreshTokenRequest(refreshToken)).fetch()
            .map { either ->
                when (either) {
                    is Either.Success -> {
                        when (either.data) {
                            is OidcToken -> either.data as OidcToken
                            else -> null
                        }
                    }

                    is Either.Failure -> null
                }
            }

    override fun saveCredentials() {

        // Credentials are persisted before the database prefix is set, in that order.
        credentialsService.saveCredentials()
        credentialsService.setAppDatabasePrefix()
    }

    override fun setIsEntitledToPitchbook(entitled: Boolean) {
        credentialsService.setPitchbookEntitled(entitled)
    }

    override fun initializeAmazonPolly(amazonPollyConfig: AmazonPollyConfig?) {
        VoiceReaderPolly.create(amazonPollyConfig)
    }

    override fun getAuthType(): AuthType = credentialsService.getAuthType()

    override fun clearToken() {
        // Once cleared, a later refreshToken call sends an empty refresh token.
        credentialsService.token = null
    }

    override fun getLoginAndPassword(): Pair<String, String> =
        credentialsService.login to credentialsService.password

    override fun getLoginAndToken(): Pair<String?, OidcToken?> =
        credentialsService.login to credentialsService.token
}
