/*
 * Drives an activity's search UI: it builds the SearchInteractor and SearchViewModel, receives
 * SearchView callbacks, and shows or hides two fragments, the suggestion overlay and the toolbar
 * input. isShowingSuggestions is the shared flag that makes showSuggestions and closeSuggestions
 * return early when called twice, and it decides what a back press does. While suggestions are
 * shown the toolbar is pinned; closing restores its scroll flags. Each fragment holds a weak
 * reference to this coordinator as its listener while added and null once removed.
 */
package com.tormerio.connect.connect.fragments.search

import android.view.View
import android.widget.ImageView
import androidx.appcompat.R
import com.google.android.material.appbar.AppBarLayout
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.fragments.BackPressHandling
import com.tormerio.connect.connect.models.section.Section
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

class SearchViewCoordinator(
    private val activity: ISearchViewCoordinatorActivity,
    initialQuery: String,
    val section: Section
) : BackPressHandling, SearchListener {

    private val interactor: SearchInteractor

    private val viewModel: SearchViewModel

    private var searchFragment: SearchFragment

    private var searchInputFragment: SearchInputFragment

    /**
     * This is the view model's keywordSubmitted subject itself, so subscribers see every
     * submission.
     */
    val navigateSection: PublishSubject<String>

    var isShowingSuggestions = false

    /**
     * Text currently typed, while querySubmitted is the last submitted keyword.
     */
    val query: String?
        get() = viewModel.keywordChanged.value

    val querySubmitted: String?
        get() = viewModel.lastSubmitted

    /**
     * A weak reference is handed to the fragments, so they do not hold a strong reference to this
     * coordinator.
     */
    val weakThis: WeakReference<SearchListener>

    init {
        // Integer division gives one suggestion per 100 dp of screen height, e.g. 640 dp gives 6,
        // and anything under 100 dp gives 0.
        val suggestionsLimit = activity.screenHeightDp / 100
        interactor = SearchInteractor(suggestionsLimit)
        viewModel = SearchViewModel(interactor, section)

        searchFragment = SearchFragment(viewModel)
        searchInputFragment = SearchInputFragment()
        navigateSection = viewModel.keywordSubmitted
        weakThis = WeakReference<SearchListener>(this)

        // The initial query is stored as both the current and the last submitted keyword, so query
        // and querySubmitted start equal.
        initKeyword(initialQuery)
    }

    override fun onClose(): Boolean {
        closeSuggestions()
        return true
    }

    fun initKeyword(initialQuery: String) {
        viewModel.keywordChanged.value = initialQuery
        viewModel.lastSubmitted = initialQuery
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Null or empty text is ignored, but whitespace such as " " is still submitted; returning
        // false lets SearchView run its default action.
        if (query != null && query.isNotEmpty()) {
            viewModel.submitQuery(query)
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The close button is looked up by appcompat's id, tinted on each text change, and hidden
        // while the text is null or blank.
        val close = activity.searchView
            .findViewById<ImageView?>(R.id.search_close_btn)
            ?.apply {
                setColorFilter(getColorRes(com.tormerio.connect.connect.R.color.searchCloseButton))
            }

        close?.visibility = if (newText.isNullOrBlank()) View.GONE else View.VISIBLE

        // Null text is stored as an empty string.
        viewModel.keywordChanged.value = newText ?: ""
        return false
    }

    override fun onBackPressed(): Boolean {
        // Returns true when the back press only closed suggestions, false so the caller carries on
        // with its own back handling.
        return if (isShowingSuggestions) {
            closeSuggestions()
            true
        } else {
            toggleSearchFragment(false)
            toggleSearchInputFragment(false)
            false
        }
    }

    fun showSuggestions() {
        if (isShowingSuggestions) {
            return
        }
        isShowingSuggestions = true

        toggleSearchFragment(true)
        toggleSearchInputFragment(true)
        // Pins the toolbar while suggestions are shown.
        disableToolbarScroll()
    }

    private fun getToolbarLayoutParams(): AppBarLayout.LayoutParams? {
        // If the toolbar's params are not AppBarLayout params, the scroll flags are left
        // untouched.
        return activity.toolbar.layoutParams as? AppBarLayout.LayoutParams
    }

    private fun enableToolbarScroll() {
        getToolbarLayoutParams()?.scrollFlags =
            (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
    }

    private fun disableToolbarScroll() {
        getToolbarLayoutParams()?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    fun closeSuggestions() {
        if (!isShowingSuggestions) {
            return
        }

        isShowingSuggestions = false

        toggleSearchFragment(false)
        toggleSearchInputFragment(false)
        enableToolbarScroll()
    }


    private fun toggleSearchInputFragment(isVisible: Boolean) {
        // Pending transactions run first so that isAdded reflects earlier commits, which are
        // otherwise applied asynchronously.
        activity.searchViewSupportFragmentManager!!.executePendingTransactions()
        val fragmentTransaction = activity.searchViewSupportFragmentManager!!.beginTransaction()

        activity.reloadConfiguration()

        when {
            // The input fragment is added alongside whatever is already in the toolbar container,
            // and it gets the weak listener.
            isVisible && !this.searchInputFragment.isAdded -> {
                fragmentTransaction.add(com.tormerio.connect.connect.R.id.toolbar_search_container, this.searchInputFragment, null)
                this.searchInputFragment.searchListener = weakThis
            }

            this.searchInputFragment.isAdded -> {
                fragmentTransaction.remove(this.searchInputFragment)
                // Clearing the listener on removal keeps a detached fragment from calling back
                // into the coordinator.
                this.searchInputFragment.searchListener = null
            }
        }

        fragmentTransaction.commit()
    }

    private fun toggleSearchFragment(isVisible: Boolean) {
        activity.searchViewSupportFragmentManager!!.executePendingTransactions()
        val fragmentTransaction = activity.searchViewSupportFragmentManager!!.beginTransaction()

        when {
            isVisible && !this.searchFragment.isAdded -> {
                // replace removes any fragment already in the overlay container before showing the
                // suggestions fragment.
                fragmentTransaction.replace(com.tormerio.connect.connect.R.id.overlay_container, this.searchFragment, null)
                this.searchFragment.searchListener = weakThis
            }

            this.searchFragment.isAdded -> {
                fragmentTransaction.remove(this.searchFragment)
                this.searchFragment.searchListener = null
            }
        }

        fragmentTransaction.commit()
    }

}
