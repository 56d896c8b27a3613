/*
 * Filter-bar button that passes update, reset and lock actions to its FilterViewModel. In init it
 * follows the view-model holder and switches to each new model's selected filter, writing its
 * display text into the popup anchor's label. switchMap drops the previous model's stream when the
 * model is replaced. Actions do nothing while no model is set, and isFilterWithName then returns
 * false.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.models.document.SearchFilter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FilterBarButtonCell(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val disposable = CompositeDisposable()

    var viewModel: VariableWithoutInit<FilterViewModel> = VariableWithoutInit()
    var popup: FilterPopupFragment? = null

    init {
        viewModel.observable
            .switchMap { it.selectedFilter.observable }
            .subscribe {
                popup?.anchorView?.filterBarItemSelected?.text = it.filterDisplay
            }.addTo(disposable)
    }

    fun updateFilter(filter: SearchFilter) {
        viewModel.value?.onUpdateFilter(filter)
    }
    fun resetFilter() {
        viewModel.value?.onResetFilter()
    }
    fun isFilterWithName(name: String) = viewModel.value?.isFilterWithName(name) ?: false
    fun lockFilter(shouldLock: Boolean) {
        // Locking the model first lets updateCellView read the new isLocked value.
        viewModel.value?.onLockFilter(shouldLock)
        updateCellView(!shouldLock)
    }

    fun updateCellView(enabled: Boolean) {
        val locked = viewModel.value?.isLocked ?: false
        // The enabled background is shown only when the cell is enabled and the model is not
        // locked.
        setBackgroundResource(
            if (enabled && !locked) R.drawable.filter_button_background
            else R.drawable.filter_button_background_disabled
        )
    }
}
