/*
 * Runs a keyword search screen for pitchbook items. A SearchView hands each new keyword to the
 * view model, whose results, loading, load-more and error streams drive the list, result count,
 * spinner and error view. Those streams are subscribed in onResume. Tapping a result opens a
 * PitchcardFragment built from that item, and scrolling to the end of the list asks the view model
 * for more results. The caller must set viewModel before the view is created, because every setup
 * step reads it; if it is null, the screen still shows but no data is bound.
 */
package com.tormerio.connect.connect.fragments.pitchbook.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentPitchbookSearchBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFragment
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.rxkotlin.addTo

class PitchbookSearchFragment : FragmentBase(), IFragmentConfiguration {
    
    private var _binding: FragmentPitchbookSearchBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every binding access must stay
     * inside that window.
     */
    private val binding get() = _binding!!
    /**
     * Generated once per fragment instance and given to the error view on every inflate, so
     * findViewById and showErrorScreen can find it by this id.
     */
    private val errorViewId = View.generateViewId()

    var viewModel: PitchbookSearchViewModel? = null
    val viewAdapter = PitchbookSearchListAdapter()
    /**
     * Kept so onDestroyView can unregister it. The adapter is a property and outlives each view,
     * so an observer left registered would still hold the old binding.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPitchbookSearchBinding.inflate(inflater, container, false)
        binding.pitchbookSearchErrorView.id = errorViewId
        viewModel?.isHidden = false
        return binding.root
    }

    override fun getConfiguration(): FragmentConfiguration {
            return FragmentConfiguration(false, true, getStringRes(R.string.pitchbook_search_title)).apply {
                shouldShowBackButton = true
                toolbarBackgroundId = R.drawable.pitchbook_horizontal_gradient
                toolbarShouldFollowScroll = false
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchView()
        setupListView()
    }

    override fun onResume() {
        super.onResume()
        setupListViewBindings()
        // Usage is sent only while the fragment is on screen. onHiddenChanged covers being shown
        // again through hide/show transactions, which do not call onResume.
        if (!isHidden && isVisible) {
            viewModel?.let {
                it.sendAppScreenUsage()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.let {
                it.sendAppScreenUsage()
            }
        }
        viewModel?.isHidden = hidden
    }

    override fun onRetry() {
        super.onRetry()
        viewModel?.reload()
    }

    private fun setupSearchView() {
        // Puts the last keyword back into the field without submitting it, so returning to the
        // screen does not start a new search.
        binding.pitchbookSearchInput.setQuery(viewModel?.keyword?.value, false)
        // A touch anywhere else in the view takes focus away from the search field.
        view?.setupOnTouchListeners {
            binding.pitchbookSearchInput.clearFocus()
        }
        binding.pitchbookSearchInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting the same keyword again does nothing. A new keyword empties and hides
                // the list before the keyword is set, and the results subscription shows the list
                // again.
                if (viewModel?.keyword?.value != query) {
                    viewAdapter.submitList(null)
                    viewAdapter.notifyDataSetChanged()
                    binding.searchResultsList.visibility = View.GONE
                    viewModel?.keyword?.value = query
                }
                // Returning false leaves the default submit handling to the SearchView.
                return false
            }
        })
        // search_plate is the appcompat id of the query field's background, which is made
        // transparent here.
        binding.pitchbookSearchInput.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupListView() {
        val prediction = LinearLayoutManagerWithoutPrediction(requireContext())
        with(binding.searchResultsList) {
            layoutManager = prediction
            adapter = viewAdapter
            isNestedScrollingEnabled = false
            // Scrolls to the top only when items are inserted at position 0, which is what happens
            // when a fresh list fills an emptied adapter. For example, a first page of 20 inserted
            // at 0 scrolls to the top, but a next page inserted at 20 does not scroll.
            dataObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (positionStart == 0) {
                        prediction.smoothScrollToPosition(binding.searchResultsList, null, positionStart)
                    }
                }
            }.also { viewAdapter.registerAdapterDataObserver(it) }
            setEmptyView(binding.emptyView)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    // Positions start at 0, so with 10 results the rows are 0 to 9. The check
                    // below fires only when position 10, a row past the last result, is fully
                    // visible.
                    val totalItemCount = viewModel?.results?.value?.size
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

                    // Request the next page once the end of the list is reached
                    if (totalItemCount != null && lastVisible == totalItemCount) {
                        viewModel?.loadMore()
                    }
                }
            })
        }
    }

    private fun setupListViewBindings() {
        val layoutManager = binding.searchResultsList.layoutManager

        viewAdapter.selectedItem.subscribe {
            val detailFragment = PitchcardFragment()
            // A missing id becomes 0 and a missing title becomes an empty string.
            val pitchcardDocument = PitchcardDocument(it.id ?: 0, it.title ?: "")
            detailFragment.viewModel = PitchcardViewModel(pitchcardDocument)
            viewModel?.sendUsage(PitchbookEvent.Type.SearchResultsTapItem)
            navigator().navigateTo(detailFragment)
        }.addTo(compositeDisposable)

        viewModel?.isLoadingMore?.observable?.subscribe {
            viewAdapter.showLoading(it)
            if (it) {
                // Scrolls to the position equal to the result count, which is the row just after
                // the last result.
                viewModel?.results?.value?.size?.let { size ->
                    layoutManager?.scrollToPosition(size)
                }
            }
        }?.addTo(compositeDisposable)

        // Any change in loading state hides the empty and error views. The count text is cleared
        // only when loading starts.
        viewModel?.isLoading?.observable?.subscribe {
            if (it) {
                binding.pitchbookSearchResultsCountText.text = ""
            }
            binding.pitchbookSearchWaitingIndicator.visibility = if (it) View.VISIBLE else View.GONE
            binding.emptyView.visibility = View.GONE
            view?.findViewById<View>(errorViewId)?.visibility = View.GONE
        }?.addTo(compositeDisposable)
        
        viewModel?.results?.observable?.subscribe { results ->
            if (results != null) {
                // For example, 1 gives "1 result", 0 gives "0 results" and 25 gives "25 results".
                val countText = "%d result%s".format(results.size, if (results.size == 1) "" else "s")
                binding.pitchbookSearchResultsCountText.text = countText
                viewAdapter.submitList(results)
                binding.searchResultsList.visibility = View.VISIBLE
            } else {
                binding.pitchbookSearchResultsCountText.text = ""
            }
        }?.addTo(compositeDisposable)
        
        // An error hides the spinner and the list, then shows the error screen in the view with
        // errorViewId. onRetry then calls reload.
        viewModel?.errorType?.observable?.subscribe {
            binding.pitchbookSearchWaitingIndicator.visibility = View.GONE
            binding.searchResultsList.visibility = View.GONE
            view?.findViewById<View>(errorViewId)?.visibility = View.VISIBLE
            showErrorScreen(errorViewId, it)
        }?.addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is unregistered before the binding is dropped, so the next view starts with
        // no stale observer attached to the shared adapter.
        dataObserver?.let { viewAdapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        _binding = null
    }
}
