package com.tormerio.connect.connect.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A WebView that takes part in nested scrolling, so a CoordinatorLayout parent (a collapsing app
 * bar) gets the vertical drags before and after the page scrolls.
 */
class NestedWebView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
{
	private var lastY = 0
	private var nestedOffsetY = 0
	private val scrollOffset = IntArray(2)
	private val scrollConsumed = IntArray(2)

	init
	{
		isNestedScrollingEnabled = true
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(ev: MotionEvent): Boolean
	{
		val event = MotionEvent.obtain(ev)
		if (ev.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
		// The page sees the touch shifted by what the parent has scrolled during this gesture.
		event.offsetLocation(0f, nestedOffsetY.toFloat())
		val eventY = ev.y.toInt()
		val result: Boolean
		when (ev.actionMasked)
		{
			MotionEvent.ACTION_DOWN ->
			{
				lastY = eventY
				startNestedScroll(SCROLL_AXIS_VERTICAL)
				result = super.onTouchEvent(event)
			}
			MotionEvent.ACTION_MOVE ->
			{
				var deltaY = lastY - eventY
				if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset))
				{
					deltaY -= scrollConsumed[1]
					event.offsetLocation(0f, -scrollOffset[1].toFloat())
					nestedOffsetY += scrollOffset[1]
				}
				lastY = eventY - scrollOffset[1]
				val oldScrollY = scrollY
				result = super.onTouchEvent(event)
				val scrolledY = scrollY - oldScrollY
				if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset))
				{
					nestedOffsetY += scrollOffset[1]
					lastY -= scrollOffset[1]
				}
			}
			else ->
			{
				result = super.onTouchEvent(event)
				stopNestedScroll()
			}
		}
		event.recycle()
		return result
	}
}
