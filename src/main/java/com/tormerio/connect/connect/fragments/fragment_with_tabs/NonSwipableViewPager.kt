/*
 * A ViewPager that rejects all touch input, so swipes never change the page and only code can
 * switch pages.
 */
package com.tormerio.connect.connect.fragments.fragment_with_tabs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager : ViewPager {
    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
    }

    /**
     * Returning false lets touches pass through to child views without the pager claiming them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
