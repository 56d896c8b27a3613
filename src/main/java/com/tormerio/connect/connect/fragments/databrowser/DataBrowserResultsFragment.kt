package com.tormerio.connect.connect.fragments.databrowser

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * Enables or disables each tab view inside the tab strip; does nothing without children.
 */
fun TabLayout.setDisabled(isDisabled: Boolean) {

    if (childCount > 0) {
        val vg = getChildAt(0) as? ViewGroup

        vg?.let {
            val tabsCount = it.childCount

            for (j in 0 until tabsCount) {
                val tabViewChild = it.getChildAt(j)
                tabViewChild?.isEnabled = !isDisabled
            }
        }
    }
}
