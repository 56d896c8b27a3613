/*
 * Feeds the horizontal filters bar with one cell per SearchFilter. Each cell is bound to a fresh
 * FilterViewModel, and the selected value is shown as the cell's text. A tap opens a
 * FilterPopupFragment anchored to the cell unless filters are reloading or the cell is locked.
 * Bound cells are collected so that the name-based update, reset and lock calls, and the
 * enabled-state update, can reach them. cellsSetUp signals when every filter has a cell.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.databinding.FragmentFiltersBarItemBinding
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.models.document.SearchFilter

class FiltersBarAdapter(
    private val filters: List<SearchFilter>,
    private val interactor: DocumentsFilterInteractor,
    val context: Context,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<FiltersBarAdapter.ViewHolder>() {

    /**
     * Set true here and never reset; the fragment watches it to learn that all cells are in place.
     */
    val cellsSetUp: Variable<Boolean> = Variable(false)

    /**
     * The cell views themselves; lookups by filter name search only cells that have already been
     * bound.
     */
    private val cells: MutableList<FilterBarButtonCell> = mutableListOf()

    fun updateCellsViews(enabled: Boolean) {
        cells.forEach {
            it.updateCellView(enabled)
        }
    }

    class ViewHolder(val binding: FragmentFiltersBarItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FragmentFiltersBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters[position]
        // A new view model is built on every bind, so a rebound cell reloads its selection and
        // saved picks from scratch.
        val viewModel = FilterViewModel(filter, interactor).also {
            holder.binding.filterBarItemSelected.text = it.selectedFilter.value.filterDisplay
        }

        holder.binding.root.apply {
            this.viewModel.value = viewModel

            setOnClickListener {
                // Both checks run at tap time, so a reload or lock that begins after binding still
                // blocks the popup.
                if (interactor.areFiltersBeingReloaded.value) {
                    return@setOnClickListener
                }
                if (viewModel.isLocked) {
                    return@setOnClickListener
                }
                this.popup = openFiltersPopup(holder.binding, viewModel)
            }
        }

        // Each cell is kept once, however often it is rebound. cellsSetUp turns true when a newly
        // kept cell makes the count equal filters.size.
        if (!cells.contains(holder.binding.root)) {
            cells.add(holder.binding.root)

            if (cells.size == filters.size) {
                cellsSetUp.value = true
            }
        }
    }

    fun updateFilterWithName(name: String, dateFilter: SearchFilter) {
        val cell = getCellWithFilterName(name)
        cell?.updateFilter(dateFilter)
    }

    fun resetFilterWithName(name: String) {
        val cell = getCellWithFilterName(name)
        cell?.resetFilter()
    }

    fun lockFilterWithName(name: String, shouldLock: Boolean) {
        val cell = getCellWithFilterName(name)
        cell?.lockFilter(shouldLock)
    }

    fun lockAllFilters(shouldLock: Boolean) {
        cells.forEach {
            it.lockFilter(shouldLock)
        }
    }

    private fun getCellWithFilterName(name: String): FilterBarButtonCell? {
        // Returns the first cell whose filter has that name; with no match, the public callers do
        // nothing.
        return cells.firstOrNull {
            it.isFilterWithName(name)
        }
    }

    private fun openFiltersPopup(cell: FragmentFiltersBarItemBinding, viewModel: FilterViewModel): FilterPopupFragment {
        val fragmentTransaction = fragmentManager.beginTransaction()
        val filtersPopup = FilterPopupFragment().apply {
            this.viewModel = viewModel
            this.anchorView = cell
        }

        fragmentTransaction.apply {
            // Added with no container and pushed onto the back stack, so a back press pops the
            // transaction and removes the popup.
            add(filtersPopup, null)
            addToBackStack(null)
            commit()
        }

        return filtersPopup
    }
}
