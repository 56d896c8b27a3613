package com.tormerio.connect.connect.usage.firebase_usage

/**
 * Implemented by screens; sendAppScreenUsage reads usageScreenId and sends nothing when it is
 * null.
 */
interface AppScreenUsageSending {
    /**
     * Used in app screen usage sending when app screen view is being used. All classes that are
     * sending app screen view event has to implement AppScreenUsageSending
     *
     * Should be: null - when the screen should not trigger AppScreenView event
     * Should be not null - when the screen should trigger an AppScreenView event
     */
    val usageScreenId: UsageScreenId?
}
