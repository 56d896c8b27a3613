/*
 * Binds a document list cell in four steps: the base binding, a cast to the attachment view model,
 * the header, then a fresh attachment list. A tap on an attachment first tries to open it in place
 * and falls back to a PDF preview. In both cases the tap is reported as usage for that attachment
 * and its document.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

import com.tormerio.connect.connect.databinding.AttachmentCellLayoutBinding
import com.tormerio.connect.connect.extensions.openInAttachment
import com.tormerio.connect.connect.extensions.openPdfAttachment
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent

/**
 * Document list cell with the usual header and a horizontal row of the document's attachments.
 */
class AttachmentCellView(context: Context) : DocumentListBaseCellView<AttachmentCellLayoutBinding>(context, AttachmentCellLayoutBinding::inflate) {

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        // The cast throws ClassCastException for any other view model, so this view must only be
        // bound with an AttachmentCellViewModel.
        val cellViewModel = viewModelCell as AttachmentCellViewModel
        bindBasicInformation(cellViewModel, childViewBinding.header)

        setupAttachments(cellViewModel)
    }

    private fun setupAttachments(cellViewModel: AttachmentCellViewModel) {
        // A document with no attachments object gives an empty list, so the row shows no items
        // instead of failing.
        val attachments = cellViewModel.document.attachments?.allAttachments() ?: listOf()

        // A new layout manager and adapter are set on every bind, so a reused cell never keeps the
        // previous document's attachments.
        childViewBinding.attachmentRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the screen width in pixels, and the click callback ignores its middle
        // argument.
        childViewBinding.attachmentRecyclerView.adapter = AttachmentItemAdapter(attachments, resources.displayMetrics.widthPixels) { itemBinding, _, attachment ->
            // As in the article viewer: when the attachment cannot be opened in place, it is
            // previewed as a PDF.
            if (attachment.openInAttachment(context, itemBinding, attachment, OpenGooglePlayEvent.ScreenType.DocumentList, cellViewModel.section).not()) {
                attachment.openPdfAttachment(context, cellViewModel.section)
            }
            // Usage is sent after either opening path, whether or not the in-place open succeeded.
            cellViewModel.sendUsage(attachment, cellViewModel.document)
        }
    }
}
