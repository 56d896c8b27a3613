/*
 * ViewPager adapter that builds one AttachmentPanelItem page per attachment and opens the
 * attachment when its page is tapped. Each page's root view is both added to the container and
 * returned as the page key, which is why isViewFromObject compares by identity and destroyItem
 * removes the key as a view. Usage events are reported after every tap.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.tormerio.connect.connect.extensions.openInAttachment
import com.tormerio.connect.connect.extensions.openPdfAttachment
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.usage.events.OpenAttachmentEvent
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import com.tormerio.connect.connect.usage.events.OpenImageViewerEvent

class AttachmentPagerAdapter(
        private val context: Context,
        var attachments: List<Attachment>,
        private val documentWorkbench: String
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val item = AttachmentPanelItem(context, collection, attachments[position])
        item.binding.root.setOnClickListener {
            val attachmentPosition = attachments[position]
            // If openInAttachment returns false, the attachment is opened as a PDF instead.
            if (attachmentPosition.openInAttachment(context, item.binding, attachmentPosition, OpenGooglePlayEvent.ScreenType.ArticleViewer, null, documentWorkbench).not()) {
                attachmentPosition.openPdfAttachment(context, null, documentWorkbench)
            }
            sendUsage(attachmentPosition)
        }
        collection.addView(item.binding.root)
        return item.binding.root
    }

    override fun getCount(): Int {
        return attachments.size
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun sendUsage(attachment: Attachment) {
        OpenAttachmentEvent().withScreen(OpenAttachmentEvent.ScreenType.ArticleViewer, documentWorkbench).report()
        // An image attachment reports an image-viewer event as well, so it produces two events.
        if (attachment.type == "image") {
            OpenImageViewerEvent().withScreen(OpenImageViewerEvent.ScreenType.ArticleViewer, documentWorkbench).report()
        }
    }
}
