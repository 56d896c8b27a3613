/*
 * Base fragment for one section screen. It picks the toolbar configuration from the section's
 * ViewType, creates a SearchViewCoordinator when the host activity supports one, and sends screen
 * usage. onViewCreated creates the coordinator. onViewAppeared runs from onResume when the
 * fragment is not hidden, or from onHiddenChanged(false). It restores a submitted query,
 * subscribes to keyword navigation into disposables, and hooks search focus. onViewDisappeared and
 * onPause clear those subscriptions. Injection runs in init, so crashReportingInteractor is set
 * before any lifecycle callback.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.search.ISearchViewCoordinatorActivity
import com.tormerio.connect.connect.fragments.search.SearchViewCoordinator
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

open class BaseSectorFragment(val section: Section) : Fragment(), IFragmentConfiguration,
        BackPressHandling, AppScreenUsageSending, ScrollableFragment {

    /**
     * Stays null when the activity is not an ISearchViewCoordinatorActivity, and every use is
     * null-safe, so search features then do nothing.
     */
    protected var searchCoordinator: SearchViewCoordinator? = null
    /**
     * Kept from onCreateOptionsMenu so onConfigurationChanged can later show or hide the search
     * item, and stays null until the menu exists.
     */
    private var menu: Menu? = null

    /**
     * Subclasses assign this, and scrollToTop does nothing while it is null.
     */
    protected var documentList: DocumentListFragment? = null

    private var wasHidden = false
    private var wasHiddenForUser = false
    /**
     * clear(), not dispose(), is used on it, so the same container can take new subscriptions each
     * time the view appears again.
     */
    private var disposables = CompositeDisposable()

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Called after a keyword comes from navigateSection, once suggestions are closed and the query
     * is written into the search view.
     */
    open fun onNavigateKeyword(keyword: String) {
    }

    override fun onBackPressed(): Boolean {
        // Returns false without a coordinator, so the back press is left to the caller.
        return searchCoordinator?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity is ISearchViewCoordinatorActivity) {
            searchCoordinator = SearchViewCoordinator(activity, section.keyword, section)
        }
    }

    override fun getConfiguration(): FragmentConfiguration {
        val searchParentsViews = listOf(ViewType.Search, ViewType.Section, ViewType.SectionWithoutSearch)
        // The search input shows for Search and SavedSearch sections, or for any section while
        // suggestions are open.
        val shouldShowSearchView = section.type == ViewType.Search || section.type == ViewType.SavedSearch || searchCoordinator?.isShowingSuggestions == true
        // The branch picks the title and hint only. SavedSearch is not in searchParentsViews, so
        // it reaches the branch with saved_search_query_hint. The flags set in each branch are
        // overwritten just below.
        val configuration = when {
            searchParentsViews.contains(section.type) ||
                    section.type == ViewType.MyConnect ||
                    section.type == ViewType.EmailSubscriptions -> FragmentConfiguration(false, true, section.title).apply { shouldShowBackButton = false; shouldShowSearchInput = true }
            section.type == ViewType.SavedSearch -> FragmentConfiguration(false, true, section.title, R.string.saved_search_query_hint).apply { shouldShowBackButton = false; shouldShowSearchInput = true }
            else -> FragmentConfiguration(false, true).apply { shouldShowBackButton = true; shouldShowSearchInput = true }
        }

        // For a Section with suggestions closed, the back button is true and the search input
        // false. For MyConnect with suggestions closed, both are false.
        configuration.shouldShowBackButton = searchParentsViews.contains(section.type) || shouldShowSearchView
        configuration.shouldShowSearchInput = shouldShowSearchView
        return configuration
    }

    override fun onConfigurationChanged() {
        val isOnSearchPage = searchCoordinator?.isShowingSuggestions == true
        // The search item is hidden while suggestions are showing, and for every type except
        // Section and Home.
        val hideSearchIcon = isOnSearchPage || !shouldShowSearchIcon()
        menu?.findItem(R.id.search_item)?.actionView?.visibility = if (hideSearchIcon) View.GONE else View.VISIBLE
    }

    open fun onSearchRequested() {
        searchCoordinator?.showSuggestions()
    }

    override fun onResume() {
        super.onResume()
        // onResume also fires for hidden fragments. Skipping them here keeps usage and
        // subscriptions for visible ones, and onHiddenChanged covers a later show.
        if (!isHidden) onViewAppeared()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        wasHidden = hidden
        if (!hidden) onViewAppeared() else onViewDisappeared()
    }

    override fun onPause() {
        super.onPause()
        // Drops the navigateSection subscription, which the next onViewAppeared adds again.
        disposables.clear()
    }

    private fun getSearchView() = activity?.findViewById<SearchView>(R.id.toolbar_search_input)

    protected open fun canSendUsageOnViewAppeared(): Boolean {
        // Usage is sent only while the fragment is visible and not hidden. Subclasses may override
        // this to narrow it further.
        return isVisible && !isHidden && !wasHiddenForUser
    }

    open fun onViewAppeared() {
        val searchView = getSearchView()

        if (canSendUsageOnViewAppeared()) {
            sendAppScreenUsage()
        }

        searchCoordinator?.let { searchCoordinator ->
            if (searchCoordinator.querySubmitted != null && !this.isHidden) {
                ensureSubmittedQueryInSearchView(searchCoordinator.querySubmitted!!)
            }
            // Each appear adds a new subscription, so earlier ones must already be cleared by
            // onViewDisappeared or onPause, or a keyword would be handled more than once.
            searchCoordinator.navigateSection.subscribe {
                searchCoordinator.closeSuggestions()
                ensureSubmittedQueryInSearchView(it)
                onNavigateKeyword(it)
            }.addTo(disposables)
            // The focus listener is replaced on every appear. Gaining focus opens suggestions.
            searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onSearchRequested()
                    closeFeedback() // should close feedback when user activates search input
                }
            }
        }
    }

    private fun closeFeedback() {
        try {
            // The cast throws when the host is not a MainConnectActivity. The catch reports and
            // logs it instead of crashing. The popup is closed only when it is shown and not
            // already closed.
            val connectActivity = activity as MainConnectActivity
            if (connectActivity.feedbackShown && !connectActivity.feedbackClosed) {
                connectActivity.closeFeedbackPopup()
            }
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            Log.d("feedbackTag", "feedback error when trying to close feedback $e")
        }
    }


    internal fun ensureSubmittedQueryInSearchView(query: String) {
        // Passing false only fills in the text and does not submit the query again.
        getSearchView()?.setQuery(query, false)
    }

    open fun onViewDisappeared() {
        disposables.clear()

        // An empty listener replaces the active one, so focusing the search input no longer opens
        // suggestions for this fragment while it is away.
        activity?.findViewById<SearchView>(R.id.toolbar_search_input)?.setOnQueryTextFocusChangeListener { _, _ ->

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.menu_document_list, menu)

        val searchViewMenuItem = menu.findItem(R.id.search_item)

        // The search item uses the search_view layout, and a click on it clears the query, then
        // opens suggestions.
        searchViewMenuItem?.setActionView(R.layout.search_view)
        searchViewMenuItem?.actionView?.setOnClickListener {
            getSearchView()?.setQuery("", false)
            onSearchRequested()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    fun shouldShowSearchIcon(): Boolean {
        // True only for Section and Home sections.
        return section.type == ViewType.Section || section.type == ViewType.Home
    }

    override val usageScreenId: UsageScreenId?
        get(){
            return when (section.type) {
                ViewType.Home ->  UsageScreenId.Home
                ViewType.MySaved -> UsageScreenId.MySaved
                ViewType.RecentlyViewed -> UsageScreenId.RecentlyViewed
                ViewType.Notifications -> UsageScreenId.Notifications
                ViewType.Section, ViewType.SectionWithoutSearch -> {
                    // Section and SectionWithoutSearch are told apart by menuItemId against string
                    // resources. For example, an id equal to HeadlineAnalysisId gives
                    // RiskHeadlineAnalysis and any other id gives Section. Types not listed give
                    // null.
                    when (section.menuItemId) {
                        getStringRes(R.string.HeadlineAnalysisId) -> UsageScreenId.RiskHeadlineAnalysis
                        getStringRes(R.string.IntelligenceEventId) -> UsageScreenId.RiskIntelligenceEvents
                        getStringRes(R.string.ResearchAndAnalysisId) -> UsageScreenId.RisksToolResearchAndAnalysis
                        else -> UsageScreenId.Section
                    }
                }
                ViewType.Search -> UsageScreenId.SearchResults
                else -> null
            }
        }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // Suggestions are closed when the menu is torn down so they do not stay open over another
        // screen.
        searchCoordinator?.closeSuggestions()
    }

    override fun scrollToTop() {
        documentList?.smoothScrollToPosition(0)
    }

    fun isEmpty(): Boolean {
        return true
    }

    init {
        // Running injection in the constructor means crashReportingInteractor is ready before any
        // lifecycle callback uses it.
        DaggerContainer.connectComponent.inject(this)
    }
}
