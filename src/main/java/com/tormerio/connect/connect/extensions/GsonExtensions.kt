/*
 * fromJson takes the target type, generic arguments included, from the call site through a
 * TypeToken. safeFromJson reports any exception from parsing to the crash reporter and returns
 * null instead of throwing.
 */
package com.tormerio.connect.connect.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object: TypeToken<T>(){}.type)

fun <T> Gson.safeFromJson(json: String, classOfT : Class<T>, crashReportingInteractor: ICrashReportingInteractor): T? =
    try {
        fromJson(json, classOfT)
    } catch (e: Exception) {
        crashReportingInteractor.report(e)
        null
    }
