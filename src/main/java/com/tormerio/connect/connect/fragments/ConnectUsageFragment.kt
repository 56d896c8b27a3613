package com.tormerio.connect.connect.fragments

import com.tormerio.connect.connect.usage.ConnectUsageStartEvent

/**
 * A fragment that reports usage via using the Connect Usage Action.
 */
abstract class ConnectUsageFragment: FragmentBase(){
    /**
     * Fragments that extend this should implement this connect path
     */
    abstract var connectPath: String
    /**
     * Kept per instance: resuming the same fragment does not report twice, but a new instance
     * reports again.
     */
    private var wasAlreadySent: Boolean = false
    override fun onResume() {
        super.onResume()
        /**
         * In the event that we are still visible
         */
        if(isVisible && !wasAlreadySent){
            ConnectUsageStartEvent(connectPath).report()
            wasAlreadySent = true
        }
    }
}
