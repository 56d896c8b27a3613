/*
 * Stores an object in an Intent as a JSON string extra and reads it back as a given class, using
 * the shared Gson in IntentUtil. The forms without a name use the key "object".
 */
package com.tormerio.connect.connect.extensions

import android.content.Intent

fun Intent.putExtraJson(name: String, src: Any) {
    putExtra(name, IntentUtil.gson.toJson(src))
}

fun Intent.putExtraJson(src: Any) {
    putExtra(DEFAULT_NAME, IntentUtil.gson.toJson(src))
}

fun <T> Intent.getJsonExtra(name: String, `class`: Class<T>): T? {
    // A missing extra gives null. Malformed JSON is not caught here.
    return getStringExtra(name)?.let { IntentUtil.gson.fromJson(it, `class`) }
}

fun <T> Intent.getJsonExtra(`class`: Class<T>): T? {
    return getStringExtra(DEFAULT_NAME)?.let { IntentUtil.gson.fromJson(it, `class`) }
}

const val DEFAULT_NAME = "object"
