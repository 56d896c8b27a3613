/*
 * RecyclerView adapter that shows a document's attachments as tappable cards with a title and a
 * type icon. Each card is inflated, tinted and sized in onCreateViewHolder, then filled in
 * onBindViewHolder, where taps are handed to callbackItem with the binding, position and
 * attachment. Icon lookup failures are reported through the injected crash-reporting interactor
 * and replaced by a generic icon.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.AttachmentItemBinding
import com.tormerio.connect.connect.extensions.getAttachmentImageName
import com.tormerio.connect.connect.extensions.getDrawableResId
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Attachment

import javax.inject.Inject

class AttachmentItemAdapter(
        private val attachments: List<Attachment>,
        val screenWidth: Int,
        val callbackItem: (AttachmentItemBinding, position: Int, attachment: Attachment) -> Unit
) :
        RecyclerView.Adapter<AttachmentItemAdapter.ViewHolder>() {

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    class ViewHolder(
            val cell: AttachmentItemBinding,
            val textView: TextView,
            val imageView: ImageView
    ) : RecyclerView.ViewHolder(cell.root)

    init {
        /**
         * Injection runs at construction, so crashReportingInteractor is set before any bind can
         * use it.
         */
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentItemAdapter.ViewHolder {
        val binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val imageView = binding.menuItemImage
        val titleTextView = binding.title
        val backgroundColor = ContextCompat.getColor(parent.context, R.color.backgroundColor)
        (binding.attachmentCellLayout.background as? GradientDrawable)?.setColor(backgroundColor)
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = getCellWidth(layoutParams)
        binding.root.layoutParams = layoutParams
        return ViewHolder(binding, titleTextView, imageView)
    }


    private fun getCellWidth(layoutPram: RecyclerView.LayoutParams): Int {
        // A single attachment keeps the layout's own width; otherwise each card takes 70% of
        // screenWidth, e.g. 1080 gives (1080 * 0.7).toInt() = 756.
        return if (attachments.size == 1) layoutPram.width else (screenWidth * 0.7).toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = attachments[position]
        holder.textView.text = attachment.title

        // An empty type leaves the image view untouched.
        if (attachment.type.isNotEmpty()) {
            val imageName = attachment.getAttachmentImageName()
            try {
                holder.imageView.setImageResource(imageName.getDrawableResId())
            } catch (e: Exception) {
                // A failed resource lookup is reported, then the generic attachment_other icon is
                // used.
                crashReportingInteractor.report(e)
                holder.imageView.setImageResource("attachment_other".getDrawableResId())
            }
        }

        // The listener captures the position and attachment from this bind.
        holder.itemView.setOnClickListener { callbackItem(holder.cell, position, attachment) }
    }

    override fun getItemCount() = attachments.size
}
