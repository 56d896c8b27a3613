/*
 * A TabLayout that stretches its tabs to fill the available width when, together, they are
 * narrower than the layout. After the normal measure, it sums the widths of the tab views in its
 * first child, splits the leftover space evenly, and raises each tab's minimum width by that
 * share. Every constructor injects the crash reporter, which onMeasure uses to report failures
 * instead of throwing them.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import javax.inject.Inject

class TabLayoutFullWidth : TabLayout {

    @Inject lateinit var crashReportingInteractor: ICrashReportingInteractor

    constructor(context: Context) : super(context) {
        DaggerContainer.connectComponent.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        DaggerContainer.connectComponent.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet,
                defstyle: Int) : super(context, attrs, defstyle) {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            if (tabCount == 0) return

            // Relies on the first child being the ViewGroup that holds one view per tab.
            val slidingTabStrip = getChildAt(0) as ViewGroup

            var totalTabWidth = 0
            for (i in 0 until slidingTabStrip.childCount) {
                totalTabWidth += slidingTabStrip.getChildAt(i).measuredWidth
            }
            if (totalTabWidth < measuredWidth) {
                // With a single tab, fixed mode lets that tab span the whole bar.
                if (slidingTabStrip.childCount == 1) tabMode = MODE_FIXED

                // For example, with a width of 1000 and three tabs totalling 700, each tab's
                // minimum becomes its width plus 100. Integer division drops any remainder pixels.
                val rightMargin = (measuredWidth - totalTabWidth) / slidingTabStrip.childCount
                for (j in 0 until slidingTabStrip.childCount) {
                    slidingTabStrip.getChildAt(j).minimumWidth = (slidingTabStrip.getChildAt(j).measuredWidth + rightMargin)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a first child that is not a ViewGroup, is reported, and the
            // measurement from super.onMeasure stands.
            crashReportingInteractor.report(e)
        }
    }
}
