package com.tormerio.connect.connect.extensions

import android.content.res.Configuration
import android.view.ContextThemeWrapper

fun Configuration.adjustFontScale(context: ContextThemeWrapper, create: Boolean = false) {
    // The copy leaves the receiver unchanged.
    val overrideConfiguration = Configuration(this)

    // Font scale is capped at 1.1. Smaller scales skip the override entirely.
    if (overrideConfiguration.fontScale >= 1.1f) {
        overrideConfiguration.fontScale = 1.1f
        if (create) {
            context.createConfigurationContext(overrideConfiguration)
        } else {
            context.applyOverrideConfiguration(overrideConfiguration)
        }
    }
}
