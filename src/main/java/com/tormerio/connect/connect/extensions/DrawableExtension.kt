/*
 * Sets a drawable's fill from a colour resource, and leaves drawables that are not
 * GradientDrawable unchanged.
 */
package com.tormerio.connect.connect.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes

fun Drawable.setBackgroundColor(@ColorRes colorResources: Int) {
    (this as? GradientDrawable)?.setColor(getColorRes(colorResources))
}
