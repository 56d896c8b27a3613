/*
 * Text view that shrinks its font one pixel at a time until the text fits the view. It starts from
 * a styled maximum and stops at a styled minimum. Each text change resets the size to the maximum.
 * onMeasure then lowers it and measures again while the last line is ellipsized or the layout is
 * taller than the view. If the minimum is reached first, the text is start-aligned and limited to
 * the captured maximum line count.
 */
package com.tormerio.connect.connect.activities

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.tormerio.connect.connect.R

/**
 * A text view that can detect the lines limit inside of fixed size and autoresize.
 */
class AutoResizeTextView : AppCompatTextView {

    /**
     * Pixel values from the maxSize and minSize attributes, which are 0 when absent or when the
     * single-argument constructor is used.
     */
    var mMaxSize: Float = 0f
    var mMinSize: Float = 0f
    /**
     * Captured once at construction, so later maxLines changes are not seen here.
     */
    var mMaxLines: Int = Int.MAX_VALUE
    /**
     * Saved so onTextChanged can restore the alignment after onMeasure has switched to start
     * alignment.
     */
    var mTextAlignment: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getMinAndMaxSizeAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        getMinAndMaxSizeAttributes(attrs)
    }

    private fun getMinAndMaxSizeAttributes(attrs: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.AutoResizeTextView, 0, 0)
        try {
            mMaxSize = array.getDimension(R.styleable.AutoResizeTextView_maxSize, 0f)
            mMinSize = array.getDimension(R.styleable.AutoResizeTextView_minSize, 0f)
            // This runs after the superclass constructor has applied the XML attributes, so it
            // reflects android:maxLines.
            mMaxLines = this.maxLines
            mTextAlignment = this.textAlignment
        } finally {
            // Recycling in finally releases the TypedArray even if reading a dimension throws.
            array.recycle()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Starting again from the maximum lets onMeasure shrink from the top for each new text.
        // For example, with max 40 and min 20, the size goes 40, 39 and so on.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxSize)
        setTextAlignment(mTextAlignment)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layout?.let {
            val numLines = it.lineCount
            if (numLines > 0) {
                // Shrink while the last line is ellipsized or the text layout is taller than the view.
                if (it.getEllipsisCount(numLines - 1) > 0 || measuredHeight < it.height) {
                    // Example: at 30 px with a minimum of 28, it tries 29 and then 28. The next
                    // value, 27, is below 28, so the else branch runs.
                    val currentSize = textSize - 1
                    if (currentSize >= mMinSize) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize)
                        // measure re-enters onMeasure, so the shrinking repeats one pixel per call
                        // until the text fits or the minimum is passed.
                        measure(widthMeasureSpec, heightMeasureSpec)
                    } else {
                        textAlignment = TEXT_ALIGNMENT_TEXT_START
                        setLines(mMaxLines)
                    }
                } else if (numLines > mMaxLines) {
                    textAlignment = TEXT_ALIGNMENT_TEXT_START
                    setLines(mMaxLines)
                }
            }
        }
    }
}
