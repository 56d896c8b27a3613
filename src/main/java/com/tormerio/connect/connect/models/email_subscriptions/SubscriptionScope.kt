/*
 * A plain enum of scope names; each constant's ordinal follows the declaration order.
 */
package com.tormerio.connect.connect.models.email_subscriptions

enum class SubscriptionScope {
    None,
    DailySummary,
    ServiceAlerts,
    MySaved,
    AllStandardAlerts,
    AllAlerts,
    OnlyCountryRiskIntelligence
}
