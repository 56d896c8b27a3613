/*
 * Builds the view for one attachment row from an Attachment. The constructor injects dependencies,
 * inflates the layout into the given parent without attaching it, and fills in the title and a
 * type icon. Callers reach the inflated views through binding once construction has finished.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.AttachmentItemBinding
import com.tormerio.connect.connect.extensions.getAttachmentImageName
import com.tormerio.connect.connect.extensions.getDrawableResId
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Attachment
import javax.inject.Inject

class AttachmentPanelItem(
    context: Context,
    collection: ViewGroup,
    attachment: Attachment
) {
    private var _binding: AttachmentItemBinding? = null;

    /**
     * Filled by the inject call at the top of init. Reading it before that throws.
     */
    @Inject lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Throws if read before init has inflated the layout. After that it stays non-null, because
     * nothing here resets _binding.
     */
    val binding: AttachmentItemBinding get() = _binding!!

    init {
        DaggerContainer.connectComponent.inject(this)

        _binding = AttachmentItemBinding.inflate(LayoutInflater.from(context), collection, false)

        val menuItemImage: ImageView = binding.root.findViewById(R.id.menuItemImage)
        val title: TextView = binding.root.findViewById(R.id.title)

        val parent = binding.attachmentCellLayout.layoutParams

        val parentFrame = parent as? FrameLayout.LayoutParams
        // This only takes effect when the cell layout sits in a FrameLayout. Otherwise the cast
        // gives null and the margin is left as it is.
        parentFrame?.marginEnd = 0

        title.text = attachment.title

        // With an empty type no icon is set, so menuItemImage keeps whatever image the layout
        // gives it.
        if (attachment.type.isNotEmpty()) {
            val attachmentImageName = attachment.getAttachmentImageName()

            try {
                menuItemImage.setImageResource(getDrawableResId(attachmentImageName))
            }
            catch (exception: Exception) {
                // A failed lookup is reported first, and then the generic attachment_other
                // drawable is shown in its place.
                crashReportingInteractor.report(exception)
                menuItemImage.setImageResource(getDrawableResId("attachment_other"))
            }
        }
    }
}
