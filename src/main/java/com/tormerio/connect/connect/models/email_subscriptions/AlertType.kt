/*
 * The kinds of alert item; Gson's default matches each constant by its name.
 */
package com.tormerio.connect.connect.models.email_subscriptions

enum class AlertType {
    ServiceAlert,
    MySavedAlert,
    DailySummary
}
