/*
 * Shows data browser results for one data set in a RecyclerView. It has one tab per Period in
 * frequencies, swipe-to-refresh, scroll-triggered paging, and a filter menu button with a count
 * badge. Loading is delegated to DataBrowserResultsViewModel: tab changes call setPeriod, refresh
 * and retry call loadData with the first emitted checked filters, and reaching the last row calls
 * loadMore. Results, loading state and errors return through Rx streams that setupBindings
 * subscribes to in onResume, after onViewCreated has built the adapter and tabs. The chosen period
 * is saved in the activity's private preferences and restored when the tabs are built.
 */
package com.tormerio.connect.connect.fragments.databrowser

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentDatabrowserResultsBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.ConnectUsageFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserResultsSectionsAdapter
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.chart.ChartDialog
import com.tormerio.connect.connect.models.databrowser.SparklineData
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.menu.MenuItem
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Enables or disables every tab view by assuming the TabLayout's first child is the ViewGroup
 * holding them. If that child is missing or is not a ViewGroup, nothing changes.
 */
fun TabLayout.setDisabled(isDisabled: Boolean) {

    if (childCount > 0) {
        val vg = getChildAt(0) as? ViewGroup

        vg?.let {
            val tabsCount = it.childCount

            for (j in 0 until tabsCount) {
                val tabViewChild = it.getChildAt(j)
                tabViewChild?.isEnabled = !isDisabled
            }
        }
    }
}

/**
 * Tabs are created in the order of frequencies. dataSetId is used only to construct the view
 * model.
 */
