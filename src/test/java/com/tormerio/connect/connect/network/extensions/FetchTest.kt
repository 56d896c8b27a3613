/*
 * Checks how backend failures become ErrorType values. handleErrors maps an HTTP status, and
 * fetch() wraps an emitted item in Either.Success and an error in Either.Failure. The 401 case
 * relies on the shared basicAuthInterceptor, and the 469 case changes the global
 * ConnectApp.shouldForceUpdate, which the test puts back to false.
 */
package com.tormerio.connect.connect.network.extensions

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import io.reactivex.Observable
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The error mapping of every backend call: fetch() and handleErrors(). */
@RunWith(RobolectricTestRunner::class)
class FetchTest {

    /**
     * Keeps the latest item emitted; waitUntil returns once any item has arrived.
     */
    private fun fetched(source: Observable<Any>): Either {
        var result: Either? = null
        source.fetch().subscribe { result = it }
        SignedIn.waitUntil { result != null }
        return result!!
    }

    /**
     * An HTTP error with the given code and an empty body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun `status codes map to the errors the screens show, and 469 asks for an update`() {
        // Codes share errors: 404 and 500 both give InternalServerError, 504 gives
        // ConnectionError, and 302 gives UnexpectedError.
        val expected = mapOf(
            400 to ErrorType.BadRequest, 401 to ErrorType.UnauthorizedError, 403 to ErrorType.ForbiddenError,
            404 to ErrorType.InternalServerError, 422 to ErrorType.VegasFetchingError, 500 to ErrorType.InternalServerError,
            504 to ErrorType.ConnectionError, 302 to ErrorType.UnexpectedError
        )
        expected.forEach { (code, error) -> assertEquals("HTTP $code", error, handleErrors(code)) }
        // Reset first, so true afterwards shows that handleErrors set it.
        ConnectApp.shouldForceUpdate.value = false
        assertEquals(ErrorType.ForceUpdateError, handleErrors(469))
        assertTrue(ConnectApp.shouldForceUpdate.value)
        ConnectApp.shouldForceUpdate.value = false
    }

    @Test
    fun `failures become Failure items, and a 401 is tried once more with the credentials`() {
        assertEquals(Either.Success("ok"), fetched(Observable.just("ok")))
        assertEquals(Either.Failure(ErrorType.TimeoutError), fetched(Observable.error(SocketTimeoutException())))
        assertEquals(Either.Failure(ErrorType.ConnectionError), fetched(Observable.error(IOException())))
        assertEquals(Either.Failure(ErrorType.UnexpectedError), fetched(Observable.error(IllegalStateException())))
        // An HttpException goes through the same status mapping.
        assertEquals(Either.Failure(ErrorType.InternalServerError), fetched(Observable.error(http(500))))

        var attempts = 0
        // Credentials are switched off before the refused call.
        DaggerContainer.connectComponent.basicAuthInterceptor.addCredentials = false
        // defer runs its block on each subscription, so attempts counts them: fetch subscribes
        // again once after the 401, then gives up with UnauthorizedError.
        val refused = fetched(Observable.defer { attempts++; Observable.error<Any>(http(401)) })
        assertEquals(Either.Failure(ErrorType.UnauthorizedError), refused)
        assertEquals(2, attempts)
        // The retry switched credentials back on.
        assertTrue(DaggerContainer.connectComponent.basicAuthInterceptor.addCredentials)
    }
}
