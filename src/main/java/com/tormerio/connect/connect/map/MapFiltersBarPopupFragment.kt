/*
 * Shows a modal tooltip anchored below a given view that lists one filter's values, with
 * everything driven by MapFiltersBarPopupViewModel. The content is inflated in onCreate and handed
 * to the tooltip, not returned as a fragment view. The order in onCreate matters: the binding must
 * exist before the title, the tooltip and the list are set up, and the subscriptions come last.
 * The link between the two objects runs both ways. A true closePopup dismisses the tooltip, and
 * any dismissal removes this fragment from its manager.
 */
package com.tormerio.connect.connect.map

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentFiltersPopupBinding
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.fragments.FragmentBase
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.reactivex.rxkotlin.addTo

class MapFiltersBarPopupFragment(
    private val viewModel: MapFiltersBarPopupViewModel,
    private val anchorView: View
) : FragmentBase() {

    var dialog: SimpleTooltip? = null

    private var _binding: FragmentFiltersPopupBinding? = null
    /**
     * Throws if read before onCreate inflates the binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private fun setupTitle() {
        binding.filterNameTextView.text = viewModel.headerTitle
    }

    private fun openDialog() {
        // Touches inside the popup do not dismiss it, so tapping a row closes it only through the
        // view model's closePopup signal.
        dialog = SimpleTooltip.Builder(context)
            .contentView(binding.root, -1)
            .anchorView(anchorView)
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
            .highlightShape(1)
            .onDismissListener{
                // Runs on every dismissal, whether from an outside touch or from closePopup, so
                // the fragment never outlives its tooltip.
                fragmentManager?.beginTransaction()?.remove(this)?.commit()
            }
            .build()
        dialog?.show()
    }

    private fun setupSizeOfRecycler(view: RecyclerView) {
        // The cast requires the list's parent in the layout to be a LinearLayout, or it throws
        // ClassCastException. The size is written straight into the existing params.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        val size = viewModel.popupSize
        layoutParams.width = size.width
        layoutParams.height = size.height
    }

    private fun setupScrollPosition(view: RecyclerView, linearLayoutManager: LinearLayoutManager) {
        val scrollPosition = viewModel.scrollPosition
        view.scrollY = scrollPosition
        // Places the selected row at the top edge. For example, if the selected value is at index
        // 4, row 4 is drawn first with zero offset.
        linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
    }

    private fun setupRecyclerView(){
        val filtersPopupRecyclerView = binding.filtersPopupRecyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false)
        filtersPopupRecyclerView.adapter = MapFiltersBarPopupAdapter(viewModel)
        filtersPopupRecyclerView.layoutManager = linearLayoutManager
        setupSizeOfRecycler(filtersPopupRecyclerView)
        setupScrollPosition(filtersPopupRecyclerView, linearLayoutManager)
    }

    private fun setupBindings() {
        // Dropping false values skips the Variable's initial false and any reset. Only an explicit
        // true redraws the list.
        viewModel.reloadTable.observable
            .filter{it}
            .subscribe {
                // A full refresh is used so that both the newly selected row and the previously
                // selected row redraw.
                binding.filtersPopupRecyclerView.adapter?.notifyDataSetChanged()
            }
            .addTo(compositeDisposable)

        viewModel.closePopup.observable
            .filter{it}
            .subscribe {
                dialog?.dismiss()
            }
            .addTo(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = FragmentFiltersPopupBinding.inflate(layoutInflater, null, false)
        setupTitle()
        openDialog()
        setupRecyclerView()
        setupBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the inflated views are not kept after the fragment is destroyed.
        _binding = null
    }
}