open class DataBrowserResultsFragment(val frequencies: List<Period>,
                                      val menuElement: MenuElement = MenuElement(MenuItem()),
                                      dataSetId: Int = 0) : ConnectUsageFragment(),
                                                            IFragmentConfiguration,
                                                            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>,
                                                            MenuProvider
{
	// The path is always derived from the menu element, assignments are ignored
	override var connectPath: String
		get() = "Android.${menuElement.connectPath}"
		set(value) {}

    // The title comes from the view model's menu element, and the back button is always shown.
    override fun getConfiguration(): FragmentConfiguration = FragmentConfiguration(false,
		                              false,
		                              viewModel.menuElement.title).apply {
			shouldShowBackButton = true
		}

	private var _binding: FragmentDatabrowserResultsBinding? = null
	// Valid only between onCreateView and onDestroyView. Reading it outside that window throws
	// because _binding is null.
	private val binding get() = _binding!!
	private lateinit var viewManager: RecyclerView.LayoutManager
	lateinit var viewAdapter: DataBrowserResultsSectionsAdapter
	open val viewModel = DataBrowserResultsViewModel(dataSetId,
	                                                 menuElement)
	// Set in onCreateMenu and null until the menu is created, which is why updateBadge uses safe
	// calls.
	var filterBadge: TextView? = null

	@Inject
	lateinit var dataBrowserInteractor: DataBrowserInteractor

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so dataBrowserInteractor is available from
		// attachment onward.
		DaggerContainer.connectComponent.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View
	{
		_binding = FragmentDatabrowserResultsBinding.inflate(inflater, container, false)
		return binding.root
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
	    super.onViewCreated(view, savedInstanceState)
		// The layout manager and adapter must exist before the scroll listener and tab handling
		// run. checkLoadMore reads viewManager, and onTabSelected touches viewAdapter.
		viewManager = LinearLayoutManager(context)

		setupAdapter()

		binding.databrowserRecyclerView.apply {
			setLayoutManager(viewManager)
			adapter = viewAdapter
			setNestedScrollingEnabled(false)
			setEmptyView(binding.emptyView)
		}

		setupOnScrollListener()

		setupSwipeToRefresh()

		// Handle tab selection and saving
		setupTabSelectionHandling()

		// The menu provider is tied to the view lifecycle and is shown only while the fragment is
		// at least RESUMED.
		activity?.addMenuProvider(this,
		                          viewLifecycleOwner,
		                          Lifecycle.State.RESUMED)
	}

	override fun onResume()
	{
		super.onResume()
		// Runs on every resume, so the Rx subscriptions are created again each time the fragment
		// resumes.
		setupBindings()
		if (isVisible && !isHidden)
		{
			viewModel.sendAppScreenUsage()
		}
	}

	override fun onHiddenChanged(hidden: Boolean)
	{
		super.onHiddenChanged(hidden)
		if (!hidden)
		{
			// Clears the list and sets the current period again to reload it. This relies on
			// period already having a value, which setupTabSelectionHandling sets in
			// onViewCreated.
			viewAdapter.elements = null
			viewAdapter.notifyDataSetChanged()
			// switch tabs to get data
			viewModel.setPeriod(viewModel.period.value!!)
			viewModel.sendShowingTabUsage(viewModel.period.value!!.name)
			viewModel.sendAppScreenUsage()
		}
		else
		{
			removeErrorScreen()
		}
	}

	override fun onBackPressed(): Boolean
	{
		navigator().navigateToCurrentRootPage()
		// Returns true to mark the back press as handled after leaving this screen and removing
		// its menu.
		dataBrowserInteractor.destroyFragments()
		activity?.removeMenuProvider(this)
		return true
	}

	override fun onRetry()
	{
		super.onRetry()
		// blockingFirst waits on the calling thread until checkedFilters emits at least one value.
		viewModel.loadData(viewModel.checkedFilters.blockingFirst())
	}

	open fun setupAdapter()
	{
		viewAdapter = DataBrowserResultsSectionsAdapter(null,
		                                                viewModel.isMonthly,
		                                                viewModel.menuElement.title)
	}

	open fun openWatchlist()
	{
		navigator().navigateTo(dataBrowserInteractor.getFiltersFragment(
				viewModel.menuElement))
	}

	protected open fun setupBindings()
	{
		viewModel.currentlyVisibleResultsData.results.observable
				.subscribe { items ->
					viewAdapter.isMonthly = viewModel.isMonthly
					viewAdapter.elements = items
					binding.databrowserSwipeRefresh.setEnabled(true)
					viewAdapter.notifyDataSetChanged()
				}.addTo(compositeDisposable)

		viewModel.isLoading.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// Both branches stop the swipe spinner, because the activity indicator shows
					// progress instead. Tabs are disabled while loading so the period cannot
					// change mid-request.
					if (it)
					{
						binding.databrowserActivityIndicator.visibility = View.VISIBLE
						binding.databrowserSwipeRefresh?.setRefreshing(false)
						binding.tabLayout.setDisabled(true)
					}
					else
					{
						binding.databrowserActivityIndicator.visibility = View.GONE
						binding.databrowserSwipeRefresh?.setRefreshing(false)
						binding.tabLayout.setDisabled(false)
					}
				}.addTo(compositeDisposable)

		viewModel.errorType.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// Swipe-to-refresh stays enabled only for error types the view model allows.
					// The list is emptied before the error screen appears.
					binding.databrowserSwipeRefresh.setEnabled(viewModel.isDataEnabledToRefreshForError(
							it))
					viewAdapter.elements = null
					viewAdapter.notifyDataSetChanged()
					showErrorScreen(viewModel.errorViewId, it)
				}.addTo(compositeDisposable)

		subscribeOpenSparkline()
	}

	private fun setupOnScrollListener() = binding.databrowserRecyclerView.addOnScrollListener(
			object : RecyclerView.OnScrollListener()
			{
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
				{
					super.onScrollStateChanged(recyclerView, newState)
					checkLoadMore()
				}

				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
				{
					super.onScrolled(recyclerView, dx, dy)
					// Only downward scrolls check for more data, while every scroll-state change
					// checks.
					if (dy > 0) checkLoadMore()
				}

				private fun checkLoadMore()
				{
					// itemCount is the adapter's total item count. For example, with 50 items and
					// last visible position 49, 49 + 1 equals 50, so loadMore runs. With no
					// visible rows the position is -1, and the >= 0 guard stops an empty list (0
					// equals -1 + 1) from loading.
					val visibleItemCount = viewManager.itemCount
					val lastVisibleItemPosition =
							(viewManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
					if(visibleItemCount == lastVisibleItemPosition + 1 && lastVisibleItemPosition >= 0) {
						viewModel.loadMore()
					}
				}
			})

	private fun setupSwipeToRefresh() = binding.databrowserSwipeRefresh.apply {
		setColorSchemeResources(R.color.loadingIndicatorColor)
		setProgressBackgroundColorSchemeResource(R.color.loadingIndicatorBackground)
		setOnRefreshListener {
			removeErrorScreen()
			viewAdapter.elements = null
			viewAdapter.notifyDataSetChanged()
			// Resets the view model's paging state before reloading from the first checked
			// filters.
			viewModel.resetListState()
			viewModel.loadData(viewModel.checkedFilters.blockingFirst())
		}
	}

	private fun subscribeOpenSparkline() =
			viewAdapter.selectedGeography.subscribe { openSparkline(it) }
					.addTo(compositeDisposable)

	private fun openSparkline(elem: SparklineData) = ChartDialog(requireContext(), elem)

	// Subscribed from onCreateMenu, after filterBadge has been looked up.
	private fun subscribeOnSelectionChanged() = viewModel.selectedFiltersCount.observable.subscribe {
		updateBadge(it)
	}.addTo(compositeDisposable)

	private fun setupTabSelectionHandling()
	{
		// Create tabs from the available periods
		val savedPeriod = getSavedPeriod()

		frequencies.forEach {
			val tab: TabLayout.Tab = binding.tabLayout.newTab()
			tab.text = it.toString()
			tab.tag = it
			if (it == savedPeriod)
			{
				tab.select()
			}
			binding.tabLayout.addTab(tab)
		}
		// The listener is attached only after the tabs are added, so building them does not call
		// onTabSelected. The initial period is set explicitly below instead.
		binding.tabLayout.addOnTabSelectedListener(this)
		val selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
		// Requires frequencies to be non-empty. With no tabs, the null tag cannot be cast to
		// Period and this throws.
		val period = selectedTab?.tag as Period
		viewModel.setPeriod(period)
		viewModel.sendShowingTabUsage(period.name)
		selectedTab.select()
	}

	override fun onTabSelected(tab: TabLayout.Tab?)
	{
		// Helps to get rid of empty view  when period is changed
		viewAdapter.elements = null
		viewAdapter.notifyDataSetChanged()
		removeErrorScreen()
		val period = tab?.tag as Period
		// setPeriod runs only when the period actually changes, while saving and usage events
		// happen on every selection.
		if (viewModel.period.value != period)
		{
			viewModel.setPeriod(period)
		}
		savePeriod(period)
		viewModel.sendSwitchTabUsage(period.name)
		viewModel.sendShowingTabUsage(period.name)
	}

	override fun onTabUnselected(tab: TabLayout.Tab?)
	{
	}

	override fun onTabReselected(tab: TabLayout.Tab?)
	{
	}

	private fun updateBadge(selected: Int)
	{
		if (selected == 0)
		{
			// INVISIBLE keeps the badge's layout space. The text is updated even when the badge is
			// hidden.
			filterBadge?.visibility = View.INVISIBLE
		}
		else
		{
			filterBadge?.visibility = View.VISIBLE
		}
		filterBadge?.text = selected.toString()
	}

	private fun savePeriod(value: Period)
	{
		// Without an activity, nothing is saved.
		with(activity?.getPreferences(Context.MODE_PRIVATE) ?: return) {
			with(edit()) {
				putString(getString(R.string.chemical_prices_period_key), value.name)
				apply()
			}
		}
	}

	private fun getSavedPeriod(): Period
	{
		with(activity?.getPreferences(Context.MODE_PRIVATE) ?: return Period.Daily)
		{
			// Defaults to "Daily" when nothing is stored. Period.valueOf throws if the stored text
			// is not a Period constant name, though savePeriod always stores value.name.
			return Period.valueOf((getString(
					getString(R.string.chemical_prices_period_key),
					"Daily")) ?: "Daily")
		}
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		// Dropping the binding releases the view hierarchy after the view is destroyed.
		_binding = null
	}

	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater)
	{
		menuInflater.inflate(R.menu.menu_databrowser, menu)
		val item: android.view.MenuItem? = menu.findItem(R.id.filter)
		// Once a custom action view replaces the item, clicks land on that view rather than in
		// onMenuItemSelected, so it gets its own click listener.
		item?.setActionView(R.layout.filter_button)
		val notifCount = item?.actionView
		filterBadge = notifCount?.findViewById(R.id.filterBadge)
		notifCount?.setOnClickListener { openWatchlist() }
		subscribeOnSelectionChanged()
	}

	override fun onMenuItemSelected(menuItem: android.view.MenuItem): Boolean
	{
		// Only the filter item is consumed. Any other item returns false so other handlers can
		// process it.
		return if (menuItem.itemId == R.id.filter) {
			openWatchlist()
			true
		} else false
	}
}
