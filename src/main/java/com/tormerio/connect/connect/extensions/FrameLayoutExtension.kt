/*
 * Reads and replaces a FrameLayout's CoordinatorLayout behavior. The view's layoutParams must be
 * CoordinatorLayout.LayoutParams, or the casts throw.
 */
package com.tormerio.connect.connect.extensions

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun FrameLayout.setBehaviour(behavior: CoordinatorLayout.Behavior<View>?) {
    val layoutParams = this.layoutParams as CoordinatorLayout.LayoutParams

    // Setting the behavior it already has skips requestLayout, so no extra layout pass is made.
    if (layoutParams.behavior != behavior) {
        layoutParams.behavior = behavior
        requestLayout()
    }
}

/**
 * The property's setter calls setBehaviour, so it uses the same same-value check.
 */
var FrameLayout.behaviour: CoordinatorLayout.Behavior<View>?
    @Suppress("UNCHECKED_CAST")
    get() = (layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>?
    @JvmName("assignBehaviour") set(value) = setBehaviour(value)
