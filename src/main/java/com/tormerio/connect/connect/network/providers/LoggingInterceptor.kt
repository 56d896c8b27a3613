/*
 * Logs each request and its response to logcat, as set by a LoggingLevel, and times the round
 * trip. The request is logged before it is passed down the chain, with its body added for POST.
 * The response body is read fully into memory, and a new body is built from those bytes so callers
 * can still read it. The crash reporter is injected from the Dagger container at construction.
 */
package com.tormerio.connect.connect.network.providers

import android.util.Log
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class LoggingInterceptor(private var level: LoggingLevel) : Interceptor {

    init {
        // Runs at construction, so crashReportingInteractor is set before any intercept call.
        // DaggerContainer.connectComponent must already exist when the interceptor is created.
        DaggerContainer.connectComponent.inject(this)
    }

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()
        var requestLog = String.format(
            "Sending request %s on %s%n%s",
            request.url,
            chain.connection(),
            request.headers
        )
        val method = request.method
        // The comparison ignores case. Only POST bodies are logged, not PUT or PATCH bodies.
        if (method.lowercase() == "post") {
            requestLog = "\n$requestLog\n${bodyToString(request)}"
        }
        if (level == LoggingLevel.Both || level == LoggingLevel.Request ) {
            Log.d("TAG","request\n$requestLog")
        }

        val response = chain.proceed(request)

        val t2 = System.nanoTime()
        // Nanoseconds are turned into milliseconds; for example, t2 - t1 = 12,340,000 gives
        // "12.3ms".
        val responseLog = String.format(
            "Received response for %s in %.1fms%n%s",
            response.request.url,
            (t2 - t1) / 1e6,
            response.headers
        )
        // The body can be read only once, so the response is rebuilt below from these bytes.
        val responseBodyBytes = response.body!!.bytes()
        if (level == LoggingLevel.Both || level == LoggingLevel.Response ) {
            Log.d("TAG","response\n$responseLog\n${responseBodyBytes.toString(Charsets.UTF_8)}")
        }
        // The body is buffered even when the level is None or Request, so every response passing
        // through is fully read here.
        return response.newBuilder()
            .body(responseBodyBytes.toResponseBody(response.body!!.contentType()))
            .build()
    }

    private fun bodyToString(request: Request): String? {
        try {
            // On any exception while the body is written out, the error is reported and a fixed
            // text is logged in place of the body.
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            return "did not work"
        }
    }
}
