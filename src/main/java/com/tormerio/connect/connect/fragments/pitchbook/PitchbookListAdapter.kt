/*
 * Binds pitchcard documents to rows that show the title, an optional tinted logo and a separator.
 * The tapped document is published through selectedItem, and callers subscribe to it to react to
 * taps. Disabled documents get no click listener and use the pending-document text color.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchbookListItemBinding
import com.tormerio.connect.connect.extensions.getPitchbookImage
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import io.reactivex.subjects.PublishSubject

open class PitchbookListAdapter(var items: List<PitchcardDocument>, var textColor: Int, var showLogo: Boolean = false) : RecyclerView.Adapter<PitchbookListAdapter.ViewHolder>() {

    /**
     * Emits each enabled document whose row is tapped, and earlier taps are not replayed to later
     * subscribers.
     */
    var selectedItem: PublishSubject<PitchcardDocument> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PitchbookListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            pitchcardName.text = item.title

            // When showLogo is set, a null iconId or an icon mapping to resource 0 hides the logo.
            // Otherwise the logo is shown and tinted with the cell icon color.
            if (showLogo) {
                val logoResId = item.iconId?.getPitchbookImage() ?: 0
                if (logoResId != 0) {
                    pitchcardLogo?.visibility = View.VISIBLE
                    pitchcardLogo?.setImageResource(logoResId)
                    pitchcardLogo?.setColorFilter(ContextCompat.getColor(pitchcardLogo.context, R.color.pitchcard_cell_icon))
                } else {
                    pitchcardLogo?.visibility = View.GONE
                }
                listSeparator.setBackgroundColor(ContextCompat.getColor(pitchcardLogo.context, R.color.pitchbook_separator))
            } else {
                pitchcardLogo?.visibility = View.GONE
            }

            // Only the last row hides its separator; with 4 items, only position 3 has none. Every
            // other row sets it visible again, because a recycled view may still be hidden.
            if (position == items.size - 1) {
                listSeparator?.visibility = View.GONE
            } else {
                listSeparator?.visibility = View.VISIBLE
            }

            if (item.isDisabled == true) {
                // A recycled view may still carry the listener of a previously bound item
                holder.itemView.setOnClickListener(null)
                pitchcardName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.pitchbook_more_in_pending_doc_text_color))
            } else {
                // Each bind installs a listener that captures this item, so a recycled row reports
                // the document it now shows.
                holder.itemView.setOnClickListener {
                    selectedItem.onNext(item)
                }
                pitchcardName.setTextColor(ContextCompat.getColor(holder.itemView.context, textColor))
            }
        }
    }

    class ViewHolder(val binding: PitchbookListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
