package com.tormerio.connect.connect.fragments

import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.ConnectUsageStartEvent

/**
 * A fragment that reports usage using the Connect Usage Action
 */
abstract class ConnectUsageSectorFragment(section: Section):
    BaseSectorFragment(section) {

    /**
     * Fragments that extend this should implement this connect path
     */
    abstract var connectPath: String
    private var wasAlreadySent: Boolean = false
    override fun onResume() {
        super.onResume()
        // A fragment hidden by a hide transaction still resumes, so it is skipped here and
        // reported from onHiddenChanged instead.
        if(isVisible && !wasAlreadySent && !isHidden){
            ConnectUsageStartEvent(connectPath).report()
            wasAlreadySent = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean){
        super.onHiddenChanged(hidden)
        // Reports on every show, whatever wasAlreadySent holds, so each return to this sector
        // counts again.
        if(!hidden) {
            ConnectUsageStartEvent(connectPath).report()
            wasAlreadySent = true
        }
    }
}
