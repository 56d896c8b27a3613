/*
 * When the stored auth type is OIDC, turns requests whose path has an Authorization segment into a
 * form POST. That POST carries the token's username and id token, the client id and the user info
 * URL, and an Authorization header from Credentials.oidcHeader. All other requests go on
 * unchanged.
 */
package com.tormerio.connect.connect.network.providers

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.interactors.AuthType
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OidcAuthInterceptor(private val credentialsService: CredentialsService) : Interceptor {

    /**
     * Read on each access, so a change of auth type takes effect on the next request.
     */
    private val isActive: Boolean
        get() = credentialsService.getAuthType() == AuthType.Oidc

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val token = credentialsService.token

        val requestBody: RequestBody = FormBody.Builder()
            .add("username", "${token?.username ?: ""}")
            .add("id_token", "${token?.idToken ?: ""}")
            .add("client_id", getStringRes(R.string.client_id))
            .add("userInfoEndpoint", Enviroment.userInfoUrl)
            .build()

        if (isActive && isAuthorizationRequest(request)) {
            var auth = Credentials.oidcHeader(credentialsService.token)
            request = request.newBuilder()
                .header("Authorization", auth)
                .post(requestBody)
                .build()
        } else {
            request = request.newBuilder().build()
        }

        return chain.proceed(request)
    }

    private fun isAuthorizationRequest(request: Request): Boolean {
        val segments = request.url.pathSegments

        // Matches a whole path segment, and case matters: /api/Authorization/login matches, but
        // /api/authorization does not.
        return segments.contains("Authorization")
    }
}
