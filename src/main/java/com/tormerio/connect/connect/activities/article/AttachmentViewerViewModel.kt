/*
 * Supplies one attachment's content as an InputStream and forwards share and open-in actions to an
 * OpenInHelper built for that attachment. It prefers a file already stored through the helper's
 * file helper and otherwise fetches through AttachmentContentProvider. The expected order is
 * loadAttachmentFile, then saveStream on the emitted stream. The first call sets openInHelper.uri
 * when a stored file exists, and the second stores a fetched stream and reopens it from that uri.
 * Field injection happens in init, which runs after the openInHelper initializer because of
 * declaration order.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.providers.AttachmentContentProvider
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import io.reactivex.Observable
import java.io.InputStream
import java.lang.ref.WeakReference
import javax.inject.Inject

class AttachmentViewerViewModel(
    var attachment: Attachment,
    context: Context,
    section: Section? = null,
    documentWorkbench: String? = null
) : ViewModel() {

    @Inject
    lateinit var attachmentContentProvider: AttachmentContentProvider

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    private var openInHelper = OpenInHelper(
        attachment,
        WeakReference<Context>(context),
        OpenGooglePlayEvent.ScreenType.AttachmentViewer,
        section,
        documentWorkbench
    )

    /**
     * When the file is stored, its uri is saved on the helper so later share and open-in calls use
     * it. Returns null when nothing is stored.
     */
    private fun getStreamIfFileExist(context: Context): InputStream? {
        val fileUri = openInHelper.fileHelper.getUriIfFileExist(openInHelper.fileName())
        fileUri?.let {
            openInHelper.uri = it
            return context.contentResolver.openInputStream(it)
        }
        return null
    }

    /**
     * A stored file means the stream already came from it, so it is returned unchanged. Otherwise
     * the stream is written through addFile and a fresh stream is opened from the helper's uri.
     */
    fun saveStream(inputStream: InputStream, context: Context): InputStream? {
        val fileUri = openInHelper.fileHelper.getUriIfFileExist(openInHelper.fileName())
        if (fileUri == null) {
            openInHelper.addFile(inputStream)
        } else {
            return inputStream
        }
        return context.contentResolver.openInputStream(openInHelper.uri ?: Uri.parse(""))
    }

    /**
     * The injected fields are usable only after this runs, so no code in the constructor path may
     * touch them earlier.
     */
    init {
        DaggerContainer.getConnectComponent().inject(this)
    }

    fun shareFileOrLink() {
        openInHelper.shareFileOrLink()
    }

    fun openInWithOutDownloading() {
        openInHelper.openInWithOutDownloading()
    }

    fun loadAttachmentFile(context: Context): Observable<InputStream> {
        val streamIfFileExist = getStreamIfFileExist(context)
        return if (streamIfFileExist != null) {
            // The stored file's stream is opened as soon as loadAttachmentFile is called, not when
            // a subscriber arrives.
            Observable.create { emitter ->
                emitter.onNext(streamIfFileExist)
                emitter.onComplete()
            }
        } else {
            // On success the observable emits one stream and then completes. On failure it emits a
            // bare Throwable, so subscribers cannot tell causes apart.
            return Observable.create { emitter ->
                attachmentContentProvider.getContent(
                    attachment = attachment,
                    callbackError = { emitter.onError(Throwable()) },
                    callback = { inputStream ->
                        emitter.onNext(inputStream)
                        emitter.onComplete()
                    }
                )
            }
        }
    }

    /**
     * Called by the activity when its reflective menu icon setup throws.
     */
    fun onExceptionDuringMenuOpening(exception: java.lang.Exception) {
        crashReportingInteractor.report(exception)
    }

}
