/*
 * Fetches an attachment's bytes and hands them to the caller as an InputStream, or passes an
 * ErrorType on failure. Every getContent call first clears the subscriptions left by earlier
 * calls, so only the newest request can still deliver a result.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.InputStream
import okhttp3.ResponseBody

class AttachmentContentProvider(private var attachmentFetcher: AttachmentFetcher) {
    private val compositeDisposable = CompositeDisposable()

    fun getContent(attachment: Attachment, callbackError: (ErrorType) -> Unit, callback: (InputStream) -> Unit) {

        dispose()

        // If both the id and the source are blank, the file is fetched straight from its url, and
        // a null url is sent as an empty string. Otherwise the attachment is fetched by source and
        // document id.
        val observable = if (attachment.id.isBlank() && attachment.source.isBlank()) {
            attachmentFetcher.getFileFromUrl(attachment.url ?: "").fetch()
        } else {
            attachmentFetcher.getAttachment(source = attachment.source,
                    docId = attachment.id).fetch()
        }

        observable.subscribe {
            when (it) {
                is Either.Success -> {
                    val responseBody = it.data as ResponseBody
                    val inputStream = responseBody.byteStream()
                    callback(inputStream)
                }
                is Either.Failure -> callbackError(it.error)
            }
        }.addTo(compositeDisposable)
    }

    private fun dispose() {
        // clear() cancels the tracked subscriptions but, unlike dispose(), leaves the container
        // open for later additions.
        if (!compositeDisposable.isDisposed &&
                compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }

}
