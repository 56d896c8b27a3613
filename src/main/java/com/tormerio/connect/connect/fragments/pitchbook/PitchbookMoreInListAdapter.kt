/*
 * Binds pitchcard documents to plain title rows and publishes taps on enabled documents through
 * selectedItem. Disabled documents use the pending-document color and do not respond to taps.
 * Unlike PitchbookListAdapter, it has no logo or separator handling.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardMoreinListItemBinding
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import io.reactivex.subjects.PublishSubject

class PitchbookMoreInListAdapter(var items: List<PitchcardDocument>, var textColor: Int) : RecyclerView.Adapter<PitchbookMoreInListAdapter.ViewHolder>() {

    /**
     * Subscribers receive each tapped enabled document, and past taps are not replayed.
     */
    var selectedItem: PublishSubject<PitchcardDocument> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PitchcardMoreinListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            pitchcardName.text = item.title
            if (item.isDisabled == true) {
                // A recycled view may still carry the listener of a previously bound item
                holder.itemView.setOnClickListener(null)
                pitchcardName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.pitchbook_more_in_pending_doc_text_color))
            } else {
                // The listener is replaced on every bind, so a recycled row emits the document now
                // at its position, not the one it was first bound to.
                holder.itemView.setOnClickListener {
                    selectedItem.onNext(item)
                }
                pitchcardName.setTextColor(ContextCompat.getColor(holder.itemView.context, textColor))
            }
        }
    }

    class ViewHolder(val binding: PitchcardMoreinListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
