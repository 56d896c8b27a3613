package com.tormerio.connect.connect.fragments.document_list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    /** The row at [position], scrolled into the list as a user scrolls; it must show with a size in the window. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        val frames = frames(list.rootView)
        SignedIn.waitUntil {
            frames()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true
        }
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
        val seen = Rect()
        assertTrue("row $position is not shown", row != null && row.isShown && row.getGlobalVisibleRect(seen) && seen.height() > 0)
        return row!!
    }

    /** The titles the rows show, top to bottom. */
    fun titles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull {
        row(list, it).findViewById<TextView>(R.id.document_title)?.text?.toString()?.trim()
    }

    /** Waits until the list shows [count] rows. */
    fun waitForRows(list: RecyclerView, count: Int): Boolean = SignedIn.waitUntil { list.adapter?.itemCount == count }

    /** Taps tab [index] of [tabs]; its page slides in over frames that Robolectric's window does not draw, so they are drawn. */
    fun selectTab(tabs: TabLayout, index: Int) {
        SignedIn.tap((tabs.getChildAt(0) as ViewGroup).getChildAt(index))
        val frames = frames(tabs.rootView)
        repeat(40) { frames() }
        SignedIn.waitUntil(300) { false }
    }

    /** Draws the next frame of [root]'s window on each call: a page sliding in moves only as frames are drawn, and Robolectric's window draws none. */
    private fun frames(root: View): () -> Unit {
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        return {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }
}
