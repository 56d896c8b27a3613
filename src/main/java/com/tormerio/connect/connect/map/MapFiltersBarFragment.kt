/*
 * Shows the filter bar as a horizontal RecyclerView driven by the view model passed in, along with
 * a progress bar. The view is inflated in onCreateView, and the list is set up in onViewCreated.
 * Subscriptions to the view model's reload and loading streams are added in onResume to
 * compositeDisposable.
 */
package com.tormerio.connect.connect.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.tormerio.connect.connect.databinding.FragmentMapFiltersBarViewBinding
import com.tormerio.connect.connect.fragments.FragmentBase

import io.reactivex.rxkotlin.addTo

class MapFiltersBarFragment(private val viewModel: MapFiltersBarViewModel) : FragmentBase() {
    private var _binding: FragmentMapFiltersBarViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding.
     */
    internal val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMapFiltersBarViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filtersBar.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The child fragment manager reaches each cell, so the view model receives it with every
        // tap.
        binding.filtersBar.adapter = MapFiltersBarAdapter(viewModel, this.childFragmentManager)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, and each run adds fresh subscriptions to compositeDisposable.
        setupBindings()
    }

    private fun setupBindings() {
        fun bindToReloadTable() {
            viewModel.reloadTable.observable
                .filter {
                    // Only true emissions trigger a reload, and false ones are dropped.
                    it
                }
                .subscribe {
                    // Rebinds every cell, since the adapter reads all its data from the view model
                    // by position.
                    binding.filtersBar.adapter?.notifyDataSetChanged()
                }
                .addTo(compositeDisposable)
        }

        fun bindToShowLoadingIndicator() {
            viewModel.showLoadingIndicator.observable
                .subscribe {
                    // true shows the progress bar, and false removes it from the layout.
                    binding.progressBar.visibility = when (it) {
                        true -> {
                            View.VISIBLE
                        }
                        false -> {
                            View.GONE
                        }
                    }
                }
                .addTo(compositeDisposable)
        }

        bindToReloadTable()
        bindToShowLoadingIndicator()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the backing field lets the view be released. The binding getter throws after
        // this.
        _binding = null
    }
}
