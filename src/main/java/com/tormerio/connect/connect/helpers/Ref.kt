package com.tormerio.connect.connect.helpers

import java.lang.ref.WeakReference

/**
 * Holds a weak reference to other object
 */
class Ref<T : Any>(obj: T) {
    /**
     * A weak reference, so holding a Ref does not keep obj alive.
     */
    private val weakRef = WeakReference(obj)

    /**
     * Null once obj has been garbage-collected.
     */
    val weak: T?
        get() = weakRef.get()
}
