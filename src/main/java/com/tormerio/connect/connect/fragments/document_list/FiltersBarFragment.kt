/*
 * Hosts the horizontal filters bar and connects it to a FiltersViewModel that callers assign. The
 * adapter is built in onViewCreated only if viewModel was set beforehand; otherwise the bar stays
 * empty and onResume subscribes to nothing. Once the adapter reports every cell bound,
 * viewAttachedToWindow is set true. While resumed, the reload flag enables or disables the cells.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.databinding.FragmentFiltersViewBinding
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.models.document.SearchFilter
import io.reactivex.rxkotlin.addTo

class FiltersBarFragment : FragmentBase() {

    private var _binding: FragmentFiltersViewBinding? = null
    /**
     * Throws while _binding is null, as before onCreateView.
     */
    private val binding get() = _binding!!

    lateinit var viewModel: FiltersViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFiltersViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.filtersBar.layoutManager = linearLayoutManager
        if (::viewModel.isInitialized) {
            val adapter = FiltersBarAdapter(viewModel.filters, viewModel.filtersInteractor, requireContext(), childFragmentManager)
            binding.filtersBar.adapter = adapter
            subscribeToAdapterCellsSetUp(adapter)
        }
    }

    private fun subscribeToAdapterCellsSetUp(adapter: FiltersBarAdapter) {
        // Only true values pass the filter, so viewAttachedToWindow is only ever set to true here.
        adapter.cellsSetUp.observable.filter { it }.subscribe {
            viewModel.viewAttachedToWindow.value = it
        }.addTo(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized == false) return
        bindAdapterToFiltersReload()
    }

    /**
     * This and the other forwarders use a safe cast, so they do nothing when no adapter was
     * installed.
     */
    fun updateFilterWithName(name: String, dateFilter: SearchFilter) {
        (binding.filtersBar.adapter as? FiltersBarAdapter)?.updateFilterWithName(name, dateFilter)
    }

    fun resetFilterWithName(name: String) {
        (binding.filtersBar.adapter as? FiltersBarAdapter)?.resetFilterWithName(name)
    }

    fun lockFilterWithName(name: String, shouldLock: Boolean) {
        (binding.filtersBar.adapter as? FiltersBarAdapter)?.lockFilterWithName(name, shouldLock)
    }

    fun lockAllFilters(shouldLock: Boolean) {
        (binding.filtersBar.adapter as? FiltersBarAdapter)?.lockAllFilters(shouldLock)
    }

    /**
     * The hard cast is reached only after onResume found viewModel initialised, which means
     * onViewCreated installed the adapter; cells are disabled while a reload is in progress.
     */
    private fun bindAdapterToFiltersReload() {
        viewModel.filtersInteractor.areFiltersBeingReloaded
            .observable.subscribe {
                (binding.filtersBar.adapter as FiltersBarAdapter).updateCellsViews(!it)
            }.addTo(compositeDisposable)
    }
}
