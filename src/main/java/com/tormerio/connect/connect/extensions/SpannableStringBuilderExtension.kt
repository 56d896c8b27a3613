package com.tormerio.connect.connect.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View

/**
 * Appends text covered by one span, exclusive at both ends.
 */
fun SpannableStringBuilder.append(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * Appends a zero-width direction mark matching the layout direction, so a featured icon span
 * appended next is not the first character of the text and stays on the title's leading side.
 */
fun SpannableStringBuilder.featuredIconPositionFix(context: Context): SpannableStringBuilder {
    val rtl = TextUtils.getLayoutDirectionFromLocale(context.resources.configuration.locales[0]) ==
        View.LAYOUT_DIRECTION_RTL
    return append(if (rtl) "\u200F" else "\u200E")
}
