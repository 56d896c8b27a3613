/*
 * Holds a paragraph's styled text and whether it came from a list item.
 */
package com.tormerio.connect.connect.helpers

import android.text.SpannableStringBuilder

data class Paragraph(
    val text: SpannableStringBuilder,
    val isBulletPoint: Boolean = false
)
