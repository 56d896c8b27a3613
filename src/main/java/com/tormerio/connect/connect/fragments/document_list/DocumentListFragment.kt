/*
 * Shows a vertical list of document cells from a DocumentListViewModel and ties that view model's
 * streams to the pull-to-refresh spinner, progress bar, load-more indicator, filters bar, and
 * error and empty-data views. The view model must be set, through a constructor or the viewModel
 * property, before the view is created, because onCreateView and onViewCreated read it at once.
 * onViewCreated builds the RecyclerView once per view, and onResume subscribes everything else
 * again. Each cellsViewModel emission looks up the cell data source and subscribes to its request,
 * error and empty-data streams. Their results come back through the DocumentListDelegate methods
 * by way of This, and most subscriptions are collected in compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentDocumentListBinding
import com.tormerio.connect.connect.extensions.showErrorMessageToast
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.helpers.Ref
import com.tormerio.connect.connect.helpers.asReference
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.shortMessage
import com.tormerio.connect.connect.activities.NavigationActivity

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

open class DocumentListFragment() : FragmentBase(), DocumentListDelegate {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentDocumentListBinding? = null
    protected val binding get() = _binding!!
    /**
     * Receives the list at the end of setupRecyclerView, after the adapter and scroll listener are
     * attached, so it has to be set before onViewCreated runs.
     */
    var recyclerViewCreatedCallback: ((RecyclerView) -> Unit)? = null
    /**
     * The no-argument constructor leaves this unset, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DocumentListViewModel
    /**
     * When false, setupTabBarMargin gives the list frame a bottom margin the height of the action
     * bar.
     */
    private var isTabBarVisible: Boolean = true
    /**
     * Rx callbacks reach the delegate methods through This.weak instead of calling the fragment
     * directly; when weak is null, the safe call skips the update.
     */
    val This: Ref<DocumentListDelegate> = (this as DocumentListDelegate).asReference()
    /**
     * Passed to the list's isNestedScrollingEnabled in setupRecyclerView.
     */
    private var isAppBarHideable: Boolean = false
    /**
     * Only when true does onViewCreated attach the swipe gesture and the error-toast subscription.
     */
    private var isSwipeToMySavedEnabled: Boolean = false

    // region Lifecycle
    constructor(viewModel: DocumentListViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * isSwipeToMySavedEnabled defaults to false, so callers that pass only the first three
     * arguments get no swipe gesture.
     */
    constructor(viewModel: DocumentListViewModel, isAppBarHideable: Boolean, isTabBarVisible: Boolean, isSwipeToMySavedEnabled: Boolean = false) : this() {
        this.viewModel = viewModel
        this.isAppBarHideable = isAppBarHideable
        this.isTabBarVisible = isTabBarVisible
        this.isSwipeToMySavedEnabled = isSwipeToMySavedEnabled
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Only a MyConnectCellListViewModel changes mySavedErrorView's id, to the one that view
        // model supplies; other view models keep the layout's id.
        _binding = FragmentDocumentListBinding.inflate(inflater, container, false)
        val view = binding.root

        (viewModel as? MyConnectCellListViewModel)?.let { myConnectViewModel ->
            binding.mySavedErrorView.id = myConnectViewModel.documentsErrorViewId
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and its adapter are set up before the swipe helper, because setupSwipeToMySaved
        // attaches to the same RecyclerView.
        setupRecyclerView()
        if (isSwipeToMySavedEnabled) {
            setupSwipeToMySaved()
        }
    }

    /** Sets up the view bindings; called on resume */
    open fun setupBindings() {
        // Each helper adds new observers or subscriptions, so every call stacks another set on top
        // of any that already exist.
        setupSwipeToRefresh()
        setupOnConnectionError()
        setupOnNoDataAvailable()
        setupLoadMoreIndicator()
        setupFiltersView()
        setupKeyword()
        setupTabBarMargin()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so these subscriptions are made again each time the fragment
        // resumes, and the list observers of the last resume are replaced.
        viewModel.cellsViewModel.removeObservers(this)
        // setupRefreshOnSectionChanged runs right after the old cell observers are removed and
        // before the rest are added again.
        setupRefreshOnSectionChanged()

        setupBindings()
        setupProgressBar()
    }

    private fun setupFiltersView() {
        // Risk-rating sections get no filters bar; for any other section, each emitted filter view
        // model replaces the child fragment in filters_view_layout with a new FiltersBarFragment.
        if (viewModel.section.value?.type != ViewType.RiskRatings) {
            viewModel.filtersViewModel.subscribe { filterViewModel ->
                val transaction = childFragmentManager.beginTransaction()

                val fragment = FiltersBarFragment().apply {
                    viewModel = filterViewModel
                }

                transaction.replace(R.id.filters_view_layout, fragment)

                transaction.commit()
            }.addTo(compositeDisposable)
        }
    }

    private fun setupKeyword() {
        // The !! throws if the section has no value. distinct() passes each keyword only the first
        // time it appears, so the sequence "a", "b", "a" updates only twice. The keyword is saved
        // into the section and shown in the toolbar search view without submitting a query.
        if (viewModel.section.value!!.type == ViewType.SavedSearch) {
            viewModel.keywordObservable.distinct().subscribe { keyword ->
                viewModel.section.value!!.keyword = keyword
                this.activity?.let {
                    val searchView: SearchView? =
                            it.findViewById(R.id.toolbar_search_input)

                    searchView?.setQuery(keyword, false)
                }
            }
        }
    }

    // endregion
    fun smoothScrollToPosition(pos: Int) {
        binding.recyclerDocumentList.smoothScrollToPosition(pos)
    }

    private fun setupTabBarMargin() {
        if (isTabBarVisible) return
        addTabBarMargin()
    }

    private fun addTabBarMargin() {
        val marginValue = TypedValue();
        // resolveAttribute returns false when the theme lacks actionBarSize, and then no margin is
        // set. Otherwise the dimension is turned into pixels; for example, 56dp at density 2.0
        // gives a 112px bottom margin.
        if (context!!.theme.resolveAttribute(android.R.attr.actionBarSize, marginValue, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    marginValue.data,
                    resources.displayMetrics
            )

            // The cast assumes the frame sits in a LinearLayoutCompat and throws
            // ClassCastException if it does not.
            val params = (binding.documentListFrame.layoutParams as LinearLayoutCompat.LayoutParams)
            params.setMargins(0, 0, 0, actionBarHeight)
        }
    }

    private fun setupRefreshOnSectionChanged() {
        // skip(1) drops the first emission, so only later section changes clear the error screen
        // and call sectionChanged.
        viewModel.section.observable.skip(1).subscribe {
            removeErrorScreen()
            viewModel.sectionChanged()
        }.addTo(compositeDisposable)
    }

    private fun setupProgressBar() {
        // Each cell list subscribes to requestEnded on the current data source and forwards every
        // value to updateProgressBar.
        viewModel.cellsViewModel.observe(this) { cellManagers ->
            viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.requestEnded
                    ?.observable
                    ?.subscribe { hasEnded ->
                        This.weak?.updateProgressBar(hasEnded)
                    }
                    ?.addTo(compositeDisposable)
        }
    }

    // sets up the view's behavior on connection error.
    private fun setupOnConnectionError() {
        // Any error sets shouldLoadMore back to true so that later scrolling can ask for more.
        // combineLatest only emits after both the initial-call flag and an error have arrived, and
        // then emits again whenever either one changes.
        viewModel.cellsViewModel.observe(this) { cellManagers ->
            val isInitialCall = viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.initialCall
                    ?.observable
                    ?.distinctUntilChanged()
            val errors = viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.errors
                    ?.observable
            errors?.subscribe {
                viewModel.shouldLoadMore = true
            }?.addTo(compositeDisposable)

            errors?.let {
                isInitialCall?.let {
                    Observables.combineLatest(it, errors).subscribe {
                        This.weak?.fetchingError(it.first, it.second)
                    }.addTo(compositeDisposable)
                }
            }
        }
    }

    private fun setupOnNoDataAvailable() {
        binding.noContentAvailableTextView.text = viewModel.noContentMessage
        viewModel.cellsViewModel.observe(this) { cellManagers ->
            val isInitialCall = viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.initialCall
                    ?.observable

            val isEmptyData = viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.emptyData
                    ?.observable

            // The message shows only when both flags are true; for example, initialCall true with
            // emptyData false keeps it hidden.
            if (isInitialCall != null && isEmptyData != null) {
                Observables.combineLatest(isInitialCall, isEmptyData).subscribe {
                    This.weak?.noDataAvailable(it.first && it.second)
                }.addTo(compositeDisposable)
            }
        }
    }

    private fun setupSwipeToRefresh() {
        binding.documentListContainerSwipeRefresh
                .setColorSchemeResources(R.color.loadingIndicatorColor)
        binding.documentListContainerSwipeRefresh
                .setProgressBackgroundColorSchemeResource(R.color.loadingIndicatorBackground)

        binding.documentListContainerSwipeRefresh.setOnRefreshListener {
            // The refresh is requested before the refresh-action usage is reported.
            viewModel.refreshData()
            viewModel.tryToSendDocumentListRefreshActionUsage()
        }

        viewModel.cellsViewModel.observe(this) { cellManagers ->
            viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.requestEnded
                    ?.observable
                    ?.filter { it }
                    ?.subscribe {
                        // Only true values of requestEnded get here, so the spinner stops when a
                        // request finishes, not when it starts.
                        This.weak?.refreshingEnded()
                    }
                    ?.addTo(compositeDisposable)
        }

        bindShowingToolbarToEndOfRefresh()
    }

    private fun bindShowingToolbarToEndOfRefresh() {
        viewModel.cellsViewModel.observe(this) { cellManagers ->
            viewModel
                    .getViewModelCellDataSource(cellManagers)
                    ?.let {
                        // withLatestFrom pairs each finished request with the latest initial-call
                        // flag. A request that ends before initialCall has emitted produces
                        // nothing, and the toolbar is shown only after the initial call ends.
                        it.requestEnded
                                .observable
                                .filter { requestEnded -> requestEnded }
                                .withLatestFrom(it.initialCall.observable)
                                .filter { (_, isInitialCall) -> isInitialCall }
                                .subscribe {
                                    (activity as? NavigationActivity)?.showToolbar()
                                }
                                .addTo(compositeDisposable)
                    }
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
        )
        binding.recyclerDocumentList.layoutManager = linearLayoutManager

        val menuItemId = viewModel.section.value?.menuItemId
        val adapter = DocumentListAdaptersFactory.getAdapter(
                menuItemId = menuItemId,
                showSeparators = viewModel.hasSeparatorsBetweenCells,
                viewType = viewModel.viewType.value
        )
        // This observer is bound to viewLifecycleOwner, unlike the others in the file, which are
        // bound to the fragment.
        viewModel.cellsViewModel.observe(
                viewLifecycleOwner,
                Observer {
                    // The first visible position is saved before submitList and restored in its
                    // commit callback, so the list keeps its place when the new cells arrive.
                    val scrollPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    adapter.submitList(
                            it
                    ) {
                        linearLayoutManager.scrollToPosition(scrollPosition)
                    }
                }
        )

        // The section's decoration is applied before the adapter is attached.
        RecyclerViewSectionItemDecorator.decorate(binding.recyclerDocumentList, requireContext(), menuItemId)

        binding.recyclerDocumentList.adapter = adapter
        binding.recyclerDocumentList.isNestedScrollingEnabled = isAppBarHideable

        binding.recyclerDocumentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                checkLoadMore()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling (dy > 0) checks for more, while every change of scroll
                // state checks.
                if (dy > 0) {
                    checkLoadMore()
                }

                // The view model receives the total vertical scroll offset in pixels on every
                // scroll, in either direction.
                this@DocumentListFragment.viewModel.onScrolled(recyclerView.computeVerticalScrollOffset())
            }

            private fun checkLoadMore() {
                val total = linearLayoutManager.itemCount
                val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
                // More is loaded when the last item is visible; for example, with 20 items and
                // position 19 visible. With an empty list, findLastVisibleItemPosition returns -1,
                // so 0 == 0 alone would pass, and the lastVisible >= 0 check blocks it.
                if (total == lastVisible + 1 && lastVisible >= 0)
                    this@DocumentListFragment.viewModel.loadMore()
            }
        })

        recyclerViewCreatedCallback?.invoke(binding.recyclerDocumentList)
    }

    private fun setupSwipeToMySaved() {
        // The swiped position goes to the view model, and then that row is rebound through
        // notifyItemChanged.
        val swipeToMySavedCallback = SwipeToMySaved(requireContext()) { position ->
            viewModel.addToMySaved(position)
            binding.recyclerDocumentList.adapter
                    ?.notifyItemChanged(position)
        }

        ItemTouchHelper(swipeToMySavedCallback).attachToRecyclerView(binding.recyclerDocumentList)
        // Failures from the view model are shown as toasts with the message each one carries.
        viewModel.toastErrorMessage.subscribe {
            requireContext().showErrorMessageToast(it)
        }.addTo(compositeDisposable)
    }

    private fun setupLoadMoreIndicator() {
        viewModel.loadMoreIndicator
                .observable
                .subscribe {
                    This.weak?.updateLoadMoreIndicator(it)
                }.addTo(compositeDisposable)
    }

    override fun onRetry() {
        super.onRetry()
        // The progress bar flag is reset before the view model retries.
        updateProgressBar(false)
        viewModel.retry()
    }

    // region DocumentsListDelegate
    override fun updateProgressBar(isStarted: Boolean) {
        // The flag is stored in the view model before the view changes; runOnUiThread lets any
        // thread call this method.
        viewModel.isLoadingDocumentsStarted.value = isStarted
        ThreadUtils.runOnUiThread {
            binding.progressBar.visibility = if (isStarted) View.GONE else View.VISIBLE
        }
    }

    override fun fetchingError(isInitialCall: Boolean, errorType: ErrorType) {
        // A full error screen is shown only when the first request fails and nothing is listed
        // yet; in every other case a short toast appears and the list stays visible.
        if (isInitialCall && viewModel.isEmpty()) {
            showErrorScreen(viewModel.documentListContainerId.value, errorType)
        } else {
            this.activity?.let { activity ->
                activity.showErrorMessageToast(
                    errorType.shortMessage()
                )
            }
        }
    }

    override fun noDataAvailable(showNoDataAvailable: Boolean) {
        ThreadUtils.runOnUiThread {
            // INVISIBLE keeps the message's layout space when it is hidden.
            binding.noContentAvailableMessage.visibility =
                    if (showNoDataAvailable)
                        View.VISIBLE
                    else
                        View.INVISIBLE
        }
    }

    override fun refreshingEnded() {
        // The end of a refresh also clears the view model's load-more flag and stops the swipe
        // spinner.
        viewModel.loadMoreIndicator.value = false
        binding.documentListContainerSwipeRefresh.isRefreshing = false
    }

    override fun updateLoadMoreIndicator(showLoadMoreIndicator: Boolean) {
        binding.listIndicatorLoadMore.visibility = if (showLoadMoreIndicator) View.VISIBLE else View.GONE
    }
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no binding for a destroyed view; any use of binding after
        // this point throws.
        _binding = null
    }
}
