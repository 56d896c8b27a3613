/*
 * Builds the Pitchbook home screen: an expandable about-us section, a main pitchcard list, a
 * recently viewed list, a recently updated list and a search bar. onCreateView inflates the
 * binding and wires four adapters, onViewCreated starts the view model loads, and onResume
 * subscribes to the view model's observables, whose emissions fill the adapters and switch the
 * loading, error and empty views. Item taps, search submission and read-more each report to the
 * view model first, then push a new fragment whose view model is set before navigator() shows it.
 * The binding is usable only between onCreateView and onDestroyView.
 */
package com.tormerio.connect.connect.fragments

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.databinding.FragmentPitchbookHomeBinding
import com.tormerio.connect.connect.extensions.toDp
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.setSpaceBetweenEditTextAndKeyboard
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.extensions.toPixels
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookAboutUsListAdapter
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchFragment
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookHomeViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookListAdapter
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFragment
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchFragment
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel
import com.tormerio.connect.connect.helpers.getParagraphs
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.network.events.getMessage
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.rxkotlin.addTo
import kotlin.collections.toMutableList

class PitchbookHomeFragment : FragmentBase(), IFragmentConfiguration, ScrollableFragment {

    /**
     * Constructed directly with the fragment, so its state belongs to this fragment instance.
     */
    private val viewModel = PitchbookHomeViewModel()

    /**
     * The adapters are assigned in onCreateView, and setupBindings (run from onResume) subscribes
     * to their selectedItem streams, so onCreateView must have run first.
     */
    private lateinit var aboutUsListAdapter: PitchbookAboutUsListAdapter
    private lateinit var mapListAdapter: PitchbookListAdapter
    private lateinit var recentlyListAdapter: PitchbookListAdapter
    private lateinit var recentlyUpdatedListAdapter: PitchbookListAdapter

    private var _binding: FragmentPitchbookHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding back to null.
     */
    private val binding: FragmentPitchbookHomeBinding
        get() = _binding!!

    override fun onConfigurationChanged() {
        // The qualified super picks the interface's default body for this call.
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPitchbookHomeBinding.inflate(inflater, container, false)

        // Both the header and the list open or close the section, and toggle keeps the view model
        // and the expandable layout in step.
        binding.aboutUsLayout.setOnClickListener { toggle() }
        binding.pitchbookAboutUsList.setOnClickListener { toggle() }

        // Touching anywhere on the root takes focus away from the search bar.
        binding.root.setupOnTouchListeners {
            binding.pitchbookHomeSearchBar.clearFocus()
        }

        // Starts empty; paragraphs are filled in when the about observable emits. The first
        // callback opens the elevator pitch, the second toggles the section.
        aboutUsListAdapter = PitchbookAboutUsListAdapter(
            arrayListOf(), context,
            { onReadMore() },
            { toggle() },
            resources)
        binding.pitchbookAboutUsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = aboutUsListAdapter
            // Nested scrolling is off so the list moves with the outer nestedScrollView instead of
            // scrolling by itself.
            isNestedScrollingEnabled = false
        }
        binding.expandableLayout.setExpandable()

