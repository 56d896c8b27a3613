/*
 * Shows the pitchbook elevator pitch screen: a title, a description, a prefix, a list of key areas
 * and a suffix, all filled from a view model. onCreateView inflates the binding and sets up the
 * key-area RecyclerView with its adapter and margins. onViewCreated reloads the navigator
 * configuration and asks the view model to load. onResume subscribes to the view model's loading,
 * error and data streams, which toggle the loading indicator, the error view and the content
 * layout and push key areas into the adapter. The viewModel property must be assigned before the
 * view is created, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentPitchbookElevatorPitchBinding
import com.tormerio.connect.connect.extensions.RecyclerViewMarginItemDecoration
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.models.pitchbook.KeyArea
import io.reactivex.rxkotlin.addTo

class PitchbookElevatorPitchFragment : FragmentBase(), IFragmentConfiguration {
    private var _binding: FragmentPitchbookElevatorPitchBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Must be assigned before onViewCreated and onResume, since both read it and reading a
     * lateinit property before assignment throws.
     */
    lateinit var viewModel: PitchbookElevatorPitchViewModel
    private lateinit var listAdapter : PitchbookElevatorPitchListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPitchbookElevatorPitchBinding.inflate(inflater, container, false)
        val root = binding.root

        // Starts empty; bindToData later replaces its key areas once data arrives.
        listAdapter = PitchbookElevatorPitchListAdapter(ArrayList(), R.color.whiteColor)

        root.findViewById<RecyclerView>(R.id.key_areas).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = listAdapter
            // With nested scrolling off, the list does not dispatch nested scroll events to its
            // parent.
            it.isNestedScrollingEnabled = false

            // Passes the first-item top, next-item top and side margin dimensions, each truncated
            // to whole pixels by toInt.
            it.addItemDecoration(
                RecyclerViewMarginItemDecoration(
                    resources.getDimension(R.dimen.pitchbook_elevator_pitch_margin_key_area_first_top).toInt(),
                    resources.getDimension(R.dimen.pitchbook_elevator_pitch_margin_key_area_next_top).toInt(),
                    resources.getDimension(R.dimen.pitchbook_elevator_pitch_margin_side).toInt()
                )
            )
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigator().reloadConfiguration()
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are made only after the view exists, and each one is added to
        // compositeDisposable so it can be disposed along with the others.
        setupBindings()
        // isVisible is passed as the visibility hint; the view model reports screen usage only
        // when the fragment is both not hidden and visible.
        viewModel.onResume(isHidden, isVisible)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Lets the view model report usage again when the fragment is shown after being hidden.
        viewModel.onHiddenChanged(isHidden)
    }

    override fun getConfiguration(): FragmentConfiguration =
        FragmentConfiguration(
            showLogo = false,
            showBottomBar = true,
            toolbarTitle = getStringRes(R.string.pitchbook_elevator_pitch)
        ).also {
            it.shouldShowBackButton = true
            it.singleLine = true
            it.toolbarShouldFollowScroll = false
            // Sets a light status bar only when the night-mode bits equal UI_MODE_NIGHT_NO; an
            // undefined night mode also yields false.
            it.lightStatusBar = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            it.toolbarBackgroundId = R.color.pitchbook_toolbar
            it.titleColor = R.color.textColorSecond
            it.backButtonColor = R.color.actionBarBackArrowColor
        }

    override fun onRetry() {
        super.onRetry()

        // Retry repeats the same load, which again drives isLoading, then errorType or data.
        viewModel.loadData()
    }

    private fun setupBindings() {
        bindToIsLoading()
        bindToErrorType()
        bindToData()
    }

    /**
     * On true, hides the error view and the content and sets the smaller section background; on
     * false, only the indicator is hidden, and the other bindings decide whether the error view or
     * the content shows.
     */
    private fun bindToIsLoading() {
        viewModel.isLoading.observable
            .subscribe {
                if (it) {
                    binding.errorView.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE

                    binding.mainView.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.pitchbook_elevator_background_section_small))
                }
                binding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
            }.addTo(compositeDisposable)
    }

    /**
     * Each error makes the error view visible and hands the error type to showErrorScreen for that
     * view; the view model clears the loading flag just after.
     */
    private fun bindToErrorType() {
        viewModel.errorType.observable
            .subscribe {
                binding.errorView.visibility = View.VISIBLE
                showErrorScreen(R.id.error_view, it)
            }.addTo(compositeDisposable)
    }

    private fun bindToData() {
        viewModel.data.observable
            .subscribe {
                // Switches to the full section background and reveals the content; the key areas
                // are pushed to the adapter between the prefix and suffix text.
                binding.mainView.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.pitchbook_elevator_background_section))
                binding.loadingLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.title.text = it.title
                binding.description.text = it.description
                binding.prefix.text = it.prefix

                setupKeyAreas(it.keyAreas)

                binding.sufix.text = it.sufix
            }.addTo(compositeDisposable)
    }

    private fun setupKeyAreas(keyAreas: List<KeyArea>) {
        with(listAdapter) {
            // Copies into a new list so the adapter holds its own instance; notifyDataSetChanged
            // then rebinds every row, since no per-item diff is computed.
            this.keyAreas = keyAreas.toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the view hierarchy is not held after the view is destroyed; any
        // later binding access throws.
        _binding = null
    }
}
