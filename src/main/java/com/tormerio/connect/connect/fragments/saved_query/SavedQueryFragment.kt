/*
 * Shows the results of one saved query as a paged list, split into tabs by frequency.
 * onViewCreated builds the layout manager and adapter and wires paging and swipe-to-refresh.
 * onResume subscribes to the view model's streams. A frequency list builds the tabs, and the
 * selected tab's Frequency goes to viewModel.setFrequency; results then arrive on a separate
 * stream and replace the adapter's items. Before each reload the adapter is emptied. Whether
 * viewModel.currentFrequency holds a value decides between loadData and loadSeries.
 */
package com.tormerio.connect.connect.fragments.saved_query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentDatabrowserResultsBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.databrowser.setDisabled
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import com.tormerio.connect.connect.models.databrowser.SparklineData
import com.tormerio.connect.connect.models.saved_query.Frequency
import com.tormerio.connect.connect.models.saved_query.SavedQueryResult
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class SavedQueryFragment(queryId: String, title: String) : FragmentBase(), IFragmentConfiguration, TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    @Suppress("PropertyName")
    private var _binding: FragmentDatabrowserResultsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it is
     * only usable while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager

    private lateinit var viewAdapter: SavedQueryResultsAdapter

    override fun onConfigurationChanged() {
        // Calls the IFragmentConfiguration default explicitly by naming that supertype.
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    override fun getConfiguration(): FragmentConfiguration {
            // The title comes from the view model, so it matches the title passed to the
            // constructor.
            return FragmentConfiguration(false, false, viewModel.title).apply {
                shouldShowBackButton = true
            }
        }

    /**
     * Built once per fragment instance from the constructor arguments, so it outlives each view
     * created and destroyed by this fragment.
     */
    private val viewModel = SavedQueryViewModel(queryId, title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDatabrowserResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Tabs stay hidden until a non-empty frequency list arrives; setupTabLayout then shows
            // them.
            tabLayout.visibility = View.GONE

            viewManager = LinearLayoutManager(context)

            // Must run before setupBindings, because the bindings subscribe to the adapter's
            // selection streams.
            setupAdapter()

            databrowserRecyclerView.apply {
                layoutManager = viewManager
                adapter = viewAdapter
                isNestedScrollingEnabled = false
                setEmptyView(binding.emptyView)
            }
        }

        setupOnScrollListener()

        setupSwipeToRefresh()
    }

    override fun onResume() {
        super.onResume()

        setupBindings()

        // Reports screen usage only when the fragment is actually shown, not while it is resumed
        // but hidden.
        if (isVisible && !isHidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            removeErrorScreen()
        } else {
            // On being shown again, the list is cleared and the current frequency is reloaded;
            // with no frequency chosen yet, nothing is reloaded here.
            viewAdapter.items = null

            viewAdapter.notifyDataSetChanged()

            viewModel.currentFrequency.value?.let { frequency ->
                viewModel.setFrequency(frequency)

                viewModel.sendShowingTabUsage(frequency.id)

                viewModel.sendAppScreenUsage()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        navigator().navigateToCurrentRootPage()

        return true
    }

    override fun onRetry() {
        super.onRetry()

        // A chosen frequency means the series for that tab is retried; otherwise the initial data
        // load is repeated.
        if (viewModel.currentFrequency.value != null) {
            viewModel.loadSeries()
        } else {
            viewModel.loadData()
        }
    }

    fun setupAdapter() {
        viewAdapter = SavedQueryResultsAdapter(null, viewModel.numberOfDecimals)
    }

    private fun setupBindings() {
        // skip(1) ignores the first list this stream delivers, so only later frequency lists
        // update the tabs.
        viewModel.frequencies.observable.skip(1).subscribe { frequencies ->
            if (frequencies.isEmpty()) {
                if (viewModel.isExportOnly) {
                    changeEmptyViewMessage()
                }

                viewAdapter.items = null
            } else {
                // Refreshes the adapter's digit count before the tabs trigger a series load.
                viewAdapter.numberOfDigits = viewModel.numberOfDecimals

                setupTabLayout(frequencies)
            }
        }.addTo(compositeDisposable)

        viewModel.currentlyVisibleResultsData.results.observable.subscribe { results ->
            viewAdapter.items = results

            // Swipe-to-refresh is re-enabled once any results have been delivered.
            binding.databrowserSwipeRefresh.isEnabled = true

            viewAdapter.notifyDataSetChanged()
        }.addTo(compositeDisposable)

        setupSelectionBindings()

        viewModel.isLoading.observable.subscribe { loading ->
            if (loading) {
                binding.databrowserActivityIndicator.visibility = View.VISIBLE
                binding.databrowserSwipeRefresh?.isRefreshing = false
                binding.tabLayout.setDisabled(true)
            } else {
                binding.databrowserActivityIndicator.visibility = View.GONE

                binding.databrowserSwipeRefresh?.isRefreshing = false

                binding.tabLayout.setDisabled(false)
            }
        }.addTo(compositeDisposable)

        // Switches to the main thread before touching the adapter and the error view.
        viewModel.errorType.observeOn(AndroidSchedulers.mainThread()).subscribe { errorType ->
            viewAdapter.items = null

            viewAdapter.notifyDataSetChanged()

            showErrorScreen(viewModel.errorViewId, errorType)
        }.addTo(compositeDisposable)
    }

    private fun changeEmptyViewMessage() {
        binding.emptyView.text = getString(R.string.exportOnlyMessage)
    }

    private fun setupOnScrollListener() {
        binding.databrowserRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                checkLoadMore()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    checkLoadMore()
                }
            }

            // Requests the next page once the last item has become visible.
            private fun checkLoadMore() {
                viewManager.let { viewManager ->
                    val itemCount = viewManager.itemCount

                    // The cast holds because onViewCreated always assigns a LinearLayoutManager.
                    val lastVisibleItemIndex = (viewManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // Example: with 20 items and item 19 as the last visible one, 19 + 1 == 20, so
                    // the end is reached.
                    val loadMoreReached = itemCount == lastVisibleItemIndex + 1

                    // An empty list gives itemCount 0 and a last visible position of -1, which
                    // also satisfies the equality; this guard stops paging from starting on an
                    // empty list.
                    if (loadMoreReached && lastVisibleItemIndex >= 0) {
                        viewModel.loadMore()
                    }
                }
            }
        })
    }

    private fun setupSwipeToRefresh() {
        with(binding.databrowserSwipeRefresh) {
            setColorSchemeResources(R.color.loadingIndicatorColor)

            setProgressBackgroundColorSchemeResource(R.color.loadingIndicatorBackground)

            setOnRefreshListener {
                removeErrorScreen()

                viewAdapter.items = null

                viewAdapter.notifyDataSetChanged()

                // List state is reset before reloading, so paging starts again from the beginning.
                viewModel.resetListState()

                if (viewModel.currentFrequency.value == null) {
                    viewModel.loadData()
                } else {
                    viewModel.loadSeries()
                }
            }
        }
    }

    private fun setupSelectionBindings() {
        viewAdapter.selectedChart.subscribe { item ->
            openChart(item)
        }.addTo(compositeDisposable)

        viewAdapter.selectedButton.subscribe { item ->
            openDisplayData(item)
        }.addTo(compositeDisposable)
    }

    private fun openChart(item: SavedQueryResult) {
        val sparklineData = DataBrowserGeography(chartData = item.chartData)

        // The chart is built from the item's chart data with an empty label and the view model's
        // chart type.
        val sparklineMetaData = SparklineData(sparklineData, "", viewModel.getChartType())

        SavedQueryChartDialog(requireContext(), sparklineMetaData)
    }

    private fun openDisplayData(item: SavedQueryResult) {
        DisplayDataDialog(requireContext(), item.displayData)
    }

    private fun setupTabLayout(frequencies: List<Frequency>) {
        binding.tabLayout.visibility = View.VISIBLE

        setupTabSelectionHandling(frequencies)

        // Example: one or two frequencies give fixed tabs; three or more make the tab strip
        // scrollable.
        val tabMode = if (frequencies.size < 3) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }

        binding.tabLayout.tabMode = tabMode
    }

    private fun setupTabSelectionHandling(frequencies: List<Frequency>) = with(binding.tabLayout) {
        for (frequency in frequencies) {
            val tab: TabLayout.Tab = newTab()

            tab.text = frequency.name

            // The Frequency is stored as the tag; onTabSelected reads it back from there.
            tab.tag = frequency

            addTab(tab)
        }

        // The listener is added after the tabs. TabLayout auto-selects the first tab added to an
        // empty layout, so that automatic selection does not reach onTabSelected.
        addOnTabSelectedListener(this@SavedQueryFragment)

        // Because the listener missed the automatic selection, the frequency is applied here
        // directly. select() on the already-selected tab only reaches onTabReselected, which does
        // nothing.
        val selectedTab = getTabAt(selectedTabPosition)
        val frequency = selectedTab?.tag as Frequency

        viewModel.setFrequency(frequency)

        viewModel.sendShowingTabUsage(frequency.id)

        selectedTab.select()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(selectedTab: TabLayout.Tab?) {
        viewAdapter.items = null

        viewAdapter.notifyDataSetChanged()

        removeErrorScreen()

        // Every tab gets a Frequency tag in setupTabSelectionHandling, which this cast relies on.
        val selectedFrequency = selectedTab?.tag as Frequency

        // A reload happens only when a current frequency exists and its id differs from the tapped
        // tab's; otherwise the list is just cleared.
        viewModel.currentFrequency.value?.let { currentFrequency ->
            if (currentFrequency.id != selectedFrequency.id) {
                viewModel.setFrequency(selectedFrequency)

                viewModel.sendShowingTabUsage(selectedFrequency.id)
            }
        }
    }
}
