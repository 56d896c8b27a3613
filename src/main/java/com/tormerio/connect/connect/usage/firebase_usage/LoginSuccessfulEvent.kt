/*
 * Builds a "login_successful" usage event that carries the client type, notification status and
 * dark-mode status. Each with… setter stores the string of the matching enum under its Parameter
 * key and returns this for chaining, and report() passes every Parameter key.
 */
package com.tormerio.connect.connect.usage.firebase_usage

class LoginSuccessfulEvent: FirebaseUsageEvent() {
    init {
        eventName = "login_successful"
    }

    /**
     * Each value is the key string handed to both withParameter and report.
     */
    enum class Parameter(val value: String) {
        ClientType("client_type"),
        NotificationStatus("notification_status"),
        DarkmodeStatus("darkmode_status"),
    }

    enum class ClientType(val value: String) {
        Internal("internal"),
        External("external"),
    }

    enum class NotificationStatus(val value: String) {
        Enabled("enabled"),
        Disabled("disabled"),
    }

    enum class DarkmodeStatus(val value: String) {
        On("on"),
        Off("off"),
    }


    fun withClientType(clientType: ClientType): LoginSuccessfulEvent {
        withParameter(Parameter.ClientType.value, clientType.value)
        return this
    }

    fun withNotificationStatus(notificationStatus: NotificationStatus): LoginSuccessfulEvent {
        withParameter(Parameter.NotificationStatus.value, notificationStatus.value)
        return this
    }

    fun withDarkmodeStatus(darkmodeStatus: DarkmodeStatus): LoginSuccessfulEvent {
        withParameter(Parameter.DarkmodeStatus.value, darkmodeStatus.value)
        return this
    }

    /**
     * The key list comes from Parameter.values(), so a new Parameter constant is reported without
     * any change to this method.
     */
    override fun report() {
        report(Parameter.values().map { parameter -> parameter.value })
    }
}
