/*
 * Runs an email pitchcard cell: it parses the cell's JSON into EmailData, toggles a send button,
 * and shares the email HTML with an optional attachment through a system chooser. A send press
 * disables the button and starts a PitchbookEmailTask, which fetches the attachment, saves it to a
 * file and passes the path to shareWithExternalApp. A second press while disabled cancels the task
 * and re-enables the button. The running task is kept in the companion object, so every instance
 * shares it, and starting a new task cancels the previous one.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.getFile
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.openIn.Extension
import com.tormerio.connect.connect.helpers.openIn.FileHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell
import com.tormerio.connect.connect.providers.AttachmentContentProvider
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.events.PitchcardEvent
import java.lang.ref.WeakReference
import javax.inject.Inject

class PitchcardEmailCellViewModel(pitchModel: PitchbookCell, cardTitle: String) :
    PitchcardCellViewModel(pitchModel) {
    inner class PitchbookEmailTask(var attachment: Attachment?, var context: WeakReference<Context>) {
        internal var isCancelled = false

        private fun run() {
            if (attachment != null) {
                // The first callback ignores its argument and still shares the email without a
                // file; the second saves the stream and shares with it. Both unlock the button
                // afterwards.
                attachmentContentProvider.getContent(attachment!!,
                        { _ ->
                            shareWithExternalApp(null, context, isCancelled)
                            unlockSendButton()
                        },
                        { inputStream ->
                            val fileHelper = FileHelper(context)
                            // The file is named from the parsed cell data's attachment title, not
                            // the attachment passed in, and the title falls back to empty.
                            val filePath = fileHelper.saveFile(inputStream, data.attachment?.title ?: "")

                            // isCancelled is read when the callback runs, so a cancel that comes
                            // before the content arrives keeps the chooser from opening.
                            shareWithExternalApp(filePath, context, isCancelled)
                            unlockSendButton()
                        })

            } else {
                shareWithExternalApp(null, context, isCancelled)
                unlockSendButton()
            }
        }

        internal fun unlockSendButton() {
            if (!isCancelled) {
                sendButtonEnable.value = true
            }
        }

        fun start() {
            run()
        }

        /**
         * The button is unlocked before the flag is set, so cancel re-enables it once and later
         * callbacks from this task leave it alone.
         */
        fun cancel() {
            unlockSendButton()
            isCancelled = true
        }
    }

    companion object {
        /**
         * There is one slot for all instances, so a task from another cell can be cancelled here.
         */
        var task: PitchbookEmailTask? = null
    }

    override val type: PitchcardCellType = PitchcardCellType.Email
    /**
     * The JSON is parsed once, at construction.
     */
    val data: EmailData = Gson().fromJson(pitchModel.data, object : TypeToken<EmailData>() {}.type)

    var cardTitle = cardTitle

    @Inject lateinit var attachmentContentProvider: AttachmentContentProvider
    @Inject lateinit var crashReportingInteractor: ICrashReportingInteractor

    init {
        // Injection must run here, before any lateinit field is read.
        DaggerContainer.getConnectComponent().inject(this)
    }

    var sendButtonEnable : Variable<Boolean> = Variable(true)

    /**
     * This flips the button state: true becomes false and starts a fetch, while false becomes true
     * and cancels the task.
     */
    fun sendButtonClicked(attachment: Attachment?, context: WeakReference<Context>) {
        sendButtonEnable.value = !sendButtonEnable.value
        if (!sendButtonEnable.value) {
            getFile(attachment, context)
        } else {
            task?.cancel()
        }
    }

    /**
     * Report event in usage
     */
    fun sendUsagePreviewingAttachment() {
        PitchbookEvent().withType(PitchbookEvent.Type.CardPreviewingAttachment).report()
    }

    /**
     * Report event in usage
     */
    fun sendUsageSendEmail() {

        PitchcardEvent().withType(PitchcardEvent.Type.TapSendEmail).withPitchcardName(cardTitle).report()
    }

    fun onExceptionOnSettingImageResource(exception: Exception) {
        crashReportingInteractor.report(exception)
    }

    private fun getFile(attachment: Attachment?, context: WeakReference<Context>) {

        // The old task is cancelled first so it cannot open a second chooser.
        task?.cancel()
        sendButtonEnable.value = false
        task = PitchbookEmailTask(attachment, context)
        task?.start()
    }

    internal fun shareWithExternalApp(path: Uri?, context: WeakReference<Context>, isCancelled: Boolean = false) {
        val attachment = data.attachment
        val emailText = data.emailText
        // If the context has been collected, nothing is shared.
        val ctx = context.get() ?: return
        val intent = Intent()
        intent.action = Intent.ACTION_SEND

        intent.putExtra(Intent.EXTRA_SUBJECT, cardTitle)
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.putExtra(Intent.EXTRA_HTML_TEXT, emailText)

        path?.let {
            // This lets the receiving app read the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uri = FileProvider.getUriForFile(
                    ctx,
                    ctx.packageName + ".fileprovider",
                    getFile(it))

            intent.type = Extension.getMimeTypeForExtensionAdditional(attachment?.fileExtension ?: "")

            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } ?: run {
            intent.type = "plain/text"
        }

        val chooser = Intent.createChooser(intent, "")
        // The chooser opens only if some activity handles the intent and the task was not
        // cancelled.
        if (intent.resolveActivity(ctx.packageManager) != null) {
            if (!isCancelled) ctx.startActivity(chooser)
        }

    }
}
