/*
 * Checks how the filter list's switches keep a parent and its children in step. It builds a
 * two-level tree in memory, hands the flattened list to the adapter and lays out a real
 * RecyclerView so that the row switches exist. After each click it checks the checked flags and
 * the lists of ids the adapter emits for saving.
 */
package com.tormerio.connect.connect.fragments.databrowser

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserFiltersListAdapter
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilterModel
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter tree's switches: a parent follows its filters, and its filters follow it. */
@RunWith(RobolectricTestRunner::class)
class FilterSelectionTest {

    @Test
    fun `the last filter checked checks its parent, and unchecking the parent unchecks its filters`() {
        // Parent and children point at each other through WeakReference. The local variables hold
        // the strong references, so the links stay valid for the whole test.
        val crude = DataBrowserFilterModel(id = "crude", displayName = "Crude oil")
        val brent = DataBrowserFilterModel(id = "brent", displayName = "Brent", level = 1, parent = WeakReference(crude))
        val wti = DataBrowserFilterModel(id = "wti", displayName = "WTI", level = 1, parent = WeakReference(crude))
        crude.items = arrayListOf(WeakReference(brent), WeakReference(wti))
        // Adapter positions follow the list: 0 crude, 1 brent, 2 wti.
        val adapter = DataBrowserFiltersListAdapter(listOf(crude, brent, wti))
        val saved = mutableListOf<List<String>>()
        // Records the ids of each emitted selection, in emission order.
        adapter.notifySelectionChanged.subscribe { list -> saved.add(list.map { it.id }) }
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Exact width and unspecified height let every row be laid out, so a view holder
            // exists for all three positions.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, 1000, measuredHeight)
        }
        val switch = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<Switch>(R.id.toggle) }

        // One child of two checked leaves the parent unchecked.
        switch(1).performClick()
        assertEquals(listOf(false, true, false), listOf(crude, brent, wti).map { it.isChecked })
        // The second child completes the set and checks the parent; this emission lists wti, then
        // crude.
        switch(2).performClick()
        assertEquals(listOf(true, true, true), listOf(crude, brent, wti).map { it.isChecked })
        assertEquals(true, switch(0).isChecked)
        // Unchecking the parent unchecks both children in one emission.
        switch(0).performClick()
        assertEquals(listOf(false, false, false), listOf(crude, brent, wti).map { it.isChecked })
        // Each change hands on the filters whose state is to be saved.
        assertEquals(listOf(listOf("brent"), listOf("wti", "crude"), listOf("crude", "brent", "wti")), saved)
    }
}
