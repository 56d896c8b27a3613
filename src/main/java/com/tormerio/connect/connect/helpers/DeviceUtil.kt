/*
 * Guesses whether the app runs on an emulator by matching emulator markers in the Build
 * fingerprint, model, manufacturer, brand, device and product; any single match yields true.
 */
package com.tormerio.connect.connect.helpers

import android.os.Build

object DeviceUtil {
    val isEmulator: Boolean
        get() = ((Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT))
}
