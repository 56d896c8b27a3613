/*
 * Picks cache behaviour per request based on connectivity. When online, it fetches from the
 * network and marks the response as cacheable for 10 minutes. When offline, it asks OkHttp's cache
 * for a stored response only.
 */
package com.tormerio.connect.connect.network.providers

import android.content.Context
import com.tormerio.connect.connect.network.extensions.checkInternetConnection
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(var context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (checkInternetConnection(context)) {
            val originalResponse = chain.proceed(chain.request())
            val cacheControl = CacheControl.Builder()
                    .maxAge(600, TimeUnit.SECONDS)
                    .build()
            originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl.toString())
                    .build()
        }
        else {
            // With FORCE_CACHE and no stored response, OkHttp returns a 504 rather than going to
            // the network.
            var request = chain.request()
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            chain.proceed(request)
        }
    }
}
