/*
 * Buffers log messages under a tag and passes them to the injected crash-reporting provider only
 * when a throwable is reported with that same tag. Untagged reports send just the throwable.
 */
package com.tormerio.connect.connect.interactors.crashReporting

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.providers.crashReporting.ICrashReportingProvider

import javax.inject.Inject

class CrashReportingInteractor : ICrashReportingInteractor {

    @Inject
    lateinit var crashReportingProvider: ICrashReportingProvider

    init {
        // Injection runs in init, so crashReportingProvider is set before report or log can touch
        // the lateinit field.
        DaggerContainer.getConnectComponent().inject(this)
    }

    // Messages buffered per tag until a crash with that tag is reported
    private val logs: HashMap<String, MutableList<String>> = HashMap()

    override fun report(throwable: Throwable, tag: String?) {
        // A null tag never matches, because log only stores non-null tags.
        if (this.logs.containsKey(tag)) {
            this.logs[tag]?.forEach {
                crashReportingProvider.log(it)
            }

            // Removing the tag means a second report with it sends only the throwable, not the old
            // messages again.
            this.logs.remove(tag)
        }

        // The buffered messages reach the provider before the throwable.
        crashReportingProvider.report(throwable)
    }

    override fun log(message: String, tag: String) {
        if (this.logs.containsKey(tag)) {
            this.logs[tag]?.add(message)
        } else {
            // The first message for a tag starts a new list. Later ones append in call order, with
            // no size cap.
            this.logs[tag] = mutableListOf(message)
        }
    }
}
