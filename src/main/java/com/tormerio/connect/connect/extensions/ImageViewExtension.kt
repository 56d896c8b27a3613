/*
 * Pins an ImageView to a known height or width. When the size is zero or negative, it instead
 * lifts the maximum and sets a default minimum.
 */
package com.tormerio.connect.connect.extensions

import android.widget.ImageView

fun ImageView.setHeightForImage(height: Int, withDefaultHeight: Int = 600) {
    if (height > 0) {
        minimumHeight = height
        maxHeight = height
    } else {
        maxHeight = Integer.MAX_VALUE
        minimumHeight = withDefaultHeight
    }
}

fun ImageView.setWidthForImage(width: Int, defaultWidth: Int = 1300, defaultHeight: Int = 870) {
    if (width > 0) {
        minimumWidth = width
        maxWidth = width
    } else {
        // When no width is known, the height bounds are reset too, to the default height.
        maxHeight = Integer.MAX_VALUE
        minimumHeight = defaultHeight
        maxWidth = Integer.MAX_VALUE
        minimumWidth = defaultWidth
    }
}

fun ImageView.setDeafultHeightForImage() {
    maxHeight = Integer.MAX_VALUE
    minimumHeight = 450
}
