/*
 * The frequency of a Subscription; under Gson defaults, each constant name is its JSON string.
 */
package com.tormerio.connect.connect.models.email_subscriptions

enum class Frequency {
    Immediate,
    Daily,
    Weekly
}
