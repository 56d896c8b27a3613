/*
 * Declares the two crash reporting calls that CrashReportingProvider backs with Crashlytics.
 */
package com.tormerio.connect.connect.providers.crashReporting

interface ICrashReportingProvider {

	fun report(throwable: Throwable)
	fun log(message: String)
}
