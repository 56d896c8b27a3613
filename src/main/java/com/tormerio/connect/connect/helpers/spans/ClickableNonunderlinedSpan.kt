package com.tormerio.connect.connect.helpers.spans

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn without the underline; subclasses give onClick.
 */
abstract class ClickableNonunderlinedSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
