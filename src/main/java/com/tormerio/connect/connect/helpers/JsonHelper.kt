/*
 * Wraps Gson, creating a new instance on each call; fromJson keeps generic type arguments through
 * a reified TypeToken.
 */
package com.tormerio.connect.connect.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonHelper {
    fun toJson(anyObject: Any): String {
        return Gson().toJson(anyObject)
    }

    inline fun <reified T> fromJson(json: String): T {
        return Gson().fromJson(json, object: TypeToken<T>() {}.type)
    }
}
