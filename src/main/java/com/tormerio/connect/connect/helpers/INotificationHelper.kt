/*
 * Contract for checking and setting up the app's main notification channel.
 */
package com.tormerio.connect.connect.helpers

import android.content.Context

interface INotificationHelper {
    fun isNotificationMainChannelEnabled(context: Context): Boolean
    fun setMainNotificationChannel(context: Context)
}
