/*
 * Builds the "app_open" event, which records how the app was launched, with the source taken from
 * the Source enum.
 */
package com.tormerio.connect.connect.usage.firebase_usage

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class AppOpenEvent : FirebaseUsageEvent() {
    init {
        eventName = "app_open"
    }

    enum class Parameter(val value: String) {
        Source("source")
    }

    fun withSource(source: AppOpenEvent.Source): AppOpenEvent {
        withParameter(Parameter.Source.value, source.value)
        return this
    }

    /**
     * Source is the only obligatory key, so reporting without withSource sends an error event
     * instead.
     */
    override fun report() = report(Parameter.values().map { it.value })

    enum class Source(val value: String) {
        Normal("normal"),
        UniversalLink("universal_link"),
        PushNotification("push_notification")
    }
}
