/*
 * Drives the toolbar SearchView found in the container passed to onCreateView, because
 * super.onCreateView gives this fragment no layout of its own. On each resume it expands and
 * focuses the search view, wires the weakly held listener to query and close events, replays the
 * current query, and watches the keyboard so that hiding it closes search. onPause undoes the
 * focus, keyboard watching and subscriptions, so resume and pause must alternate.
 */
package com.tormerio.connect.connect.fragments.search

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.helpers.KeyboardUtil
import com.tormerio.connect.connect.helpers.KeyboardVisibilityNaiveListener
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference

class SearchInputFragment  : Fragment(), AppScreenUsageSending {
    /**
     * If the listener is gone, query events are not wired and close requests fall back to
     * returning true.
     */
    var searchListener: WeakReference<SearchListener>? = null

    override var usageScreenId: UsageScreenId = UsageScreenId.Search


    /**
     * Kept so searchView can be found later; this is the parent supplied by the host, not this
     * fragment's view.
     */
    var viewContainer:ViewGroup?=null
    val disposables=CompositeDisposable()

    lateinit var keyboardListener: KeyboardVisibilityNaiveListener


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewContainer=container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so onResume and onPause can rely on it being initialized.
        keyboardListener= KeyboardVisibilityNaiveListener(requireActivity(), false)
    }

    override fun onResume() {
        super.onResume()
        setupProperties(searchView)
        setListeners(searchView)
        // Sends the text already in the search view to the listener so results are recomputed
        // after a resume.
        resetQueryToEnforceQueryChangedEvent(searchView)
        setupKeyboardListener()

        if(isVisible && !isHidden)
            sendAppScreenUsage()
    }

    private fun setupKeyboardListener(){
        keyboardListener.enable()
        // For the sequence false, true, false (hidden, shown, hidden), the filter keeps both false
        // values and skip(1) drops the first, so only the real hide triggers onClose.
        keyboardListener.keyboardShown
            .distinctUntilChanged() // this isn't a problem here, but just to be sure
            .filter { !it }
            .skip(1) // skip first, which will always be when keyboard isn't even shown
            .subscribe {
                // if keyboard is hidden, trigger close (back)
                searchListener?.get()?.onClose()
            }.addTo(disposables)
    }

    private fun setupProperties(searchView: SearchView?) {
        // Setting isIconified to false expands the search view into its editable state.
        searchView?.isIconified = false
        searchView?.isFocusableInTouchMode = true
        searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    androidx.leanback.R.color.lb_search_bar_hint
                )
            )
    }

    private var searchCharactersBlacklist = charArrayOf('<', '>', '\'', '"', '\\', '/', ';', '$', '(', ')', '{', '}', '%', '=')
    private fun getSearchEditTextFilters(): Array<InputFilter> {

        return arrayOf(InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val char = source[i]
                if (char in searchCharactersBlacklist) {
                    Toast.makeText(activity, "Invalid character $char", Toast.LENGTH_SHORT).show()
                    // Return empty string to discard the input
                    return@InputFilter ""
                }
            }
            // Return null to keep the original input
            null
        })
    }


    private fun setListeners(searchView: SearchView?) {
        val queryTextListener = searchListener?.get()
        if (queryTextListener != null)
            searchView?.setOnQueryTextListener(queryTextListener)
        // When no listener is available, returning true tells SearchView to skip its default
        // clear-and-collapse behaviour.
        searchView?.setOnCloseListener { searchListener?.get()?.onClose() ?: true }
    }

    private fun resetQueryToEnforceQueryChangedEvent(searchView: SearchView?) {
        val queryTextListener = searchListener?.get()

        queryTextListener?.onQueryTextChange(searchView?.query.toString())
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposables here lets the next onResume subscribe again without duplicate
        // subscriptions.
        clearFocus()

        KeyboardUtil.hideKeyboard(requireActivity())
        keyboardListener.disable()
        disposables.clear()
    }

    private fun clearFocus() {
        searchView?.clearFocus()
    }


    /**
     * Looked up on every access; it is null before onCreateView or when the container has no
     * toolbar_search_input.
     */
    val searchView: SearchView?
        get() = viewContainer?.findViewById(R.id.toolbar_search_input)
}
