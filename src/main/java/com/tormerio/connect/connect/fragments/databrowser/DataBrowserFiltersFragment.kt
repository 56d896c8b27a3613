/*
 * Shows a searchable, checkable list of data browser filters for one menu element, with
 * select-all/none buttons and a button that saves the chosen states and opens a results screen.
 * Dagger injects the interactor and view model in onAttach, and onCreate names the dataset and
 * starts loading. Every onResume calls setupBindings, which subscribes to view model streams that
 * drive the loading indicator, the list, the error screen and button states. The restored filter
 * list builds a fresh adapter, whose selection changes flow back into the view model. A search
 * swaps the adapter's elements for matches among top-level filters and disables the all/none
 * buttons until the query is cleared.
 */
package com.tormerio.connect.connect.fragments.databrowser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.database.DataBrowserFilterEntity
import com.tormerio.connect.connect.databinding.FragmentDatabrowserFiltersListBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.fragments.ConnectUsageFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserFiltersListAdapter
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilterModel
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.menu.MenuItem
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * menuElement supplies the title, the usage path and the argument for the results fragment, and
 * the open getters below let a subclass supply its own interactor and view model.
 */
open class DataBrowserFiltersFragment(val menuElement: MenuElement = MenuElement(MenuItem())) : ConnectUsageFragment(), IFragmentConfiguration, SearchView.OnQueryTextListener {

    // Objects
    private var viewAdapter: DataBrowserFiltersListAdapter? = null
    /**
     * Full list from the last non-empty restore; search and select all/none work from it while the
     * adapter may show only a filtered subset.
     */
    private var filtersList: List<DataBrowserFilterModel>? = null

    // Interactor & ViewModel
    @Inject
    lateinit var dataBrowserInteractor: DataBrowserInteractor
    /**
     * Reading this before onAttach has injected the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    open val interactor: DataBrowserInteractor
        get() = dataBrowserInteractor

    @Inject
    lateinit var dataBrowserViewModel: DataBrowserFiltersViewModel
    open val viewModel: DataBrowserFiltersViewModel
        get() = dataBrowserViewModel

    /**
     * For example a menu element path "Reports" gives "Android.Reports".
     */
    override var connectPath: String
        get() = "Android.${menuElement.connectPath}"
        // The path is always derived from the menu element
        set(value) {}

    override fun getConfiguration(): FragmentConfiguration {
        // The title comes from the menu element.
        val configuration = FragmentConfiguration(false, false, menuElement.title)
        configuration.shouldShowBackButton = true
        return configuration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before loadData so the load uses this menu's title; the view model is already
        // injected because onAttach runs before onCreate.
        viewModel.datasetName = menuElement.title
        super.onCreate(savedInstanceState)

        viewModel.loadData()
    }

    private var _binding: FragmentDatabrowserFiltersListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the fields are set before any later lifecycle
        // callback reads them.
        DaggerContainer.getConnectComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = FragmentDatabrowserFiltersListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close listener

        val root = binding.filtersListRootLayout

