/*
 * A touch listener that makes clickable spans in a TextView respond to touches: pressing selects
 * the span under the finger, and releasing runs that span's onClick. A touch outside every span
 * clears the selection on press and calls performClick on release. Only touches that hit a span
 * return true.
 */
package com.tormerio.connect.connect.controls

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TouchTextView(var spannable: Spannable) : View.OnTouchListener
{
	override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean
	{
		val action = motionEvent?.action ?: return false
		val textView = view as? TextView ?: return false

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
		{
			var x = motionEvent.x.toInt()
			var y = motionEvent.y.toInt()

			// Removing padding and adding scroll turns view coordinates into layout coordinates,
			// so the line and character offset found below match the text actually drawn there.
			x -= textView.totalPaddingLeft
			y -= textView.totalPaddingTop
			x += textView.scrollX
			y += textView.scrollY

			val layout = textView.layout
			val line = layout.getLineForVertical(y)
			val off = layout.getOffsetForHorizontal(line, x.toFloat())
			val links = spannable.getSpans(off, off, ClickableSpan::class.java)

			if (links.isNotEmpty())
			{
				when (action) {
					MotionEvent.ACTION_UP -> links[0].onClick(textView)
					MotionEvent.ACTION_DOWN -> Selection.setSelection(spannable, spannable.getSpanStart(links[0]), spannable.getSpanEnd(links[0]))
				}
				return true
			}
			else
			{
				when (action) {
					MotionEvent.ACTION_UP -> textView.performClick()
					MotionEvent.ACTION_DOWN -> Selection.removeSelection(spannable)
				}
			}
		}

		return false
	}
}
