/*
 * Opens or shares one attachment through other apps on the device. openIn skips PDFs that are not
 * DRM (HTML always passes), then gets the file: it reuses a copy FileHelper already holds, or
 * downloads it through AttachmentContentProvider and saves it. On the main thread the file goes to
 * a chooser of viewers, or to AdobeReaderHelper for DRM files. addFile saves a stream and keeps
 * its uri, which shareFileOrLink and openInWithOutDownloading use. Each UI step stops quietly once
 * the weakly held context is gone.
 */
package com.tormerio.connect.connect.helpers.openIn

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.isHtml
import com.tormerio.connect.connect.extensions.getFile
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.providers.AttachmentContentProvider
import com.tormerio.connect.connect.usage.events.AttachmentViewerEvent
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OpenInHelper(
    val attachment: Attachment?,
    val context: WeakReference<Context>,
    val screenType: OpenGooglePlayEvent.ScreenType,
    val section: Section? = null,
    val documentWorkbench: String? = null
) {

    /**
     * Set by the injection in init, which must run before fetchAttachmentFile reads it.
     */
    @Inject
    lateinit var attachmentProvider: AttachmentContentProvider
    val fileHelper: FileHelper = FileHelper(context)
    /**
     * Called in both the success and the error branch of handleOpen, before the file is opened or
     * the error toast is shown.
     */
    private var finishedFetching: (() -> Unit)? = null
    /**
     * Set only by addFile. While it is null, shareFileOrLink sends a text link and
     * openInWithOutDownloading shows a toast.
     */
    var uri: Uri? = null

    var compositeDisposable: CompositeDisposable

    init {
        DaggerContainer.getConnectComponent().inject(this)
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Returns this so the callback can be chained before openIn.
     */
    fun fetchingFinished(finishedFetching: () -> Unit): OpenInHelper {
        this.finishedFetching = finishedFetching
        return this
    }

    /**
     * True only means the fetch was started in the background, not that any app opened the file.
     */
    fun openIn(): Boolean {

        if (isOpenInNotSupported())
            return false

        handleOpen()
        return true
    }

    fun addFile(inputStream: InputStream): OpenInHelper {
        // saveFile may return null, which leaves uri null.
        uri = fileHelper.saveFile(inputStream, fileName())
        return this
    }

    fun shareFileOrLink() {
        shareWithExternalApp(uri)
    }

    fun openInWithOutDownloading() {
        if (uri != null) {
            openExternalApp(uri!!)
            sendUsage(AttachmentViewerEvent.EventName.OpenIn)
        } else {
            showMessage(getStringRes(R.string.downloading_file_is_not_ended), false)
        }
    }

    private fun shareWithExternalApp(path: Uri?) {
        val context: Context = this.context.get() ?: return

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, attachment?.title)
        // The web link is added in both cases, so a shared file also carries its link text.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            Enviroment.webBaseUrl + attachment?.shareRelativeUrl
        )
        if (path != null) {
            // Lets the receiving app read the content URI without holding storage permission of
            // its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority must match the FileProvider this app declares, packageName plus
            // ".fileprovider", or getUriForFile throws.
            val uri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    getFile(path)
                )

            // The MIME type comes from the extension alone; a null attachment passes an empty
            // extension.
            intent.type = Extension.getMimeTypeForExtensionAdditional(attachment?.fileExtension
                ?: "")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            sendUsage(AttachmentViewerEvent.EventName.ShareFileOpened)
        } else {
            intent.type = "text/plain";
            sendUsage(AttachmentViewerEvent.EventName.ShareLinkOpened)
        }

        val chooser = Intent.createChooser(
            intent,
            getStringRes(R.string.choose_application)
        )
        // The check runs on the plain intent, not the chooser. If no app can handle the type, a
        // dialog offers Google Play.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        } else {
            showDialogMessage(getTextMessage())
        }
    }

    private fun sendGooglePlayUsage() {
        OpenGooglePlayEvent()
            .withSubjectOfUpdate(OpenGooglePlayEvent.SubjectOfUpdate.NonSpecifiedApp)
            .withScreen(screenType, documentWorkbench, section)
            .report()
    }

    private fun sendUsage(eventName: AttachmentViewerEvent.EventName) {
        AttachmentViewerEvent()
            .withEventName(eventName.value)
            .report()
    }

    private fun getTextMessage(): String {
        // For a file named report.pdf the message reads "<any_application> report.pdf file.
        // <download_another_app>".
        return (getStringRes(R.string.any_application) + " "
                + fileName() + " file. "
                + getStringRes(R.string.download_another_app))
    }

    private fun showDialogMessage(message: String) {
        val dialog = context.get()?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogAttachment)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.google_play_message) { _, _ ->
                installFromGooglePlay()
            }
            builder.setNegativeButton(R.string.google_play_cancel) { _, _ ->
            }
            builder.create()
        }
        dialog?.show()
    }

    private fun installFromGooglePlay() {
        // The event is reported before the context check, so it is counted even when the store
        // can't be opened.
        sendGooglePlayUsage()
        val context: Context = this.context.get() ?: return

        val uri = Uri.parse("http://play.google.com/store/apps")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun handleOpen() {
        // Whether the file comes from the cache or the network, the result is delivered on the
        // main thread, where the intents and toasts start.
        fetchAttachmentFile()
            .debounce(200, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path: Uri ->
                finishedFetching?.invoke()
                // DRM files go only to Adobe Reader. Every other file goes to the generic viewer
                // chooser.
                if (attachment != null && attachment.isDrm) {
                    handleDrmPdf(path)
                } else {
                    openExternalApp(path)
                }
            }, { error ->
                finishedFetching?.invoke()
                showMessage(error.message, false)
            }).addTo(compositeDisposable)
    }

    private fun handleDrmPdf(path: Uri?) {
        if (path != null) {
            val adobeReaderHelper =
                AdobeReaderHelper(
                    context,
                    screenType,
                    section,
                    documentWorkbench
                )
            // If Reader is missing, a long toast is shown, the store page opens and the store
            // visit is reported, and the file is not opened.
            if (!adobeReaderHelper.isAdobeReaderInstalled()) {
                showMessage(getStringRes(R.string.acrobat_reader), true)
                adobeReaderHelper.installAdobeReader()
                sendUsage(AttachmentViewerEvent.EventName.OpenAdobeStorePage)
            } else {
                adobeReaderHelper.openInAdobeReader(getFile(path))
            }
        }
    }

    private fun openExternalApp(path: Uri?) {
        if (path == null) {
            return
        }
        val context: Context = this.context.get() ?: return

        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val file = getFile(path)

        val uri =
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )

        intent.setDataAndType(
            uri,
            Extension.getMimeTypeForExtensionAdditional(attachment?.fileExtension ?: "")
        )

        val chooser = Intent.createChooser(
            intent,
            getStringRes(R.string.choose_application)
        )
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        } else {
            showDialogMessage(getTextMessage())
        }
    }

    /**
     * Case-insensitive substring test: "pdf" or "PDF" without DRM gives true, which means
     * unsupported; "docx" gives false; a DRM pdf gives false. A null attachment counts as pdf
     * without DRM, so it is unsupported.
     */
    private fun isOpenInNotSupported(): Boolean {
        /* Html attachments are always supported */
        if (attachment.isHtml()) {
            return false
        }
        val isPdf = attachment?.fileExtension?.contains("pdf", true)
                ?: true
        val isDrm = attachment?.isDrm ?: false
        return isPdf && !isDrm
    }

    private fun fetchAttachmentFile(): Observable<Uri> {
        // A BehaviorSubject keeps its latest value or error. A cached file emitted here before
        // handleOpen subscribes still reaches that subscriber.
        val subject: BehaviorSubject<Uri> = BehaviorSubject.create()
        val fileAvailable = fileHelper.fileIsDownloaded(fileName())
        if (fileAvailable != null) {
            subject.onNext(fileAvailable)
        } else if (attachment != null) {
            // The callbacks may come on another thread; the observeOn in handleOpen moves the
            // result to the main thread.
            attachmentProvider.getContent(attachment, callbackError = {
                subject.onError(
                    Throwable(
                        getStringRes(
                            R.string.can_not_fetch
                        )
                    )
                )
            }, callback = {
                val uri = fileHelper.saveFile(it, fileName())
                if (uri != null) {
                    subject.onNext(uri)
                } else {
                    subject.onError(Throwable(getStringRes(R.string.can_not_save)))
                }
            })
        } else {
            subject.onError(Throwable(getStringRes(R.string.attachment_does_not)))
        }

        return subject
    }

    /**
     * Worked examples: the title "Q3/Report.pdf" with extension "pdf" gives "Q3Report.pdf". A
     * blank title with id "abc" and extension "docx" gives "abc.docx". Because the test matches
     * anywhere in the name, "pdf guide" keeps no added ".pdf".
     */
    fun fileName(): String {
        if (attachment != null) {
            val name = (if (!attachment.title.isBlank()) attachment.title else attachment.id).replace(
                "/",
                ""
            )
            // Append the extension only when the name doesn't already contain it
            return name + if (attachment.fileExtension.isNotEmpty() && !name.contains(attachment.fileExtension))
                "." + attachment.fileExtension else ""
        }
        // Every null attachment maps to this same name, so fileIsDownloaded and saveFile share one
        // path for all of them.
        return "temp.tmp"
    }

    /**
     * Shows nothing if the context has been collected. Callers pass false for the short duration.
     */
    private fun showMessage(text: String?, isLong: Boolean = true) {
        val context: Context = this.context.get() ?: return

        Toast.makeText(
            context,
            text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}
