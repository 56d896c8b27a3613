/*
 * Creates the app's main notification channel and reports whether its notifications can appear.
 * The channel's id and name come from string resources when the helper is constructed, with
 * IMPORTANCE_HIGH. setMainNotificationChannel registers the channel.
 * isNotificationMainChannelEnabled expects that channel to exist, checks app-level permission
 * first and then the channel's importance.
 */
package com.tormerio.connect.connect.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes

@Suppress("SENSELESS_COMPARISON")
class NotificationHelper : INotificationHelper {
    private val mainChannelData = ChannelData(
        id = getStringRes(R.string.notification_channel_main_id),
        name = getStringRes(R.string.notification_channel_main_name),
        importance = NotificationManager.IMPORTANCE_HIGH
    )

    override fun setMainNotificationChannel(context: Context) {
        // NotificationChannel needs API 26. Creating an existing channel again only updates its
        // name, so repeated calls keep a single channel.
        val channel = NotificationChannel(mainChannelData.id, mainChannelData.name, mainChannelData.importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    override fun isNotificationMainChannelEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        if (notificationsEnabled) {
            // An empty id throws here instead of querying the manager with it.
            if (mainChannelData.id.isEmpty()) {
                throw java.lang.Exception("Channel id is empty!")
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(mainChannelData.id)
            // Turning the channel off in settings sets IMPORTANCE_NONE; any other level counts as
            // enabled.
            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }

        return false
    }
}
