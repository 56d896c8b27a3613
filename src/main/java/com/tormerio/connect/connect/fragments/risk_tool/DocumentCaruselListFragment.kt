/*
 * Shows a document list as a horizontal carousel of paged cells driven by a DocumentListViewModel.
 * When the view is created it installs a horizontal layout manager and observes the cells list.
 * Each new list gets a fresh adapter and a scroll listener that asks the view model for more items
 * at the end of the list. On every resume it subscribes again to section changes, data-source
 * errors and the filters bar, adding each subscription to compositeDisposable. Errors come back to
 * this fragment through the DocumentListDelegate reference in This.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentMapDocumentListBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.screenWidth
import com.tormerio.connect.connect.extensions.showErrorMessageToast
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.fragments.document_list.FiltersBarFragment
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.adapters.DocumentMapListAdaptersFactory
import com.tormerio.connect.connect.helpers.Ref
import com.tormerio.connect.connect.helpers.asReference
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.shortMessage
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

open class DocumentCaruselListFragment : FragmentBase, DocumentListDelegate {

    private var _binding: FragmentMapDocumentListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The no-argument constructor leaves this unset, so each setup step checks isInitialized
     * before using it.
     */
    lateinit var viewModel: DocumentListViewModel

    //region Variables
    private var swipeToRefresh: Variable<Boolean> = Variable(false)
    /**
     * Invoked with the recycler view each time a new cells list is bound, after its adapter and
     * scroll listener are in place.
     */
    var recyclerViewCreatedCallback: ((RecyclerView)->Unit)? = null
    private var isTabBarVisible = true
    /**
     * Error subscriptions call fetchingError through This.weak, so the call is skipped whenever
     * weak yields null.
     */
    val This: Ref<DocumentListDelegate> = (this as DocumentListDelegate).asReference()
    //endregion

    constructor(): super()

    constructor(viewModel: DocumentListViewModel): this() {
        this.viewModel = viewModel
    }

    constructor(viewModel: DocumentListViewModel, isAppBarHideable: Boolean, isTabBarVisible: Boolean): this() {
        this.viewModel = viewModel
        this.isAppBarHideable = isAppBarHideable
        this.isTabBarVisible = isTabBarVisible

    }

    /**
     * Passed to the recycler view's isNestedScrollingEnabled each time a list is bound.
     */
    private var isAppBarHideable = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapDocumentListBinding.inflate(inflater, container, false)
        return binding.root
    }


    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    /**
     * Runs on every resume, so each subscription made here is created again after each resume.
     */
    open fun setupBindings() {
        setupOnConnectionError()

        setupFiltersView()

        setupTabBarMargin()
    }

    override fun onResume() {
        super.onResume()

        setupRefreshOnSectionChanged()

        setupBindings()
    }
    //endregion

    //region Setup
    private fun setupFiltersView() {
        if(!::viewModel.isInitialized) {
            return
        }
        val currentViewType = viewModel.section.value?.type
        // Risk ratings get no filters bar; otherwise each filters view model emitted replaces
        // whatever is in filters_view_layout with a new FiltersBarFragment.
        if (currentViewType != ViewType.RiskRatings) {
            viewModel.filtersViewModel.subscribe {
                childFragmentManager.beginTransaction().apply {
                    val filtersBar = FiltersBarFragment()
                    filtersBar.viewModel = it
                    replace(R.id.filters_view_layout, filtersBar)
                    commit()
                }
            }.addTo(compositeDisposable)
        }
    }

    private fun setupTabBarMargin() {
        // A hidden tab bar gets a bottom margin equal to the action bar height, e.g. 56dp at
        // density 3 gives 168px.
        if (!isTabBarVisible) {
            addTabBarMargin()
        }
    }

    private fun addTabBarMargin() {
        val tv = TypedValue()
        // If the theme does not resolve actionBarSize, no margin is set; the cast below requires
        // document_list_frame to sit in a LinearLayoutCompat.
        if (context?.theme!!.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            val documentLayoutParams = requireView().findViewById<ViewGroup>(R.id.document_list_frame).layoutParams
            val params = (documentLayoutParams as LinearLayoutCompat.LayoutParams)
            params.setMargins(0, 0, 0, actionBarHeight)
        }
    }

    private fun setupRefreshOnSectionChanged() {
        if(!::viewModel.isInitialized) {
            return
        }
        // skip(1) ignores the first value emitted, so only later section changes call
        // sectionChanged.
        viewModel.section.observable.skip(1).subscribe {
            viewModel.sectionChanged()
        }.addTo(compositeDisposable)
    }

    private fun setupOnConnectionError() {
        if(!::viewModel.isInitialized) {
            return
        }
        // Each new cells value wires up that value's data source. Any error from it re-enables
        // loading more. This runs on every resume, so the observer of the last resume is replaced.
        viewModel.cellsViewModel.removeObservers(this)
        viewModel.cellsViewModel.observe(this) { it ->
            val initialCall = viewModel.getViewModelCellDataSource(it)?.initialCall?.observable?.distinctUntilChanged()

            val cellSourceErrors = viewModel.getViewModelCellDataSource(it)?.errors?.observable
            cellSourceErrors?.subscribe {
                viewModel.shouldLoadMore = true
            }?.addTo(compositeDisposable)

            // combineLatest emits only after both streams have emitted. It then pairs each new
            // error with the latest flag, e.g. flag true plus error E gives fetchingError(true,
            // E).
            if (cellSourceErrors != null && initialCall != null) {
                Observables.combineLatest(initialCall, cellSourceErrors).subscribe { This.weak?.fetchingError(isInitialCall = it.first, errorType = it.second) }.addTo(compositeDisposable)
            }
        }
    }

    /**
     * Called from onViewCreated, once per view instance.
     */
    private fun setupRecyclerView() {
        val onData = { menuItemId: String?, it: PagedList<CellViewModel>, linearLayoutManager: LinearLayoutManager ->
            val separator = viewModel.hasSeparatorsBetweenCells
            val viewType = viewModel.viewType.value

            val adapter = DocumentMapListAdaptersFactory.getAdapter(menuItemId, separator, viewType, it.size, (navigator() as AppCompatActivity).screenWidth())
            adapter.submitList(it)
            binding.recyclerDocumentList.adapter = adapter
            binding.recyclerDocumentList.isNestedScrollingEnabled = isAppBarHideable

            binding.recyclerDocumentList.apply {
                // This adds another listener on every emitted list; listeners from earlier lists
                // stay attached.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        checkLoadMore()
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        checkLoadMore()
                        viewModel.onScrolled(recyclerView.computeVerticalScrollOffset())
                    }

                    // Despite its name, visibleItemCount is the total item count.
                    private fun checkLoadMore() {
                        val visibleItemCount = linearLayoutManager.itemCount
                        val pastVisiblesItems = linearLayoutManager.findLastVisibleItemPosition()

                        // Loads more only when the last item is visible: with 20 items, last
                        // visible position 19 triggers loadMore, 18 does not.
                        if (visibleItemCount == pastVisiblesItems + 1 && pastVisiblesItems >= 0) { // the last visible position is -1 if the adapter is empty.
                            viewModel.loadMore()
                        }
                    }
                })
            }

            recyclerViewCreatedCallback?.invoke(binding.recyclerDocumentList)
        }

        // The layout manager is set before the viewModel check, so the recycler view has one even
        // without a view model.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerDocumentList.layoutManager = linearLayoutManager
        if(!::viewModel.isInitialized) {
            return
        }
        // Read once here; later section changes do not update the menu item id passed to the
        // adapter factory.
        val menuItemId = viewModel.section.value?.menuItemId
        // Tied to viewLifecycleOwner so this observer ends when the view is destroyed.
        viewModel.cellsViewModel.observe(viewLifecycleOwner, Observer { onData(menuItemId, it, linearLayoutManager) })
    }
    //endregion

    //region Callbacks
    override fun onRetry() {
        super.onRetry()

        viewModel.retry()
    }

    override fun fetchingError(isInitialCall: Boolean, errorType: ErrorType) {
        // A full error screen is shown only when the first load failed and nothing is loaded;
        // documentListContainerId must hold a value or this throws.
        if (isInitialCall && viewModel.isEmpty()) {
            showErrorScreen(containerId = viewModel.documentListContainerId.value!!, errorType = errorType)
        } else {
            // Every other error becomes a short toast; nothing is shown if the fragment has no
            // activity.
            activity?.let { showErrorMessageToast(it, errorType.shortMessage()) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the fragment holds no views after the view is destroyed.
        _binding = null
    }
}
