package com.tormerio.connect.connect.helpers

/**
 * Extensions for creating a [Ref<T>] instance from any object type
 */

inline fun <T : Any> T.asReference(): Ref<T> = Ref(this)
