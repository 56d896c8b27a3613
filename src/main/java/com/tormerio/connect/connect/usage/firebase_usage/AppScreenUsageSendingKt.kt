@file:JvmName("AppScreenUsageSendingKt")

package com.tormerio.connect.connect.usage.firebase_usage

/**
 * App Screen Usage Sending
 * ----------------------
 * Sends an app screen view usage event based on the implementing class's screen id if there is
 * one, otherwise it does not send anything
 */
fun AppScreenUsageSending.sendAppScreenUsage() {
    // A null screen id skips reporting entirely; no error event is produced either.
    usageScreenId?.let {
        AppScreenViewEvent().withScreen(it).report()
    }
}
