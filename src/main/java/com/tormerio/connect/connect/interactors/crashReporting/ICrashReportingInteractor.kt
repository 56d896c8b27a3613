/*
 * Contract for reporting throwables and buffering tagged log messages.
 */
package com.tormerio.connect.connect.interactors.crashReporting

interface ICrashReportingInteractor {
    fun report(throwable: Throwable, tag: String? = null)
    fun log(message: String, tag: String)
}
