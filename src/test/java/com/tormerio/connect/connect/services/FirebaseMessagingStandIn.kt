// Stand-in (tests only) for the Google Play services part of Firebase Cloud Messaging: see the class comment.
package com.tormerio.connect.connect.services

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Stand-in for the part of Firebase Cloud Messaging that needs Google Play services on the device
 * (tests only): the registration token and topic subscriptions. The token is made once per app
 * from its sender id, as the messaging service would issue one; the rest of FirebaseMessaging runs
 * as served. Use with @Config(shadows = [FirebaseMessagingStandIn::class],
 * instrumentedPackages = ["com.google.firebase.messaging"]).
 */
@Implements(FirebaseMessaging::class)
class FirebaseMessagingStandIn {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        val topics = mutableSetOf<String>()
        val token: String by lazy {
            "${FirebaseApp.getInstance().options.gcmSenderId}:APA91b${UUID.randomUUID().toString().replace("-", "")}"
        }
    }
}
