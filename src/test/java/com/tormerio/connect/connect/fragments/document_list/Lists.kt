package com.tormerio.connect.connect.fragments.document_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn

/** Test helpers for the document lists on the main screen. */
object Lists {
    /** The list of the shown DocumentListFragment whose view model [matches]. */
    fun shown(activity: FragmentActivity, matches: (DocumentListViewModel) -> Boolean = { true }): RecyclerView =
        fragment(activity, matches).requireView().findViewById(R.id.recycler_document_list)

    /** The shown DocumentListFragment whose view model [matches]. */
    fun fragment(activity: FragmentActivity, matches: (DocumentListViewModel) -> Boolean): DocumentListFragment {
        var found: DocumentListFragment? = null
        SignedIn.waitUntil {
            found = activity.supportFragmentManager.fragments.filterIsInstance<DocumentListFragment>()
                .lastOrNull { it.view != null && matches(it.viewModel) }
            found != null
        }
        return found ?: throw AssertionError("no such document list shown")
    }

    /** Lays the list out tall enough for every row to be bound. */
    fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 60000)
    }

    /** The titles the rows show, top to bottom. */
    fun titles(list: RecyclerView): List<String> {
        layout(list)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.document_title)?.text?.toString()?.trim()
        }
    }

    /** Waits until the list shows [count] rows. */
    fun waitForRows(list: RecyclerView, count: Int): Boolean = SignedIn.waitUntil { list.adapter?.itemCount == count }
}
