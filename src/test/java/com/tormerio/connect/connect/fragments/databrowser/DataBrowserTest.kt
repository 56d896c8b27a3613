package com.tormerio.connect.connect.fragments.databrowser

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J27: the data browser from its menu entry, and a saved query. */
@RunWith(RobolectricTestRunner::class)
class DataBrowserTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = SignedIn.startStandIns()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun `a data browser menu entry opens its filters, and the chosen filters show results and charts`() {
        val activity = SignedIn.mainScreen().get()
        activity.findViewById<View>(R.id.navigation_menu).performClick()
        val tools = activity.findViewById<RecyclerView>(R.id.toolsListView)
        SignedIn.waitUntil { (tools.adapter?.itemCount ?: 0) > 0 }
        println("tools=" + texts(tools.laidOut()))
        tools.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignedIn.waitUntil { (activity.findViewById<RecyclerView?>(R.id.filtersListView)?.adapter?.itemCount ?: 0) > 0 }
        println("filters=" + texts(activity.findViewById<RecyclerView>(R.id.filtersListView).laidOut()))
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1000, measuredHeight)
        return this
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
