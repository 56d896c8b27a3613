/*
 * Loads, answers and turns off the feedback survey through the API fetcher and reports results
 * through callbacks. Before starting its request, each public method except getFeedbackSurvey
 * calls dispose(), which clears the shared CompositeDisposable. A newer request therefore cancels
 * any earlier one still pending, and the earlier callbacks never fire. getFeedbackSurvey is the
 * common subscribe path for the two survey loads.
 */
package com.tormerio.connect.connect.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.models.feedback.FeedbackAnswerModelWithId
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FeedbackProvider(
    private var apiFetcher: ApiFetcher
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Accepts any survey Observable and does not call dispose() itself, so calling it directly
     * leaves earlier requests running alongside the new one.
     */
    fun getFeedbackSurvey(
        callbackError: (ErrorType) -> Unit,
        callback: (FeedbackSurveyModel) -> Unit,
        get: Observable<FeedbackSurveyModel>
    ) {

        get
            .fetch()
            .subscribe { either ->
                when (either) {
                    is Either.Success -> {
                        callback(either.data as FeedbackSurveyModel)
                    }
                    is Either.Failure ->
                        callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    fun getFeedback(
        callbackError: (ErrorType) -> Unit,
        callback: (FeedbackSurveyModel) -> Unit
    ) {
        dispose()

        // Only the source Observable differs from getFeedbackSurveyIfEnabled; the subscribe and
        // unpack logic is shared.
        val get = apiFetcher.getFeedbackSurvey()
        getFeedbackSurvey(callbackError, callback, get)
    }

    fun getFeedbackSurveyIfEnabled(
        callbackError: (ErrorType) -> Unit,
        callback: (FeedbackSurveyModel) -> Unit
    ) {
        dispose()

        val get = apiFetcher.getFeedbackSurveyIfEnabled()
        getFeedbackSurvey(callbackError, callback, get)
    }

    fun sendFeedbackResponse(
        feedbackAnswerModelWithId: FeedbackAnswerModelWithId,
        callbackError: (ErrorType) -> Unit,
        callback: (String) -> Unit
    ) {

        // Gson serialises the whole answer model to JSON, and the request body sent below is the
        // literal prefix "Model=" followed by that JSON text.
        val feedbackJson = Gson().toJson(feedbackAnswerModelWithId)

        dispose()

        apiFetcher.sendFeedbackResponse("Model=$feedbackJson")
            .fetch()
            .subscribe { either ->
                when (either) {
                    is Either.Success -> {
                        // The Success payload is expected to be a String, and any other type
                        // throws on the cast.
                        callback(either.data as String)

                    }
                    is Either.Failure ->
                        callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    fun disableAfterNoThanks(
        callbackError: (ErrorType) -> Unit,
        callback: (String) -> Unit
    ) {
        dispose()

        apiFetcher.disableAfterNoThanks()
            .fetch()
            .subscribe { either ->
                when (either) {
                    is Either.Success -> {
                        callback(either.data as String)

                    }
                    is Either.Failure ->
                        callbackError(either.error)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * clear() disposes every subscription it holds but leaves the container usable for later addTo
     * calls; for example, two pending requests make size 2, both are cancelled, and the size drops
     * to 0.
     */
    private fun dispose() {
        if (!compositeDisposable.isDisposed && compositeDisposable.size() > 0)
            compositeDisposable.clear()
    }
}
