/*
 * Implements ICrashReportingProvider by forwarding exceptions and log messages to the Firebase
 * Crashlytics singleton.
 */
package com.tormerio.connect.connect.providers.crashReporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingProvider : ICrashReportingProvider {

	/**
	 * Fetched once when the provider is constructed and shared by both methods.
	 */
	private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

	override fun report(throwable: Throwable) = crashlytics.recordException(throwable)

	override fun log(message: String) = crashlytics.log(message)
}
