/*
 * Receives Firebase Cloud Messaging messages and turns their data payloads into a system
 * notification that opens ArticleViewer when tapped. onMessageReceived passes the payload map to
 * renderPushNotification. That method reads the title and message keys and asks
 * generateContentIntent for the tap action. generateContentIntent builds a Document from the
 * source, docid and title keys. It then packs the document, an email alert URL and open-document
 * event data into the intent extras as JSON strings. Token refreshes are only logged.
 */
package com.tormerio.connect.connect.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.helpers.EmailAlertHelper
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent

class NotificationService : FirebaseMessagingService() {

	// ===============================================================================================================
	// region Data Members
	// ===============================================================================================================

	private val logTag: String = "Notification"

	// ===============================================================================================================
	// region Methods
	// ===============================================================================================================

	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
	 */
	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// The !! throws if the message has no sender, before the payload is examined.
		Log.d(logTag, "From: ${remoteMessage.from!!}")

		// Check if message contains a data payload.
		if (remoteMessage.data.isNotEmpty()) {
			Log.d(logTag, "Message data payload: " + remoteMessage.data)

			// Any exception while building the notification is logged and swallowed, so one
			// malformed payload cannot crash the service.
			try {
				renderPushNotification(remoteMessage.data)
			}
			catch (e: Exception) {
				Log.e("Push Rendering", "Failed to extract Push Message", e)
			}
		}
	}

	// endregion

	// ===============================================================================================================
	// region Methods
	// ===============================================================================================================

	private fun renderPushNotification(data: MutableMap<String, String>) {
		val title: String? = data.get("title")
		val message: String? = data.get("message")

		// A payload without a non-empty message posts nothing, while a missing title is allowed
		// and gives a notification with no title.
		if (message.isNullOrEmpty()) {
			return
		}

		val contentIntent = generateContentIntent(data)

		// Posts to the channel whose id is stored in the notification_channel_main_id string
		// resource, and auto-cancel removes the notification once it is tapped.
		val notificationBuilder = NotificationCompat.Builder(this, getStringRes(R.string.notification_channel_main_id))
				.setSmallIcon(R.drawable.ic_stat_name)
				.setColor(ContextCompat.getColor(this, R.color.blackColor))
				.setColorized(true)
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true)
				.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
				.setContentIntent(contentIntent)

		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Every push uses notification id 0, so a new push replaces the one still showing instead
		// of stacking beside it.
		notificationManager.notify(0, notificationBuilder.build())
	}

	private fun generateContentIntent(data: MutableMap<String, String>): PendingIntent {
		var document: Document = Document()

		// Calling toString() on a missing key yields the text "null" rather than null, so these
		// fields always get a non-null string.
		document.source = data.get("source").toString()
		document.sourceId = data.get("docid").toString()
		document.title = data.get("title").toString()

		val bundle = Bundle()

		bundle.putString("Document", JsonHelper.toJson(document))
		bundle.putString("EmailAlert", EmailAlertHelper.getNotificationUrl(document.source, document.sourceId))
		bundle.putString("ConnectPath", "Android.EmailAlerts")

		// The event data is tagged with the EmailAlert screen type and serialized to JSON like the
		// document itself.
		val openDocumentEventData = OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.EmailAlert, document = document)

		bundle.putString("OpenDocumentEventData", JsonHelper.toJson(openDocumentEventData))

		val myIntent = Intent(this, ArticleViewer::class.java)
		myIntent.putExtras(bundle)

		// With the fixed request code 0, FLAG_UPDATE_CURRENT overwrites the extras of an existing
		// matching PendingIntent with this push's data, and FLAG_IMMUTABLE stops the receiver from
		// altering them.
		return PendingIntent.getActivity(this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	}

	/**
	 * Called when a new registration token is generated or the existing one is changed.
	 *
	 * @param token The token used for sending messages to this application instance.
	 */
	override fun onNewToken(token: String) {
		Log.d(logTag, "Refreshed token: $token")
		Log.d(logTag, "sendRegistrationToServer:$token")
	}

	// endregion
}
