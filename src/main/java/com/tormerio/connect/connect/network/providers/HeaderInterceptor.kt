/*
 * Adds a platform header and a User-Agent header to every outgoing request. For requests that are
 * not GET and go to one of the app's own hosts, it also copies an XSRF token from the default
 * cookie store into a header. intercept builds the new request. getXsrfToken uses isConnectRequest
 * and isModifyingRequest to decide whether a token is looked up at all.
 */
package com.tormerio.connect.connect.network.providers

import com.tormerio.connect.connect.helpers.UserAgentHelper
import java.net.CookieManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var newRequest = chain.request()
        // header() replaces any existing value with the same name. When getXsrfToken returns null,
        // conditionalHeader leaves the token header off.
        newRequest = newRequest!!.newBuilder()
            .header("X-Requested-Mobile-Platform", "Android")
            .header("User-Agent", UserAgentHelper.userAgentValue)
            .conditionalHeader("x-connect-xsrf-token", getXsrfToken(newRequest))
            .build()

        return chain.proceed(newRequest)
    }

    private fun getXsrfToken(request: Request): String? {
        if (isConnectRequest(request) && isModifyingRequest(request)) {
            // Reads from the process-wide default CookieHandler, which must be a CookieManager for
            // this cast to succeed.
            val cookieManager = CookieManager.getDefault() as CookieManager
            val cookieStore = cookieManager.cookieStore
            val url = request.url.toUri()
            val cookies = cookieStore.get(url)
            // Matches on a case-insensitive name prefix and takes the first matching cookie. When
            // no cookie matches, the result is null.
            val xsrfTokenCookie = cookies.find {
                it.name.startsWith(
                    "CONNECT-XSRF-TOKEN",
                    true
                )
            }
            return xsrfTokenCookie?.value
        }

        return null
    }

    private fun isModifyingRequest(request: Request): Boolean {
        // Any method other than GET counts, including HEAD and OPTIONS.
        return request.method != "GET"
    }

    private fun isConnectRequest(request: Request?): Boolean {
        // A null request becomes the string "null", which matches none of the prefixes.
        val path = request?.url.toString()

        return path.startsWith(Enviroment.baseUrl) ||
                path.startsWith(Enviroment.webBaseUrl) ||
                path.startsWith(Enviroment.mapServiceUrl)
    }
}