        root.setupOnTouchListeners()



    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each resume adds a new set of subscriptions to
        // compositeDisposable.
        setupBindings()
        // Usage is sent only when the fragment is shown; onHiddenChanged covers show and hide
        // changes that do not pass through onResume.
        if (isVisible && !isHidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onBackPressed(): Boolean {
        // The Show button sets this flag back to false before navigating.
        interactor.setShouldOpenWatchlistNextTime(true)
        return false
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadData()
    }

    private fun setupBindings() {
        // While loading, the indicator shows and both buttons are dimmed to 0.2 alpha and
        // disabled; when loading ends, they return to full alpha and are enabled.
        viewModel.isLoading.observable.subscribe { isLoading ->

            val alpha = if (isLoading) {
                binding.filtersListActivityIndicator.visibility = View.VISIBLE
                0.2f
            } else {
                binding.filtersListActivityIndicator.visibility = View.GONE
                1f
            }

            binding.selectAll.alpha = alpha
            binding.selectNone.alpha = alpha

            binding.selectAll.isEnabled = !isLoading
            binding.selectNone.isEnabled = !isLoading

        }.addTo(compositeDisposable)


        // Results are handled on the main thread, and the search view appears only once data has
        // arrived; an error hides it again.
        viewModel.restoreFromDatabase().observeOn(AndroidSchedulers.mainThread()).subscribe {
            handleItems(it, binding.filtersListView)
            binding.databrowserListSearch.visibility = View.VISIBLE
        }.addTo(compositeDisposable)

        viewModel.errorType.subscribe { type ->
            binding.databrowserListSearch.visibility = View.GONE
            showErrorScreen(viewModel.errorViewId, type)
        }.addTo(compositeDisposable)

        setupShowButton()
        setupSelectAllNoneButton()
    }

    private fun handleItems(elements: List<DataBrowserFilterModel>, listView: RecyclerView) {
        // An empty result hides the list but leaves filtersList and viewAdapter as they were.
        if(elements.isEmpty()){
            listView.visibility = View.GONE
        }
        else {
            filtersList = elements
            viewAdapter = DataBrowserFiltersListAdapter(elements)

            listView.visibility = View.VISIBLE

            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.adapter = viewAdapter
            listView.isNestedScrollingEnabled = false
            // The RecyclerView survives repeated restores, so the divider is added only once.
            if (listView.itemDecorationCount == 0) {
                listView.addItemDecoration(DividerItemDecoration(listView.context, DividerItemDecoration.VERTICAL))
            }

            // Search & List

            val root = binding.databrowserListRootScroll
            root.setupOnTouchListeners {
                //Stop editing when tapped out side the EditText
                binding.databrowserListSearch.clearFocus()
            }

            // Search View

            binding.databrowserListSearch.setOnQueryTextListener(this)
            binding.databrowserListSearch.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.sendFilterWatchlistUsage()
                }
            }

            // Update selection state

            viewAdapter?.notifySelectionChanged?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                // Each selection change is saved and the show-results state recomputed.
                viewModel.saveFiltersStates(it)
                viewModel.refreshShowResultsState()
            }?.addTo(compositeDisposable)
        }
    }

    // All / Clear Buttons

    private fun setupSelectAllNoneButton() {
        // onQueryTextChange pushes false here while a search is active, and true when the query is
        // cleared.
        viewModel.areAllNoneButtonsEnabled.subscribe { isEnabled ->
            binding.selectAll.isEnabled = isEnabled
            binding.selectNone.isEnabled = isEnabled

            val alpha = if (isEnabled) 1f else 0.2f
            binding.selectAll.alpha = alpha
            binding.selectNone.alpha = alpha
        }.addTo(compositeDisposable)
        binding.selectAll.setOnClickListener { selectAll() }
        binding.selectNone.setOnClickListener { deSelectAll() }
    }

    // Show Button

    private fun setupShowButton() {
        binding.showResults.text = viewModel.showResultsButtonTitle
        binding.showResults.setOnClickListener {
            // Clearing the search first submits an empty query, which restores the full list
            // before the states are saved.
            clearSearch()
            saveFiltersStates()
            val fragment = interactor.getResultsFragment(menuElement, viewModel.dataSetId)
            interactor.setShouldOpenWatchlistNextTime(false)
            navigator().navigateTo(fragment)
        }
        // Stays disabled until canShowResults emits true.
        binding.showResults.isEnabled = false

        viewModel.canShowResults.observable.observeOn(AndroidSchedulers.mainThread()).subscribe { canShow ->
            binding.showResults?.isEnabled = canShow
        }.addTo(compositeDisposable)
    }

    private fun saveFiltersStates() {
        // Entities are built from viewModel.filters rather than filtersList; if that value is
        // null, nothing is saved.
        val filters = viewModel.filters.value?.map {
            DataBrowserFilterEntity(
                    0L,
                    it.displayName,
                    it.id,
                    "",
                    it.isChecked,
                    viewModel.dataSetId,
                    menuElement.title,
                    viewModel.filtersColumnId
            )
        }

        filters?.let { interactor.saveFilters(it) }
    }

    private fun clearSearch() {
        binding.databrowserListSearch.setQuery("", true)
        binding.databrowserListSearch.clearFocus()
    }

    private fun selectAll() {
        setCheckedForAll(true)
    }

    private fun deSelectAll() {
        setCheckedForAll(false)
    }

    private fun setCheckedForAll(isChecked: Boolean) {
        // This mutates the shared model objects, so the adapter, which holds the same list when no
        // search is active, shows the new states after the notify.
        filtersList?.forEach { it.isChecked = isChecked }
        onAdapterListChanged()
        viewModel.refreshShowResultsState()
        viewModel.saveAllState()
    }

    override fun onQueryTextChange(txt: String?): Boolean {
        // A non-empty query shows matches taken only from the level-0 entries of filtersList.
        if (txt != null && txt != "") {
            viewModel.areAllNoneButtonsEnabled.onNext(false)

            viewAdapter!!.elements = viewModel.getMatchingFilters(txt, filtersList?.filter { it.level == 0 })
            onAdapterListChanged()
        } else {
            viewModel.areAllNoneButtonsEnabled.onNext(true)
            // Clearing the query makes every filter checkable again before the full list is
            // restored.
            filtersList?.forEach { it.isCheckable = true }
            viewAdapter!!.elements = filtersList ?: listOf()
            onAdapterListChanged()
        }
        // Returns true for any non-null text, empty included.
        return txt != null
    }

    override fun onQueryTextSubmit(txt: String?): Boolean {
        return false
    }

    private fun onAdapterListChanged() {
        viewAdapter?.let {
            // The adapter's own subscriptions are cleared before notifyDataSetChanged rebinds
            // every row.
            it.compositeDisposable.clear()
            it.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, since it force-unwraps the null field.
        _binding = null
    }
}
