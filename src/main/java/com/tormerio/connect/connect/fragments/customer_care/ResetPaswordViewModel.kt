/*
 * Holds the reset-password form state and performs the request through ApiFetcher. resetPassword
 * rejects repeat or empty submissions, then marks isResetting, and sends the email. A response
 * counts as success only if the server reports it. Success pushes a ResetPasswordSucces step onto
 * steps; failure publishes error text through shouldDisplayError and errorMessage for the fragment
 * to display.
 */
package com.tormerio.connect.connect.fragments.customer_care

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.stringRes
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.models.IPadResult
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Unit

class ResetPaswordViewModel @Inject constructor(
        private val fetcher: ApiFetcher
) : CustomerCareStepper {
    /**
     * A BehaviorSubject replays the latest step to a subscriber that arrives after it was emitted.
     */
    override var steps: Observable<CustomerCareStep> = BehaviorSubject.create<CustomerCareStep>()

    override var title: String = R.string.reset_password.stringRes

    val isResetting = Variable(false)
    /**
     * PublishSubject keeps no value, so a signal emitted while no fragment is subscribed is lost.
     */
    val invalidEmail = PublishSubject.create<Unit>()
    val shouldDisplayError = Variable(false)
    val email = Variable("")
    val errorMessage = PublishSubject.create<String>()

    fun resetPassword() {
        // Blocks a second request while one is still in flight, so repeated clicks send only one.
        if (isResetting.value) {
            return
        }
        val email = this.email.value
        // Only empty text is rejected here; any non-empty string is sent as is.
        if (email.isNullOrEmpty()) {
            invalidEmail.onNext(Unit)
            return
        }

        isResetting.value = true
        // Hides any error left from the previous attempt before the new request starts.
        shouldDisplayError.value = false

        fetcher.resetPassword(email)
                .fetch()
                .map {  //Map the success to a failure when the response's success is false
                    // A transport success still fails unless data is an IPadResult whose isSuccess
                    // is exactly true. For example, an isSuccess of null gives `null != true`, so
                    // the result becomes ForbiddenError.
                    if (it is Either.Success && (it.data as? IPadResult)?.operationResult?.isSuccess != true) {
                        Either.Failure(ErrorType.ForbiddenError)
                    } else {
                        it
                    }
                }
                .subscribe {
                    // Cleared before branching, so the button returns after both success and
                    // failure.
                    isResetting.value = false
                    when (it) {
                        is Either.Success -> (steps as BehaviorSubject<CustomerCareStep>).onNext(CustomerCareStep.ResetPasswordSucces())
                        is Either.Failure -> onError(it.error)
                    }
                }
    }

    private fun onError(error: ErrorType) {
        // Only ConnectionError gets its own text. Every other error, including the ForbiddenError
        // from the mapping above, gets the generic reset message.
        val errorText = when (error) {
            ErrorType.ConnectionError -> R.string.connectionError.stringRes
            else -> R.string.reset_password_error.stringRes
        }
        shouldDisplayError.value = true
        errorMessage.onNext(errorText)
    }
}
