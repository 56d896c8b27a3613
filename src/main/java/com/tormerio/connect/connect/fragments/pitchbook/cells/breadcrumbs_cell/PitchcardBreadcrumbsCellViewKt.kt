/*
 * Works like joinToString but appends into a SpannableStringBuilder, so spans on the elements
 * survive. It returns an immutable SpannedString copy.
 */
@file:JvmName("PitchcardBreadcrumbsCellViewKt")

package com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell

import android.text.SpannableStringBuilder
import android.text.SpannedString

fun <T> Iterable<T>.joinToSpannedString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): SpannedString {
    // With limit -1, every element is joined; otherwise truncated follows the first limit
    // elements.
    return SpannedString(
        joinTo(
            SpannableStringBuilder(),
            separator,
            prefix,
            postfix,
            limit,
            truncated,
            transform
        )
    )
}
