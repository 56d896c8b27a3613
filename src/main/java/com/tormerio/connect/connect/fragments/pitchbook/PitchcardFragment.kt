/*
 * Shows one pitchbook card: it loads the card's data through the view model, then renders the
 * detail cells, a "more in" list of child cards that decides whether the card can expand, and a
 * child feedback fragment, while the toolbar can swap its menu for a search input that opens a
 * search screen. The order of calls matters: onCreateView sets the binding and creates
 * feedbackFragment, onViewCreated starts loading and attaches the adapters, and onResume
 * subscribes to the view model streams and adds them to compositeDisposable.
 * shouldShowPitchbookSearchInput is shared state: the search click sets it, back press clears it,
 * and getConfiguration and onHiddenChanged read it. Collapsing the feedback runs three height
 * animations in a chain, each one started by the previous one's end callback.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchFragment
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class PitchcardFragment : FragmentBase(), IFragmentConfiguration, MenuProvider {

    /**
     * True while the toolbar shows the search input instead of the search menu item. When true,
     * onBackPressed closes the input instead of leaving the screen, and onHiddenChanged does not
     * re-add the menu provider.
     */
    private var shouldShowPitchbookSearchInput = false

    private var _binding: PitchcardBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set by whoever creates the fragment before showing it, as onClickHandler does. While it is
     * null, the safe calls skip loading, usage events and every view-model subscription.
     */
    var viewModel: PitchcardViewModel? = null

    /**
     * A new configuration is built on each call, so it picks up the current value of the search
     * flag.
     */
    override fun getConfiguration(): FragmentConfiguration {
        val fragmentConfiguration =
            FragmentConfiguration(
                showLogo = false,
                showBottomBar = true,
                toolbarTitle = getStringRes(R.string.pitchbook)
            )

        fragmentConfiguration.shouldShowBackButton = true
        fragmentConfiguration.toolbarBackgroundId = R.drawable.pitchbook_horizontal_gradient
        fragmentConfiguration.toolbarShouldFollowScroll = false
        fragmentConfiguration.shouldShowPitchbookSearchInput = shouldShowPitchbookSearchInput

        return fragmentConfiguration
    }

    /**
     * Starts empty; the children subscription replaces its items.
     */
    private val moreInListAdapter = PitchbookMoreInListAdapter(
        arrayListOf(),
        R.color.pitchcard_name
    )
    private val cellsListAdapter = PitchcardListAdapter()
    /**
     * Assigned to the error view in onCreateView so that showErrorScreen and findViewById can both
     * address it by this id.
     */
    private val errorViewId = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With Lifecycle.State.RESUMED, the menu is present only while the view lifecycle is at
        // least resumed and is removed when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        _binding = PitchcardBinding.inflate(inflater, container, false)

        binding.root.setupOnTouchListeners(callback = { getSearchView()?.clearFocus() })

        binding.buttonToCollapseExpand.setOnClickListener {
            viewModel?.sendUsage(PitchbookEvent.Type.CardExtendingCollapsing)
            binding.pitchcardExpandable.toggle(
                binding.arrowPitchcard,
                binding.expandableLayoutGradient
            )
        }

        binding.pitchcardErrorView.id = errorViewId

        // Runs here so feedbackFragment is initialised before onResume reads it; the lateinit
        // field would throw if accessed first.
        commitFeedbackFragment()

        return binding.root
    }

    private var savedSearchText = ""

    lateinit var feedbackFragment: PitchcardFeedbackFragment

    /**
     * Each call replaces the container's fragment with a new one. The pitchcardId falls back to 0
     * when either the view model or its model is null.
     */
    fun commitFeedbackFragment() {
        feedbackFragment = PitchcardFeedbackFragment().apply {
            viewModel = PitchcardFeedbackViewModel(
                pitchcardId = this@PitchcardFragment.viewModel?.model?.id ?: 0
            )
        }

        childFragmentManager.beginTransaction().apply {
            replace(R.id.pitchbook_feedback_frag, feedbackFragment)
            commit()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_pitchbook_search, menu)
        menu.findItem(R.id.search_item)?.setActionView(R.layout.search_view)

        // Clicking the search action swaps the menu for the toolbar input: it clears the query,
        // raises the flag, removes this provider and reloads the configuration, then expands the
        // input and routes submits to openPitchbookSearch.
        menu.findItem(R.id.search_item)?.actionView?.setOnClickListener {
            getSearchView()?.setQuery("", false)
            shouldShowPitchbookSearchInput = true
            activity?.removeMenuProvider(this)
            navigator().reloadConfiguration()

            // the toolbar is reconfigured above, so the search view is looked up again
            getSearchView()?.isIconified = false

            getSearchView()?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    openPitchbookSearch(query)
                    // Returning false tells SearchView that the listener did not fully handle the
                    // submit, so it may still run its default action.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean = false
            })
        }
        navigator().reloadConfiguration()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    /**
     * The input lives in the activity's toolbar, not in this fragment's layout. The result is null
     * whenever the current toolbar does not contain it.
     */
    private fun getSearchView(): SearchView? =
        activity?.findViewById(R.id.pitchbook_toolbar_search_input)

    private fun openPitchbookSearch(keyword: String) {
        viewModel?.sendUsage(PitchbookEvent.Type.CardTapSearch)
        val pitchbookSearchFragment = PitchbookSearchFragment().apply {
            viewModel =
                PitchbookSearchViewModel(initialKeyword = keyword)
        }
        navigator().navigateTo(pitchbookSearchFragment)
    }

    /**
     * When the search input is open, back closes it instead of navigating away. Focus is cleared
     * at once; the query reset, menu restore and configuration reload run 100 ms later on the main
     * looper. Returning true consumes the press.
     */
    override fun onBackPressed(): Boolean {
        if (shouldShowPitchbookSearchInput) {
            getSearchView()?.clearFocus()
            Handler(Looper.getMainLooper()).postDelayed({
                getSearchView()?.setQuery("", false)
                shouldShowPitchbookSearchInput = false
                activity?.addMenuProvider(this, viewLifecycleOwner)
                navigator().reloadConfiguration()
            }, 100)
            return true
        }
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before the subscriptions exist; results reach the views only through the
        // bindings made in onResume.
        viewModel?.loadData()
        setupRecyclerView()
        setupChildrenView()
    }

    override fun onResume() {
        super.onResume()

        // The subscriptions are made again on every resume and added to compositeDisposable.
        setupRecyclerViewBindings()
        setupChildrenViewBindings()

        if (!isHidden && isVisible) {
            viewModel?.let { it.sendAppScreenUsage() }
        }
    }

    /**
     * Covers hide/show transactions. Hiding removes the menu, cancels the shared email-cell task
     * and saves the search text. Showing restores the menu only if the search input is closed,
     * then puts the saved text back and resends screen usage.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            activity?.removeMenuProvider(this)
            PitchcardEmailCellViewModel.task?.cancel()
            savedSearchText = getSearchView()?.query.toString()
        } else {
            if (!shouldShowPitchbookSearchInput) activity?.addMenuProvider(
                this,
                viewLifecycleOwner
            )
            getSearchView()?.setQuery(savedSearchText, false)
            viewModel?.let { it.sendAppScreenUsage() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the email-cell task that is shared across all cells, so no work for this card
        // keeps running while it is paused.
        PitchcardEmailCellViewModel.task?.cancel()
    }

    private fun setupChildrenView() {

        binding.pitchcardMoreInList.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = moreInListAdapter
            // With nested scrolling disabled, the list does not scroll on its own and moves with
            // the card's outer scroll container.
            isNestedScrollingEnabled = false
        }

        // Recomputes the collapsed height after every layout so that the first child card stays
        // visible. Example: container 1200, first row height 150 at list y 400 gives 550, and a
        // button of 80 makes the collapse height 1200 - 550 - 80 = 570. With no first row, only
        // the button height is subtracted.
        binding.pitchcardMoreInList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val childViewHeight =
                binding.pitchcardMoreInList.layoutManager?.findViewByPosition(
                    0
                )?.height?.plus(binding.pitchcardMoreInList.y) ?: 0f

            val layoutHeight = binding.pitchcardContainer.height

            val heightToCollapseTo =
                layoutHeight - childViewHeight - binding.buttonToCollapseExpand.height

            binding.pitchcardExpandable.changeCollapseHeight(heightToCollapseTo)
        }
    }

    /**
     * An empty child list hides the section, saves the card to recents, makes the card
     * unexpandable and gives it the light background. A non-empty list makes the card expandable
     * and switches to the "more in" background.
     */
    private fun setupChildrenViewBindings() {
        viewModel?.children?.observable?.subscribe { list ->
            binding.pitchcardChildrenLayout.visibility =
                if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.pitchcardChildrenFrameWithFeedback?.visibility = View.VISIBLE

            binding.pitchcardMoreInTitle.text =
                "${getStringRes(R.string.pitchbook_more_in)} ${viewModel?.model?.title?.uppercase(
                    Locale.ROOT
                )}?"
            // The whole list is replaced, so the adapter redraws every row.
            moreInListAdapter.items = list.toMutableList()
            moreInListAdapter.notifyDataSetChanged()
            if (list.isEmpty()) {
                viewModel?.saveToRecent()
                binding.pitchcardExpandable.setUnexpandable()
                binding.pitchcardContainer?.background =
                    context?.getDrawable(R.color.pitchcard_light_background)
            } else {
                binding.pitchcardExpandable.setExpandable()
                binding.pitchcardContainer?.background =
                    context?.getDrawable(R.color.pitchbook_more_in_background)
            }
        }?.addTo(compositeDisposable)

        // Tapping a child sends a usage event and pushes a new card screen for that document.
        moreInListAdapter.selectedItem.subscribe {
            viewModel?.sendUsage(PitchbookEvent.Type.CardTapChild)
            onClickHandler(it)
        }
            .addTo(compositeDisposable)
    }

    /**
     * Each child gets its own fragment and a fresh view model built from the tapped document.
     */
    private fun onClickHandler(pitchcardModel: PitchcardDocument) {
        val newPitchcard = PitchcardFragment()
        newPitchcard.viewModel =
            PitchcardViewModel(model = pitchcardModel)
        navigator().navigateTo(newPitchcard)
    }

    override fun onRetry() {
        super.onRetry()
        // The error screen is removed before reloading; when isLoading then emits true, the error
        // view is also hidden.
        removeErrorScreen()
        viewModel?.loadData()
    }


    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.pitchcardCells.layoutManager = layoutManager
        binding.pitchcardCells.adapter = cellsListAdapter
    }

    private fun setupRecyclerViewBindings() {
        // While loading, the error view is hidden and the spinner is shown; when loading ends,
        // only the spinner is hidden.
        viewModel?.isLoading?.observable?.subscribe { visible ->
            if (visible) view?.findViewById<View>(errorViewId)?.visibility = View.GONE
            binding.pitchcardWaitingIndicator.visibility =
                if (visible) View.VISIBLE else View.GONE
        }?.addTo(compositeDisposable)

        // An error hides the cells and shows the error screen inside the view that carries
        // errorViewId.
        viewModel?.errorType?.observable?.subscribe { type ->
            binding.pitchcardCellScroll.visibility = View.GONE
            view?.findViewById<View>(errorViewId)?.visibility = View.VISIBLE

            showErrorScreen(containerId = errorViewId, errorType = type)
        }?.addTo(compositeDisposable)

        viewModel?.cells?.observable?.subscribe {
            binding.pitchcardCellScroll.visibility = View.VISIBLE
            cellsListAdapter.submitList(it)
        }?.addTo(compositeDisposable)

        viewModel?.feedbackConfiguration?.observable?.subscribe {
            binding.pitchcardChildrenFrameWithFeedback?.visibility = View.VISIBLE
            feedbackFragment.viewModel?.feedbackConfiguration?.value = it
        }?.addTo(compositeDisposable)

        // The feedback fragment asks to scroll: true scrolls to the very end, false scrolls up by
        // 200 pixels.
        feedbackFragment.viewModel?.shouldScrollDown?.subscribe {
            if (it) {
                scrollToEnd()
            } else {
                binding.pitchcardCellScroll.smoothScrollBy(0, -200)
            }
        }?.addTo(compositeDisposable)

        feedbackFragment.viewModel?.collapseFeedback?.subscribe {
            if (it) {
                collapseFeedback()
            }
        }?.addTo(compositeDisposable)
    }

    private fun scrollToEnd() {
        // Posting defers the measurement until after pending layout. Example: last child bottom
        // 2000, padding 40, scrollY 1000, height 800 gives a scroll of 240 pixels; at the end the
        // value is 0 or negative.
        binding.pitchcardCellScroll.post {
            val diff =
                (binding.pitchcardCellScroll.getChildAt(binding.pitchcardCellScroll.childCount - 1).bottom + binding.pitchcardCellScroll.paddingBottom - (binding.pitchcardCellScroll.scrollY + binding.pitchcardCellScroll.height))
            binding.pitchcardCellScroll.smoothScrollBy(0, diff)
        }
    }

    /**
     * Used by both hide-view animations; the feedback view itself shrinks in 100 ms.
     */
    private val feedbackAnimationDuration = 400L

    /**
     * The full display height from system resources, not the height of this window.
     */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * First grows hidefeedbackView from 0 to the distance between the feedback view's top and the
     * screen bottom. It then shrinks the feedback view to 0, and finally shrinks hidefeedbackView
     * back to 0. Nothing runs if the feedback view is gone.
     */
    fun collapseFeedback() {
        val heightToCollapse = feedbackFragment.view?.height

        heightToCollapse?.let {
            animate(
                0,
                getHideFeedbackViewDeltaTransitionValue(),
                binding.hidefeedbackView!!,
                feedbackAnimationDuration
            ) {
                collapseFeedbackFragmentContainer(it)
            }
        }
    }

    /**
     * Example: a screen of 2000 pixels with the feedback view's top at 1500 returns 500.
     */
    private fun getHideFeedbackViewDeltaTransitionValue(): Int {
        val location = intArrayOf(0, 0)
        feedbackFragment.view?.getLocationOnScreen(location)  // position of the view
        return screenHeight - location[1]
    }


    private fun collapseFeedbackFragmentContainer(feedbackFragmentHeight: Int) {
        feedbackFragment.view ?: return

        animate(
            feedbackFragmentHeight,
            0,
            feedbackFragment.requireView(),
            100L
        ) {
            collaspeHidefeedbackView()
        }
    }

    private fun collaspeHidefeedbackView() {
        val feedbackHidingHeight = binding.hidefeedbackView.height
        animate(
            feedbackHidingHeight,
            0,
            binding.hidefeedbackView,
            feedbackAnimationDuration
        )
    }

    /**
     * Sets layoutParams.height on every frame and requests layout so the new height takes effect.
     * The callback runs in onAnimationEnd, which Android also calls after a cancel.
     */
    private fun animate(
        heightStart: Int,
        heightEnd: Int,
        view: View,
        durationTime: Long,
        callback: (() -> Unit)? = null
    ) {
        val valueAnimator = ValueAnimator.ofInt(heightStart, heightEnd)
        valueAnimator.addUpdateListener { valueAnimator ->
            view.layoutParams?.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        valueAnimator.setDuration(durationTime) // duration of the animation
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                callback?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        valueAnimator.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding accessor throws until onCreateView inflates a new binding.
        _binding = null
    }

}
