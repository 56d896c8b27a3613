/*
 * Converts between dp and pixels using the display density. At density 2.0, 10f.toPixels() gives
 * 20f, and the Int form truncates.
 */
package com.tormerio.connect.connect.extensions

import com.tormerio.connect.connect.ConnectApp

fun Float.toPixels() = this * ConnectApp.context.resources.displayMetrics.density

fun Float.toDp() = this / ConnectApp.context.resources.displayMetrics.density

fun Int.toPixels() = toFloat().toPixels().toInt()
