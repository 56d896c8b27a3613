/*
 * Builds a searchable pop-up that lists a filter's extra values and hands the picked one to
 * FilterViewModel. show() inflates the layout, fills the title and the list, and dims the screen
 * in dark mode. It then sizes the window to 80% of the screen. Typing narrows the adapter's list.
 * A tap on a row reaches bindToSelectionChange, which reports the filter and dismisses the dialog.
 * dismiss() removes the dim and disposes the subscription.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentFiltersYourSelectionBinding
import com.tormerio.connect.connect.extensions.hideCustomDim
import com.tormerio.connect.connect.extensions.screenSize
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.extensions.showCustomDim
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.usage.firebase_usage.FilterSelectedEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class YourSelectionFilterDialog(var contextActivity: Context?, var viewModel: FilterViewModel) :
    AlertDialog(contextActivity, R.style.DialogYourSelectionFilter), SearchView.OnQueryTextListener {

    private var _binding: FragmentFiltersYourSelectionBinding? = null
    lateinit var adapter: YourSelectionFilterAdapter
    lateinit var searchView: SearchView
    val disposables = CompositeDisposable()
    private lateinit var dimDrawable: ColorDrawable
    /**
     * Non-null only after show() has inflated the layout, so it must not be read before then.
     */
    private val binding get() = _binding!!


    override fun show() {
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Instaciate layout for dialog
        _binding = FragmentFiltersYourSelectionBinding.inflate(layoutInflater)

        dimDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.darkDimColor))

        // Setup cancel button
        binding.closeButton.setOnClickListener { dismiss() }

        // Instantiate the SearchView
        searchView = binding.yourSelectionSearch

        // Runs before super.show() so the dialog is created with this content.
        setView(binding.root)

        setupTitle(binding)
        // Must follow the searchView assignment, because the adapter captures searchView when it
        // is constructed.
        setupRecyclerView(binding)

        if (DarkmodeSwitch.isDarkMode()) {
            showCustomDim(contextActivity as Activity, dimDrawable)
        }

        super.show()
        val screenSize = (contextActivity as Activity).screenSize()
        // Applied after super.show(). For a 1080x1920 screen this gives 864x1536.
        window?.setLayout((screenSize.x * 0.8).toInt(), (screenSize.y * 0.8).toInt());
    }

    private fun setupRecyclerView(view: FragmentFiltersYourSelectionBinding) {
        val recyclerView = view.filtersRecyclerView
        val searchFilter = viewModel.searchFilter
        val entries = searchFilter.userSelectableExtraValues
        val currentSelectedValue = viewModel.selectedFilter.value
        // The shallowest level becomes zero indentation in the adapter, so the entries list must
        // be non-empty.
        val levelOffset = entries.minByOrNull { it.level }!!.level
        adapter = YourSelectionFilterAdapter(searchView, entries, context, currentSelectedValue, levelOffset)
        bindToSelectionChange(adapter, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        view.yourSelectionSearch.setOnQueryTextListener(this)
        view.noResultTextView.setupOnTouchListeners { this.searchView.clearFocus() }
    }

    private fun setupTitle(rootView: FragmentFiltersYourSelectionBinding) {
        rootView.groupFilterNameTextView.text = "Add ${this.viewModel.searchFilter.name}"
    }

    /**
     * After the skipped emission, each tap reports the tapped filter as an Extended selection and
     * then closes the dialog.
     */
    private fun bindToSelectionChange(adapter: YourSelectionFilterAdapter, dialog: AlertDialog) {
        adapter.selectedFilter.observable
            // Ignore the first emission
            .skip(1)
            .subscribe {
                viewModel.filterSelected(it, FilterSelectedEvent.Type.Extended)
                dialog.dismiss()
            }
            .addTo(disposables)
    }

    override fun dismiss() {
        // Dark mode is not checked here, unlike when the dim is shown.
        hideCustomDim(contextActivity as Activity, dimDrawable)
        disposables.dispose()
        super.dismiss()
    }

    /**
     * Returning false leaves submit handling to the SearchView itself.
     */
    override fun onQueryTextSubmit(p0: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        val searchFilter = viewModel.searchFilter
        val entries = searchFilter.userSelectableExtraValues
        // An empty query restores every entry. Any other query keeps entries whose display text
        // contains it, ignoring case; for example, "tax" matches "Taxes".
        val filteredEntries = if (query?.isEmpty() == true) {
            entries
        } else {
            entries.filter {
                it.filterDisplay.lowercase().contains(query!!.lowercase())
            }
        }
        // A shorter list here also makes the adapter drop its indentation.
        adapter.values = filteredEntries

        // Exactly one of the list and the no-result text is visible at any time.
        binding.filtersRecyclerView.visibility =
            if (adapter.values.isEmpty()) View.GONE else View.VISIBLE
        binding.noResultTextView.visibility = if (adapter.values.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        // Reports the change as handled whenever the query is non-null.
        return query != null
    }
}
