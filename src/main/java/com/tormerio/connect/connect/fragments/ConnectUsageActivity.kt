package com.tormerio.connect.connect.fragments

import android.os.Bundle
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.usage.ConnectUsageStartEvent

/**
 * An activity that reports using an Activity as the Connect Usage action.
 */
abstract class ConnectUsageActivity: BaseAppCompatActivity() {
    /**
     * Activities that extend this need to implement this property
     */
    abstract var connectPath: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity (rotation or restored process) reports
        // the usage again.
        ConnectUsageStartEvent(connectPath).report()
    }
}
