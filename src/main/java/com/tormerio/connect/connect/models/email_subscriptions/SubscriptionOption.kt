/*
 * Keys of a Subscription's options map; each key maps to a Boolean flag.
 */
package com.tormerio.connect.connect.models.email_subscriptions

enum class SubscriptionOption {
    WithAttachments,
    SendSeparately
}
