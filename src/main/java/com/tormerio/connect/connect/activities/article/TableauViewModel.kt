/*
 * Prepares authorization for web content, choosing OIDC or Basic mode from CredentialsService. It
 * produces either an OkHttp Request for the Authorization endpoint or a URL plus a form-body
 * string for that same endpoint. Because both forms target authUrl, callers can detect requests to
 * that endpoint with isAuthorizationRequest and answer them with one of these builders.
 * credentialsService is injected in init, so no auth method can be used before construction
 * finishes.
 */
package com.tormerio.connect.connect.activities.article

import android.webkit.WebResourceRequest
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.connect.network.providers.Enviroment
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody

class TableauViewModel(
    shouldOverrideUrlLoading: Boolean = false
) : InfogramViewModel(shouldOverrideUrlLoading) {
    @Inject
    lateinit var credentialsService: CredentialsService

    /**
     * Every request and post-data pair built here targets this endpoint.
     */
    private val authUrl = Enviroment.baseUrl + "Authorization"
    var isAuthorized = false

    init {
        // Fills the lateinit credentialsService; reading it before this runs would throw.
        DaggerContainer.connectComponent.inject(this)
    }

    fun adjustUrl() {
        if (!url.startsWith("https")) {
            url = "https:${url}"
        }
    }
    fun getAuthorizationData() = if(isAuthorizationTypeOidc()) getOidcAuthorizationData() else getBasicAuthorizationData()

    /**
     * Matches only a path segment equal to Authorization: /api/Authorization matches, but
     * /api/Authorizations does not. A null request or url yields false.
     */
    fun isAuthorizationRequest(request: WebResourceRequest?) = request?.url?.pathSegments?.contains("Authorization") ?: false
    /**
     * OIDC sends a POST with the token fields as a form body. Any other auth type falls back to
     * Basic, which sets no body and so goes out as a GET.
     */
    fun getRequestWithAuthorizationHeader() : Request {
        return if(credentialsService.getAuthType() == AuthType.Oidc) {
            getRequestWithOidcAuthorizationHeader()
        } else {
            getRequestWithBasicAuthorizationHeader()
        }
    }
    fun isAuthorizationTypeOidc() = credentialsService.getAuthType() == AuthType.Oidc

    private fun getRequestWithBasicAuthorizationHeader(): Request {
        // Builds the Basic header value from the stored login and password.
        val credential = Credentials.basic(
            credentialsService.login, credentialsService.password
        )
        return Request.Builder()
            .url(authUrl)
            .header("Authorization", credential)
            .header("origin", Enviroment.webBaseUrl)
            .build()
    }

    private fun getRequestWithOidcAuthorizationHeader(): Request {
        val oidcToken  = credentialsService.token
        // A missing token still produces every field, with empty username and id_token values.
        val body : RequestBody = FormBody.Builder()
            .add("username", oidcToken?.username ?: "")
            .add("id_token", oidcToken?.idToken ?: "")
            .add("client_id", getStringRes(R.string.client_id))
            .add("userInfoEndpoint", Enviroment.userInfoUrl)
            .build()


        val credential = com.tormerio.connect.connect.network.providers.Credentials.oidcHeader(credentialsService.token)

        return Request.Builder()
            .url(authUrl)
            .header("Authorization", credential)
            .header("origin", Enviroment.webBaseUrl)
            .post(body)
            .build()
    }


    /**
     * Carries the same four fields as the OIDC form body, but as a hand-built urlencoded string
     * with each value percent-encoded as UTF-8.
     */
    private fun getOidcAuthorizationData(): Pair<String, String> {
        val oidcToken  = credentialsService.token

        val postData = "" +
            "username=${URLEncoder.encode(oidcToken?.username ?: "", "UTF-8")}" +
            "&id_token=${URLEncoder.encode(oidcToken?.idToken ?: "", "UTF-8")}" +
            "&client_id=${URLEncoder.encode(getStringRes(R.string.client_id), "UTF-8")}" +
            "&userInfoEndpoint=${URLEncoder.encode(Enviroment.userInfoUrl, "UTF-8")}"

        return Pair(authUrl, postData)
    }

    private fun getBasicAuthorizationData(): Pair<String, String> {
        // Basic mode has no body to send, so only the URL is meaningful.
        return Pair(authUrl, "")
    }
}
