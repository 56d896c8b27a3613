/*
 * Adds a header to the request builder only when a value is given; a null value returns the
 * builder unchanged.
 */
@file:JvmName("HeaderInterceptorKt")

package com.tormerio.connect.connect.network.providers

import okhttp3.Request

fun Request.Builder.conditionalHeader(name: String, value: String?) : Request.Builder {
    if (value != null) {
        return this.header(name, value)
    }

    return this
}
