package com.tormerio.connect.connect.extensions

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper

fun Configuration.adjustFontScale(context: ContextThemeWrapper, create: Boolean = false): Context? {
    // The copy leaves the receiver unchanged.
    val overrideConfiguration = Configuration(this)

    // Font scale is capped at 1.1. Smaller scales skip the override entirely and return null.
    if (overrideConfiguration.fontScale >= 1.1f) {
        overrideConfiguration.fontScale = 1.1f
        if (create) {
            // The new context carries the cap; the caller uses it in place of the given one.
            return context.createConfigurationContext(overrideConfiguration)
        } else {
            context.applyOverrideConfiguration(overrideConfiguration)
        }
    }
    return null
}
