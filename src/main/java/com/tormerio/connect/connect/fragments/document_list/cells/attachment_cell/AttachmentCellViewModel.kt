/*
 * Cell view model for documents with attachments; besides its cell type it reports usage events
 * when an attachment is opened from a section list.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.events.OpenAttachmentEvent
import com.tormerio.connect.connect.usage.events.OpenImageViewerEvent

class AttachmentCellViewModel(document: Document) : DocumentListCellViewModel(document) {
    override var cellType: CellType = CellType.WithAttachments

    /**
     * Uses the workbench of the passed document plus the inherited section; an image attachment
     * also reports an image-viewer event, so two events are sent for it.
     */
    fun sendUsage(attachment: Attachment, document: Document) {
        OpenAttachmentEvent().withScreen(OpenAttachmentEvent.ScreenType.Section, document.workbench, section).report()
        if (attachment.type == "image") {
            OpenImageViewerEvent().withScreen(OpenImageViewerEvent.ScreenType.Section, document).report()
        }
    }
}
