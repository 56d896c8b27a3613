/*
 * Adds HTTP Basic credentials when the user's auth type is Basic. The header goes on the first
 * request after creation or reset, and afterwards only when no cookie is stored for a request to
 * the main API URL. Once the first response stores a session cookie, later requests rely on that
 * cookie instead.
 */
package com.tormerio.connect.connect.network.providers

import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.interactors.AuthType
import java.io.IOException
import java.net.CookieManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicAuthInterceptor(private val credentialsService: CredentialsService): Interceptor {

    /**
     * Starts true so the first active request always carries credentials, and is set false once
     * they are sent. Setting it true again forces the header onto the next request.
     */
    var addCredentials = true

    // Credentials are sent again when no cookies are stored for an API URL
    private fun needsCookies(request: Request): Boolean {
        if (request.url.toString().startsWith(Enviroment.baseUrl)) {
            val cookieManager = CookieManager.getDefault() as CookieManager
            return cookieManager.cookieStore.get(request.url.toUri()).isEmpty()
        }
        return false
    }

    fun isActive(): Boolean {
        return credentialsService.authType == AuthType.Basic
    }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest =
                if (isActive() && (addCredentials || needsCookies(originalRequest))) {
                    // Fully qualified because this package's own Credentials object would
                    // otherwise shadow okhttp3.Credentials.
                    val credentials = okhttp3.Credentials.basic(credentialsService.login, credentialsService.password)
                    val request = originalRequest.newBuilder()
                            .header("Authorization", credentials)
                            .build()
                    addCredentials = false
                    request
                } else
                    originalRequest.newBuilder().build()

        return chain.proceed(newRequest)
    }

}
