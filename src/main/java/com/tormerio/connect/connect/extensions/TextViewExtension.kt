package com.tormerio.connect.connect.extensions

import android.graphics.Typeface
import android.widget.TextView

/**
 * Keeps the current typeface family and makes it bold.
 */
fun TextView.bold() = setTypeface(typeface, Typeface.BOLD)
