/*
 * Decides, when the main screen starts, whether the launching intent carries a deep link to open,
 * and reports how the app was opened. The public openDeepLinkIfNeeded reads a notification URL
 * from the intent extras and passes it to the private overload. That overload either skips link
 * handling or picks a URL from the intent, lowercases it, and hands it to one of two callbacks
 * depending on whether login credentials are stored. A non-null source is then reported as an app
 * open event, and isCalledFromEmailAlert is set only on the stored-credentials path.
 */
package com.tormerio.connect.connect.activities.viewModels

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.isEmailAlertOrSharingRoutineOrDocumentOrMasterViewer
import com.tormerio.connect.connect.helpers.EmailAlertHelper
import com.tormerio.connect.connect.helpers.LoginHelper
import com.tormerio.connect.connect.usage.firebase_usage.AppOpenEvent
import java.util.Locale

class MainConnectViewModel : ViewModel()
{
	companion object
	{
		const val bundleKeyDeepLink = "emailalert"
	}

	var isCalledFromEmailAlert = false

	fun openDeepLinkIfNeeded(savedInstanceState: Bundle?, intent: Intent, onCredentialsStored: (String) -> Unit, onCredentialsNotStored: (String) -> Unit)
	{
		val source = openDeepLinkIfNeeded(savedInstanceState, EmailAlertHelper.getNotificationUrl(intent.extras), intent, onCredentialsStored, onCredentialsNotStored)
		source?.let {
			sendAppOpenEventUsage(it)
		}
	}

	private fun openDeepLinkIfNeeded(savedInstanceState: Bundle?, notificationUrl: String?, intent: Intent, onCredentialsStored: (String) -> Unit, onCredentialsNotStored: (String) -> Unit): AppOpenEvent.Source?
	{
		// A saved value of 1 under this key skips link handling and reports a Normal open; no
		// saved state, or any other value, tries the link.
		if ((savedInstanceState == null || savedInstanceState[bundleKeyDeepLink] != 1))
		{
			return tryOpenDeepLink(notificationUrl, intent, onCredentialsStored, onCredentialsNotStored)
		}
		return AppOpenEvent.Source.Normal
	}

	private fun tryOpenDeepLink(notificationUrl: String?, intent: Intent, onCredentialsStored: (String) -> Unit, onCredentialsNotStored: (String) -> Unit): AppOpenEvent.Source?
	{
		var url: String? = null
		var pushNotification: String? = null
		// Later checks override earlier ones, so a PushNotification extra beats an EmailAlert
		// extra, which beats intent data. An EmailAlert extra alone leaves source null, so no open
		// event is sent.
		var source: AppOpenEvent.Source? = AppOpenEvent.Source.Normal

		intent.data?.let {
			url = it.toString()
			source = AppOpenEvent.Source.UniversalLink
		}

		intent.getStringExtra("EmailAlert")?.let {
			url = it
			source = null
		}

		intent.getStringExtra("PushNotification")?.let {
			url = it
			source = AppOpenEvent.Source.PushNotification
		}

		if (url == null && notificationUrl != null)
		{
			url = notificationUrl
			source = AppOpenEvent.Source.PushNotification
		}

		url?.lowercase(Locale.ROOT)?.let {
			pushNotification = it
		}

		if (pushNotification != null && pushNotification!!.isEmailAlertOrSharingRoutineOrDocumentOrMasterViewer)
		{
			if (LoginHelper.areCredentialsStored())
			{
				isCalledFromEmailAlert = true
				onCredentialsStored(pushNotification!!)
			}
			else
			{
				onCredentialsNotStored(pushNotification!!)
			}
		}

		return source

	}

	private fun sendAppOpenEventUsage(source: AppOpenEvent.Source)
	{
		AppOpenEvent().withSource(source)
			.report()
	}
}
