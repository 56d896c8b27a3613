/*
 * Shows the terrorist-targets section of the risk tool by reusing SectorFragment with a fixed app
 * bar and no tab bar, and logs a screen view under its own usage id.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

class RiskToolTerroristTargetsFragment(section: Section) :
    SectorFragment(section,
        isAppBarHideable = false,
        isTabBarVisible = false) {

    override var usageScreenId: UsageScreenId? = UsageScreenId.RisksToolTerroristTargets

    override fun onResume() {
        super.onResume()
        // Resuming while hidden behind another fragment sends no screen usage.
        if (!isHidden && isVisible) {
            sendAppScreenUsage()
        }
    }

}
