/*
 * Holds the one Gson instance, with default settings, that the Intent JSON extensions share.
 */
package com.tormerio.connect.connect.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object IntentUtil {
    val gson: Gson = GsonBuilder().create()
}
