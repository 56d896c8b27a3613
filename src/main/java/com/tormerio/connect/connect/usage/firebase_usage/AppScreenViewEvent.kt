package com.tormerio.connect.connect.usage.firebase_usage

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class AppScreenViewEvent : FirebaseUsageEvent() {
    init {
        eventName = "app_screen_view"
    }

    enum class Parameter(val value: String) {
        Screen("screen")
    }

    fun withScreen(screen: UsageScreenId): AppScreenViewEvent {
        withParameter(Parameter.Screen.value, screen.value)
        return this
    }

    /**
     * Screen is obligatory, so withScreen must be called before report or an error event is sent.
     */
    override fun report() = report(Parameter.values().map { it.value })
}
