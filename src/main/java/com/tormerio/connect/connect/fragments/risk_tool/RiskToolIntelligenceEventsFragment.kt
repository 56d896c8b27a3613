/*
 * Shows the intelligence events section as a SectorFragment whose app bar cannot hide and whose
 * tab bar is not shown, and sends screen usage when it resumes.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

/**
 *  Fragment about intelligence events
 *
 *  @param section The section it is referred to
 *
 */
class RiskToolIntelligenceEventsFragment(section: Section) : SectorFragment(section, isAppBarHideable = false, isTabBarVisible = false) {

    override var usageScreenId: UsageScreenId = UsageScreenId.RisksToolIntelligenceEvents

    override fun onResume() {
        super.onResume()
        // onResume can run while the fragment is hidden, so usage is sent only when it is actually
        // shown.
        if (isHidden || !isVisible)
            return
        sendAppScreenUsage()
    }
}
