/*
 * Builder extension that inserts an interceptor at a given index in the interceptor list,
 * returning the builder for chaining.
 */
@file:JvmName("OkHttpClientBuilderExtensionsKt")

package com.tormerio.connect.connect.network.extensions

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptor(
    index: Int,
    interceptor: Interceptor
) = apply {
    interceptors().add(index, interceptor)
}
