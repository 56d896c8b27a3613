/*
 * Fetches an article's HTML through ApiFetcher and hands the result to one of two callbacks. Each
 * getContent call first clears the previous subscription, so only the latest request can still
 * deliver a result. The new subscription is then kept in the same CompositeDisposable.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell

import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DocumentHtmlContentProvider(private var apiFetcher: ApiFetcher) {
    private val compositeDisposable =
        CompositeDisposable()

    fun getContent(
        documentUrl: String, callbackError: (ErrorType) -> Unit,
        callback: (String) -> Unit
    ) {
        dispose()
        apiFetcher.getHtmlArticleContent(documentUrl)!!.fetch()
            .subscribe { either: Either ->
                when (either) {
                    is Either.Success -> {
                        // The success payload is cast to String before being passed on.
                        callback.invoke(either.data as String)
                    }
                    is Either.Failure -> {
                        callbackError.invoke(either.error)
                    }
                }
            }.addTo(compositeDisposable)
    }

    private fun dispose() {
        // clear, unlike dispose, leaves the container usable for the next addTo; the size check
        // skips the call when nothing is held.
        if (!compositeDisposable.isDisposed && compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }
}
