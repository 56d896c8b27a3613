/*
 * Wraps any Rx stream of API calls so its errors surface as Either items. fetch retries on HTTP
 * 401 after renewing credentials, runs the work on the IO scheduler and delivers on the main
 * thread. It then materializes each event, so each error becomes a Failure item classified either
 * by handleErrors or by exception type, and completion passes through. handleErrors also sets
 * ConnectApp.shouldForceUpdate for status 469.
 */
@file:JvmName("ApiFetchRxExtensionsKt")

package com.tormerio.connect.connect.network.extensions

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

fun <T> Observable<T>.fetch(): Observable<Either> =
    retry { i: Int, throwable: Throwable ->
        if (throwable is HttpException) {
            val httpStatusCode = throwable.response()?.code()
            // RxJava counts retries from 1, so with MaxAttempts.count at 2 only the first 401 is
            // retried; any other error, status or a second 401 stops retrying.
            if (i < MaxAttempts.count && httpStatusCode == 401) {
                // Oidc blocks on refreshToken before resubscribing; other auth types set
                // addCredentials on the basic-auth interceptor instead.
                when (DaggerContainer.connectComponent.credentialsService.authType) {
                    AuthType.Oidc -> DaggerContainer.connectComponent.loginInteractor.refreshToken(false).blockingSubscribe()
                    else -> DaggerContainer.connectComponent.basicAuthInterceptor.addCredentials = true
                }
                true
            } else
                false
        } else
            false
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .materialize()
        .map { result ->
            when {
                result.isOnNext -> Notification.createOnNext(Either.Success(result.value))

                result.isOnError -> {
                    // SocketTimeoutException is an IOException, so it must be tested before the
                    // IOException branch. An HttpException without a response maps code 0 to
                    // UnexpectedError.
                    when (val error: Throwable? = result.error) {
                        is HttpException -> Notification.createOnNext(Either.Failure(handleErrors(error.response()?.code() ?: 0)))
                        is SocketTimeoutException -> Notification.createOnNext(Either.Failure(ErrorType.TimeoutError))
                        is IOException -> Notification.createOnNext(Either.Failure(ErrorType.ConnectionError))
                        is CompositeException -> {
                            // The first HttpException found decides the status; without one the
                            // error becomes UnexpectedError.
                            val httpException: HttpException? = error.exceptions.firstOrNull { it is HttpException } as? HttpException
                            httpException
                                ?.let { Notification.createOnNext(Either.Failure(handleErrors(it.response()?.code() ?: 0))) }
                                ?: Notification.createOnNext(Either.Failure(ErrorType.UnexpectedError))
                        }
                        else -> Notification.createOnNext(Either.Failure(ErrorType.UnexpectedError))
                    }
                }

                // After dematerialize, downstream sees only Success or Failure items and
                // completion, never onError.
                result.isOnComplete -> Notification.createOnComplete()

                else -> Notification.createOnNext(Either.Failure(ErrorType.UnexpectedError))
            }
        }
        .dematerialize()

// Maps an HTTP status code to an ErrorType; 469 also flags a forced app update
fun handleErrors(code: Int) =
    when (code) {
        469 -> {
            ConnectApp.shouldForceUpdate.value = true
            ErrorType.ForceUpdateError
        }
        422 -> ErrorType.VegasFetchingError
        401 -> ErrorType.UnauthorizedError
        // Exact codes are matched before the ranges below, so 404 and 504 escape them; for example
        // 403 gives ForbiddenError and 503 gives InternalServerError.
        404 -> ErrorType.InternalServerError
        504 -> ErrorType.ConnectionError
        in 402..499 -> ErrorType.ForbiddenError
        in 500..599 -> ErrorType.InternalServerError
        400 -> ErrorType.BadRequest
        110 -> ErrorType.TimeoutError
        else -> {
            ErrorType.UnexpectedError
        }
    }
