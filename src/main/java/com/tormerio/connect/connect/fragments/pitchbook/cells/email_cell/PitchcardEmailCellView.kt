/*
 * Renders an email cell that has an optional attachment link and a send button, and wires their
 * taps to the cell's view model. bind first lets the base class bind, then either fills the
 * attachment row or hides it, then subscribes to taps and to the send-enable state. Every
 * subscription is added to the base class's compositeDisposable, so it lives until that container
 * is disposed.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardEmailCellBinding
import com.tormerio.connect.connect.extensions.getAttachmentImageName
import com.tormerio.connect.connect.extensions.getDrawableResId
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.openInAttachment
import com.tormerio.connect.connect.extensions.openPdfAttachment
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.usage.events.OpenAttachmentEvent
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PitchcardEmailCellView(context: Context) : PitchcardBaseCellView<PitchcardEmailCellBinding>(context, PitchcardEmailCellBinding::inflate) {

    override fun bind(viewModelCell: PitchcardCellViewModel) {
        super.bind(viewModelCell)
        // The cast assumes this cell was given a PitchcardEmailCellViewModel, and any other view
        // model type throws ClassCastException here.
        val viewModel = viewModelCell as PitchcardEmailCellViewModel
        val attachment = viewModel.data.attachment
        attachment?.let { attachment ->
            childViewBinding.attachmentName.text = attachment.title
            // OR-ing in the underline flag keeps any paint flags already set and draws the title
            // underlined.
            childViewBinding.attachmentName.paintFlags = childViewBinding.attachmentName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // When the type is empty the icon lookup is skipped, and the icon keeps whatever image
            // the layout already holds.
            if (attachment.type.isNotEmpty()) {
                val imageName: String = attachment.getAttachmentImageName()
                try {
                    childViewBinding.attachmentIcon.setImageResource(getDrawableResId(imageName))
                } catch (e: Exception) {
                    // A drawable name that cannot be resolved is reported to the view model, and
                    // then the attachment_other drawable is shown instead.
                    viewModel.onExceptionOnSettingImageResource(e)
                    childViewBinding.attachmentIcon.setImageResource(getDrawableResId("attachment_other"))
                }
            }
            childViewBinding.attachmentLayout.clicks()
                    .subscribe {
                        // Shared tap delay blocks repeated opens for one second
                        if (!PitchcardCellViewModel.isTapDelay) {
                            PitchcardCellViewModel.isTapDelay = true
                            // A false result means openInAttachment did not handle the attachment,
                            // so the preview is logged and the PDF path is used; the open event
                            // below is reported in both cases.
                            if (!attachment.openInAttachment(context, null, attachment, OpenGooglePlayEvent.ScreenType.Pitchcard)) {
                                viewModel.sendUsagePreviewingAttachment()
                                attachment.openPdfAttachment(context)
                            }
                            OpenAttachmentEvent().withScreen(OpenAttachmentEvent.ScreenType.Pitchcard).report()
                            // The reset is posted to the main looper and is not tied to this
                            // view's disposables, so it still fires if the cell is unbound within
                            // the second.
                            Handler(Looper.getMainLooper()).postDelayed({
                                PitchcardCellViewModel.isTapDelay = false
                            }, 1000)
                        }
                    }.addTo(compositeDisposable)

        }
        // The Elvis-run block runs only when there is no attachment, and it hides the heading and
        // the attachment row.
        attachment ?: run {
            childViewBinding.title.visibility = View.GONE
            childViewBinding.attachmentLayout.visibility = View.GONE
        }

        // throttleFirst lets the first tap through and drops further taps for one second, so one
        // press gives one usage event and one send request.
        childViewBinding.sendButton.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    viewModel.sendUsageSendEmail()
                    // The context is wrapped in a WeakReference, so whatever the view model keeps
                    // from this call does not hold the context strongly.
                    viewModel.sendButtonClicked(attachment, WeakReference(context))
                }
                .addTo(compositeDisposable)

        // The one button switches roles: true shows the send text on email_button, and false shows
        // the cancel text on email_button_cancel.
        viewModel.sendButtonEnable.observable
                .subscribe { enable ->
                    if (enable) {
                        childViewBinding.sendButton.text = getStringRes(R.string.pitchbook_send_email)
                        childViewBinding.sendButton.background = context.getDrawable(R.drawable.email_button)
                    } else {
                        childViewBinding.sendButton.text = getStringRes(R.string.pitchbook_cancel_send_email)
                        childViewBinding.sendButton.background = context.getDrawable(R.drawable.email_button_cancel)
                    }
                }.addTo(compositeDisposable)
    }
}
