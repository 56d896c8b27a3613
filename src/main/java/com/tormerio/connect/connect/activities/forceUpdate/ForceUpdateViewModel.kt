/*
 * Supplies the force-update screen with its store URI and its usage reporting: getUri always
 * returns the market constant, and sendUsage reports two events tagged with the force-update
 * screen.
 */
package com.tormerio.connect.connect.activities.forceUpdate

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.usage.events.OpenExternalLinkEvent
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

class ForceUpdateViewModel : ViewModel(), AppScreenUsageSending {

    companion object {
        private const val marketUrl = "market://details?id=com.tormerio.connect"
        private const val chineseApkUrl = "https://connect.example/android"
    }

    fun getUri(): String {
        return marketUrl
    }

    /**
     * Overrides the AppScreenUsageSending property, marking this screen as ForceUpdate.
     */
    override var usageScreenId = UsageScreenId.ForceUpdate

    /**
     * Both events are reported before the activity opens the store, one as an external link and
     * one as a store visit for Connect.
     */
    fun sendUsage() {
        OpenExternalLinkEvent()
            .withScreen(OpenExternalLinkEvent.ScreenType.ForceUpdate)
            .report()
        OpenGooglePlayEvent()
            .withSubjectOfUpdate(OpenGooglePlayEvent.SubjectOfUpdate.Connect)
            .withScreen(OpenGooglePlayEvent.ScreenType.ForceUpdate)
            .report()
    }
}
