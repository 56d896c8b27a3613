/*
 * Holds the state for sending a copy of one document by email, and sends the request. The address
 * is kept in `email`, and `isEmailValid()` checks it against a regex. When it fails, that check
 * emits on the `isEmailValid` observable. `sendACopy()` builds a request from the email, the
 * document title and a web link made from the document's source fields. It then stores the server
 * result as a success or failure in `sendACopyState`. Dagger injects `apiFetcher` during
 * construction, and `onCleared` disposes the pending request subscription.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.SimpleResponse
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.requests.SendACopyContext
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SendACopyViewModel(var document: Document): ClickDelayManagingViewModel() {

    @Inject
    lateinit var apiFetcher: ApiFetcher
    val email: Variable<String> = Variable("")

    val sendACopyState: VariableWithoutInit<SendACopyState> = VariableWithoutInit()
    val isSubmitted: Variable<Boolean> = Variable(false)
    val shouldShowError: Variable<Boolean> = Variable(false)

    private val isEmailValidPublisher = PublishSubject.create<Unit>()
    /**
     * Read-only view of the subject: it emits `Unit` once for each failed validation and emits
     * nothing for a valid address.
     */
    var isEmailValid = isEmailValidPublisher as Observable<Unit>

    private val disposables = CompositeDisposable()

    init {
        // This is the only place `apiFetcher` is assigned; reading the lateinit field before this
        // would throw.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCleared() {
        // Clearing drops any in-flight `sendACopy` subscription, so a late response cannot write
        // to `sendACopyState` after the model is cleared.
        disposables.clear()
        super.onCleared()
    }

    fun getSendACopyUrl(): String {
        val source = document.source
        val sourceId = document.sourceId
        val webBaseUrl = Enviroment.webBaseUrl
        // The base URL is joined with no separator added and the values are not encoded, e.g.
        // sourceId 42 and source 7 give base + "SharingRoutine/OpenDocument?docid=42&source=7".
        return "${webBaseUrl}SharingRoutine/OpenDocument?docid=$sourceId&source=$source"
    }

    fun isEmailValid(): Boolean {
        val emailPattern = "^(([^<>()\\[\\]\\\\.,;:\\s@']+(\\.[^<>()\\[\\]\\\\.,;:\\s@']+)" +
                "*)|('.+'))@((\\[[0-9]{1,3}\\." +
                "[0-9]{1,3}\\." +
                "[0-9]{1,3}\\." +
                "[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)" +
                "+[a-zA-Z]{2,}))$"
        val isValid = email.value.isNotEmpty() && emailPattern.toRegex().matches(email.value)
        if(!isValid){
            isEmailValidPublisher.onNext(Unit)
        }
        return isValid
    }

    fun sendACopy() {
        // The context getter reads `email` at call time. The `!!` throws if the fetcher returns
        // null.
        val observable = apiFetcher.sendACopy(sendACopyContext)
        observable!!.fetch().subscribe {
            // A network success whose body reports failure ends up in the same failure state as a
            // transport error.
            val result = it.mapUnsuccessfulSimpleResponseToFailure()
            when (result) {
                is Either.Success -> sendACopyState.value = SendACopyState.success
                is Either.Failure -> sendACopyState.value = SendACopyState.failure
            }
        }.addTo(disposables)
    }

    /**
     * Rebuilt on every access, so it always reflects the current email and document.
     */
    private val sendACopyContext: SendACopyContext
        get() {
            return SendACopyContext(email.value, document.title, getSendACopyUrl())
        }

    // A success whose payload is not a successful SimpleResponse counts as a failure.
    private fun Either.mapUnsuccessfulSimpleResponseToFailure(): Either {
        return when (this) {
            is Either.Success -> {
                // A success carrying any payload other than a `SimpleResponse` is also turned into
                // an unexpected-error failure.
                when (data) {
                    is SimpleResponse -> {
                        when {
                            (data as SimpleResponse).isSuccess -> this
                            else -> Either.Failure(ErrorType.UnexpectedError)
                        }
                    }
                    else -> Either.Failure(ErrorType.UnexpectedError)
                }
            }
            else -> this
        }
    }
}
