/*
 * Shows a filter's choices as a modal tooltip anchored to a filter bar item and passes the picked
 * value to FilterViewModel. The creator must set viewModel and anchorView before onCreate;
 * otherwise the fragment removes itself. onCreate inflates the content, shows the SimpleTooltip,
 * then fills a FilterPopupAdapter whose selection stream reports a pick and closes the popup.
 * Dismissing the tooltip removes the fragment, and onDestroy clears the subscription and closes a
 * popup still showing.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentFiltersBarItemBinding
import com.tormerio.connect.connect.databinding.FragmentFiltersPopupBinding
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.extensions.getDP
import com.tormerio.connect.connect.extensions.getFloatRes
import com.tormerio.connect.connect.extensions.screenSize
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.usage.firebase_usage.FilterSelectedEvent

import io.github.douglasjunior.androidSimpleTooltip.OverlayView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlin.math.max

class FilterPopupFragment : Fragment() {

    private var _binding: FragmentFiltersPopupBinding? = null

    // This property is only valid between onCreate and
    // onDestroyView.
    private val binding get() = _binding!!
    lateinit var viewModel: FilterViewModel
    lateinit var anchorView: FragmentFiltersBarItemBinding
    lateinit var dialog: SimpleTooltip
    lateinit var layoutManager: LinearLayoutManager

    private val MAX_ITEMS_VISIBLE = 6
    private val MIN_ITEMS_VISIBLE = 2

    val disposables = CompositeDisposable()

    /**
     * Picks the first visible row so the selected one sits near the bottom of the window. Selected
     * index 8, not last: gap 2, 8 - (6 - 2) = 4. Last selected: gap 1, result 3. Index 2 clamps to
     * 0.
     */
    private fun getScrollPosition(): Int {
        var gapSize = if (viewModel.isLastFilterIndexSelected()) 0 else 1
        gapSize+=1 //For empty cell
        return max(viewModel.getSelectedFilterIndex() - (MAX_ITEMS_VISIBLE - gapSize), 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With nothing to show, the fragment is removed rather than failing on the first lateinit
        // access.
        if (!this::viewModel.isInitialized || !this::anchorView.isInitialized) {
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            return
        }

        // Inflated without a parent because it becomes the tooltip's content view.
        _binding = FragmentFiltersPopupBinding.inflate(layoutInflater, null, false)

        if (viewModel.isFilterExtended()){
            if (viewModel.searchFilter.userSelectableExtraValues.isNotEmpty()){
                binding.filterExtendedButton.visibility = View.VISIBLE
            }
            // The dialog property is read only on click, after openDialog has assigned it.
            binding.filterExtendedButton.setOnClickListener {
                dialog.dismiss()
                val filterDialog = YourSelectionFilterDialog(binding.root.context, viewModel)
                filterDialog.show()
            }
        }


        setupTitle()

        val dialog = openDialog()
        setupRecyclerView(dialog)
    }

    private fun setupTitle() {
        binding.filterNameTextView.text = viewModel.searchFilter.name
    }

    private fun openDialog(): SimpleTooltip {

        dialog = SimpleTooltip.Builder(context)
                .contentView(binding.root, -1)
                .anchorView(anchorView.root)
                .gravity(Gravity.BOTTOM)
                .modal(true)
                .margin(0f)
                .padding(0f)
                .overlayOffset(0f)
                .backgroundColor(getColorRes(android.R.color.transparent))
                .dismissOnInsideTouch(false)
                .transparentOverlay(false)
                .arrowColor(ContextCompat.getColor(requireContext(), R.color.filters_popup_header_background))
                .focusable(true)
                .highlightShape(OverlayView.HIGHLIGHT_SHAPE_RECTANGULAR)
                .onDismissListener {
                    // Any dismissal removes this fragment, so popup and fragment go away together.
                    fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
                }
                .build()

        dialog.show()
        return dialog
    }


    private fun setupRecyclerView(dialog: SimpleTooltip) = binding.filtersPopupRecyclerView.also {
        val visibleByDefaultValues: List<Filter> = viewModel.searchFilter.visibleByDefaultValues
        val yourSelectionValues = viewModel.yourSelectionValues

        val adapter = FilterPopupAdapter(
                visibleByDefaultValues,
                yourSelectionValues,
                requireContext(),
                viewModel.selectedFilter.value)

        val list: List<Filter> = visibleByDefaultValues
        setupSizeOfRecycler(it, list)
        bindToSelectionChange(adapter, dialog)
        it.scrollY = getScrollPosition()
        it.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext())
        // Before its first layout this only records a pending position, applied once the list lays
        // out.
        layoutManager.scrollToPositionWithOffset(getScrollPosition(), 0)
        it.layoutManager = layoutManager
    }

    private fun setupSizeOfRecycler(it: RecyclerView, filters: List<Filter>) {
        val params = it.layoutParams as LinearLayout.LayoutParams

        val yourSelectionPlusHeaderSize = viewModel.yourSelectionValues.size.let { size ->
            if (size > 0){
                size+1
            }
            else
                size
        }
        // Rows counted are the values plus any selections with their title, clamped to 2..6. For
        // example, 3 values and 2 selections give 6, and 1 value alone gives 2.
        val amountItemsVisible = MIN_ITEMS_VISIBLE.coerceAtLeast((filters.size + yourSelectionPlusHeaderSize)).coerceAtMost(MAX_ITEMS_VISIBLE)

        // The cast above requires the list's parent to be a LinearLayout.
        params.height = getItemSize() * amountItemsVisible
        val scale = getFloatRes(R.dimen.filters_popup_screen_width_fraction)
        params.width = (scale * requireActivity().screenSize().x).toInt()
    }

    /**
     * Item size plus the margin counted once for each side.
     */
    private fun getItemSize() = getDP(R.dimen.filters_popup_items_size) + getDP(R.dimen.filters_popup_items_margin) * 2

    /**
     * skip(1) ignores the first emission. Each later value is reported as a Simple selection and
     * closes the popup.
     */
    private fun bindToSelectionChange(filterAdapter: FilterPopupAdapter, dialog: SimpleTooltip) = filterAdapter.selectedFilter
            .observable
            .skip(1)
            .subscribe {
                viewModel.filterSelected(it, FilterSelectedEvent.Type.Simple)
                dialog.dismiss()
            }
            .addTo(disposables)


    override fun onDestroy() {
        super.onDestroy()
        // Keeps adapter selections from reaching the view model once the fragment is gone.
        disposables.clear()
        if (this::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
