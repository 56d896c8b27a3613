/*
 * Shows pitchbook search results in a RecyclerView, diffing submitted lists by id and by title and
 * path, and appends one extra loader row after the results whenever the list is non-empty.
 * getItemCount, getItemViewType and getItemId all treat the last position as that loader row, and
 * onCreateViewHolder builds a result cell or a loading cell from the view type. Taps on result
 * rows are pushed to the selectedItem subject, while showLoading toggles the indicator of the most
 * recently bound loader cell and showLoader carries that choice to loader cells bound later.
 */
package com.tormerio.connect.connect.fragments.pitchbook.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.pitchbook.PitchbookSearchResultData
import io.reactivex.subjects.PublishSubject

class PitchbookSearchListAdapter :
    ListAdapter<PitchbookSearchResultData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when its path or title
         * differs, so changes to other fields do not refresh it.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PitchbookSearchResultData>() {
            override fun areItemsTheSame(oldViewModel: PitchbookSearchResultData, newViewModel: PitchbookSearchResultData): Boolean {
                return oldViewModel.id == newViewModel.id
            }

            override fun areContentsTheSame(oldViewModel: PitchbookSearchResultData, newViewModel: PitchbookSearchResultData): Boolean {
                return oldViewModel.path == newViewModel.path && oldViewModel.title == newViewModel.title
            }
        }
    }

    private val VIEWTYPE_ITEM = 1
    private val VIEWTYPE_LOADER = 2

    /**
     * Indicator view of the last loader cell bound; it stays null until one is bound, so calling
     * showLoading before then only records the flag.
     */
    private var loadMoreIndicator: View? = null
    protected var showLoader = true

    /**
     * This publish subject is called when an item is selected.
     */
    var selectedItem: PublishSubject<PitchbookSearchResultData> = PublishSubject.create()

    class RecyclerViewHolder(
      var cell: RelativeLayout,
      var titleView: TextView,
      var pathView: TextView
    ) : RecyclerView.ViewHolder(cell)

    class LoaderViewHolder(var cell: RelativeLayout) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEWTYPE_ITEM -> {
                val cell = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pitchbook_search_cell, parent, false) as RelativeLayout
                return RecyclerViewHolder(
                  cell,
                  cell.findViewById(R.id.title),
                  cell.findViewById(R.id.path)
                )
            }
            VIEWTYPE_LOADER -> {
                return LoaderViewHolder(
                  LayoutInflater.from(parent.context)
                    .inflate(R.layout.loading_cell, parent, false) as RelativeLayout
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid ViewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is RecyclerViewHolder -> {
                // Reads the item at the row's current adapter position when tapped.
                viewHolder.cell.setOnClickListener {
                    // The position is read at tap time instead of being captured at bind, because
                    // items can move after binding; NO_POSITION means the row is being removed, so
                    // the tap is dropped.
                    val currentPosition = viewHolder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        selectedItem.onNext(getItem(currentPosition))
                    }
                }

                viewHolder.titleView.text = getItem(position).title

                val path = getItem(position).path

                // A null or blank path hides the path line with GONE so the cell collapses; both
                // branches set visibility because recycled cells keep their previous state.
                if (!path.isNullOrBlank()) {
                    viewHolder.pathView.text = getItem(position).path
                    viewHolder.pathView.visibility = View.VISIBLE
                } else {
                    viewHolder.pathView.visibility = View.GONE
                }

            }
            is LoaderViewHolder -> {
                loadMoreIndicator =
                  viewHolder.cell.findViewById(R.id.pitchbook_search_loadmore_indicator)
                loadMoreIndicator?.visibility = if (showLoader) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list stays at 0, so no loader row appears; otherwise one row is added, e.g. 10
        // results give 11 rows with the loader at position 10.
        var itemCount = super.getItemCount()
        if (itemCount != 0)
            itemCount += 1 // Account for loader
        return itemCount
    }

    override fun getItemId(position: Int): Long {
        // The loader row has no backing item, so it gets -1 instead of an id from the superclass.
        return if (position == itemCount - 1) -1 else super.getItemId(position)
    }


    override fun getItemViewType(position: Int): Int {
        // This must agree with getItemCount: the last position is the loader, and every earlier
        // position indexes a real item through getItem.
        return if (position == itemCount - 1) {
            VIEWTYPE_LOADER
        } else {
            VIEWTYPE_ITEM
        }
    }

    fun showLoading(status: Boolean) {
        showLoader = status
        loadMoreIndicator?.visibility = if (status) View.VISIBLE else View.INVISIBLE
    }

}