        mapListAdapter = PitchbookListAdapter(arrayListOf(), R.color.pitchcard_name, true)
        binding.pitchbookHomeMapList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mapListAdapter
            isNestedScrollingEnabled = false
        }

        recentlyListAdapter = PitchbookListAdapter(arrayListOf(), R.color.whiteColor)
        binding.pitchbookHomeRecentlyList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentlyListAdapter
            isNestedScrollingEnabled = false
        }

        recentlyUpdatedListAdapter = PitchbookListAdapter(arrayListOf(), R.color.whiteColor)
        binding.pitchbookHomeRecentlyUpdatedList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentlyUpdatedListAdapter
            isNestedScrollingEnabled = false
        }

        // OR-ing the flag adds the underline and keeps the paint flags already set.
        binding.errorMessageTryAgain.paintFlags = binding.errorMessageTryAgain.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.errorMessageTryAgain.setOnClickListener {
            // Retries only the recently updated section; the main content retries through onRetry.
            viewModel.loadRecentlyUpdated()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The results are picked up by the subscriptions that setupBindings makes in onResume,
        // which runs after this.
        viewModel.loadData()
        viewModel.loadRecentlyUpdated()
        // The dimension is read in pixels, converted to dp and back, then truncated to Int; it
        // falls back to 0 when there is no context.
        val spaceBetween = context?.resources?.getDimension(R.dimen.pitchbook_home_search_keyboard_margin)?.toDp()?.toPixels()?.toInt()
            ?: 0
        binding.pitchbookHomeSearchBar.setSpaceBetweenEditTextAndKeyboard(spaceBetween)
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers the subscriptions again, all collected in compositeDisposable.
        setupBindings()
        // Usage is logged only when the fragment is really on screen, since a hidden fragment
        // still goes through onResume.
        if (!isHidden && isVisible) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, the recently viewed list is reloaded and
            // usage is logged; hiding only records the flag.
            viewModel.loadRecent()
            viewModel.sendAppScreenUsage()
        }
        viewModel.isHidden = hidden
    }

    override fun getConfiguration(): FragmentConfiguration {
            val config = FragmentConfiguration(false, true)
            config.shouldShowToolbar = false
            config.toolbarBackgroundId = R.color.pitchbook_toolbar
            // True when night mode is off, so the light theme gets a light status bar; with
            // UI_MODE_NIGHT_YES the comparison fails and the value is false.
            val inverted =
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            config.lightStatusBar = inverted
            return config
    }

    override fun onRetry() {
        super.onRetry()
        // A retry from the full error screen reloads the main data only.
        viewModel.loadData()
    }

    override fun scrollToTop() {
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    private fun toggle() {
        viewModel.onToggleAboutUsSection()
        // The arrow and gradient are passed in so they change together with the expanded state.
        binding.expandableLayout.toggle(binding.arrowAboutUs, binding.expandableLayoutGradient)
    }

    private fun setupBindings() {
        viewModel.isLoading.observable.subscribe {
            // Starting a load hides any earlier error view, and the spinner follows the flag in
            // both directions.
            if (it) {
                binding.pitchbookErrorView.visibility = View.GONE
            }
            binding.pitchbookWaitingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        // Every error emission shows the main error view and hands its id and the error type to
        // showErrorScreen.
        viewModel.errorType.observable.subscribe {
            binding.pitchbookErrorView.visibility = View.VISIBLE
            showErrorScreen(
                R.id.pitchbook_error_view, it
            )
        }.addTo(compositeDisposable)

        viewModel.isLoadingRecentlyUpdated.observable.subscribe {
            if (it) {
                binding.pitchbookErrorViewRecentlyUpdated.visibility = View.GONE
            }
            binding.pitchbookWaitingIndicatorRecentlyUpdated.visibility = if (it) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        viewModel.errorTypeRecentlyUpdated.observable.subscribe {
            binding.pitchbookErrorViewRecentlyUpdated.visibility = View.VISIBLE
            // Errors in the recently updated section are shown inline as text from getMessage, not
            // as a full error screen.
            binding.errorMessageTextView.text = it.getMessage()
        }.addTo(compositeDisposable)

        viewModel.pitchcardRecentlyUpdated.observable.subscribe { data ->
            binding.pitchbookLoadingRecentlyUpdated.visibility = View.GONE
            // An empty result shows the no-content view; otherwise the list is made visible and
            // its data replaced.
            if (data.isEmpty()) {
                binding.pitchbookRecentlyUpdatedNoContent.visibility = View.VISIBLE
            } else {
                binding.pitchbookLoadingRecentlyUpdated.visibility = View.GONE
                binding.pitchbookRecentlyUpdatedNoContent.visibility = View.GONE
                binding.pitchbookHomeRecentlyUpdatedList.visibility = View.VISIBLE
                // The adapter gets a mutable copy, then a full refresh redraws every row.
                recentlyUpdatedListAdapter.items = data.toMutableList()
                recentlyUpdatedListAdapter.notifyDataSetChanged()
            }
        }.addTo(compositeDisposable)

        viewModel.about.observable.subscribe {
            binding.pitchbookContentLayout.visibility = View.VISIBLE
            binding.pitchbookLoadingLayout.visibility = View.GONE
            // getParagraphs splits the about text into the paragraphs the adapter shows.
            aboutUsListAdapter.paragraphs = it.getParagraphs()
            aboutUsListAdapter.notifyDataSetChanged()
            binding.pitchbookAboutUsList.setOnClickListener { toggle() }
        }.addTo(compositeDisposable)

        viewModel.pitchcardDocuments.observable.subscribe {
            mapListAdapter.items = it.toMutableList()
            mapListAdapter.notifyDataSetChanged()
        }.addTo(compositeDisposable)

        // A tap on the main list is first reported to the view model, then opens the chosen
        // pitchcard.
        mapListAdapter.selectedItem.subscribe {
            viewModel.onMainPitchcardTapped()
            navigateToPitchcard(it)
        }.addTo(compositeDisposable)

        viewModel.pitchcardRecently.observable.subscribe {
            recentlyListAdapter.items = it.toMutableList()
            recentlyListAdapter.notifyDataSetChanged()
            binding.pitchbookHomeRecentlyList.adapter = recentlyListAdapter
        }.addTo(compositeDisposable)

        recentlyUpdatedListAdapter.selectedItem.subscribe {
            viewModel.onRecentlyUpdatedPitchcardTapped()
            navigateToPitchcard(it)
        }.addTo(compositeDisposable)

        recentlyListAdapter.selectedItem.subscribe {
            viewModel.onRecentlyViewedPitchcardTapped()
            navigateToPitchcard(it)
        }.addTo(compositeDisposable)

        binding.pitchbookHomeSearchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onOpenPitchbookSearch()
                navigateToPitchbookSearch(query)
                // Returning false leaves SearchView to carry out its own default submit action
                // after navigation has started.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })

    }

    private fun navigateToPitchbookSearch(keyword: String) {
        val fragment = PitchbookSearchFragment()
        // The search fragment gets its view model, carrying the submitted keyword, before it is
        // shown.
        fragment.viewModel = PitchbookSearchViewModel(keyword)
        navigator().navigateTo(fragment)
    }

    private fun navigateToPitchcard(pitchcardDocument: PitchcardDocument) {
        val fragment = PitchcardFragment()
        // The pitchcard fragment receives the tapped document through a view model set before
        // navigation.
        fragment.viewModel = PitchcardViewModel(pitchcardDocument)
        navigator().navigateTo(fragment)
    }

    private fun onReadMore() {
        viewModel.onReadMoreTapped()

        val fragment = PitchbookElevatorPitchFragment()
        fragment.viewModel = PitchbookElevatorPitchViewModel()
        navigator().navigateTo(fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view tree go; binding will throw until
        // onCreateView runs again.
        _binding = null
    }

}
