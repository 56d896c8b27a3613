/*
 * Routes an email alert link: Document alerts open as an article through EmailAlertLauncher, and
 * every other type opens the headline analysis section in navigationActivity.
 */
package com.tormerio.connect.connect.helpers

import android.content.Context

import com.tormerio.connect.connect.activities.NavigationActivity

object EmailAlertManager {
    fun openEmailAlert(url: String, context: Context, navigationActivity: NavigationActivity) {
        val alertType: EmailAlertType = EmailAlertHelper.getEmailAlertType(url)
        if (alertType == EmailAlertType.Document) {
            EmailAlertLauncher.openEmailAlert(url, context)
        } else {
            EmailAlertLauncher.openAllHeadlineAnalysis(url, navigationActivity)
        }
    }
}
