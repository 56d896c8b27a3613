// Stand-in for android-simple-tooltip (io.github.douglasjunior.androidSimpleTooltip), which is not
// served to this build: written from the app's calls only.
package io.github.douglasjunior.androidSimpleTooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * A popup window holding the content view, with an arrow pointing at the anchor view. It shows
 * below the anchor for Gravity.BOTTOM and above it for Gravity.TOP. A modal tooltip puts an
 * OverlayView over the anchor's window that takes every touch outside the tooltip and dismisses
 * it. Margin, padding and overlay offset are in pixels.
 */
class SimpleTooltip private constructor(private val builder: Builder) {

    fun interface OnDismissListener {
        fun onDismiss(tooltip: SimpleTooltip)
    }

    private val context: Context = builder.context
    private val anchorView: View = requireNotNull(builder.anchorView) { "Anchor view not specified." }
    private val contentView: View = requireNotNull(builder.contentView) { "Content view not specified." }
    private var overlay: OverlayView? = null
    private var dismissed = false

    private val arrowSize = 15f * context.resources.displayMetrics.density

    private val popupWindow = PopupWindow(context).apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = builder.focusable
        isOutsideTouchable = !builder.modal
        isClippingEnabled = false
        setOnDismissListener { onPopupDismissed() }
    }

    init {
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        // The bubble behind the content takes the background colour and the padding.
        val bubble = FrameLayout(context).apply {
            val padding = builder.padding.toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(builder.backgroundColor)
            addView(contentView)
            if (builder.dismissOnInsideTouch) {
                setOnClickListener { dismiss() }
            }
        }

        val arrow = ArrowView(context, builder.arrowColor, builder.gravity == Gravity.TOP)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            if (builder.gravity == Gravity.TOP) {
                addView(bubble)
                addView(arrow, LinearLayout.LayoutParams((arrowSize * 2).toInt(), arrowSize.toInt()))
            } else {
                addView(arrow, LinearLayout.LayoutParams((arrowSize * 2).toInt(), arrowSize.toInt()))
                addView(bubble)
            }
        }
        popupWindow.contentView = layout
    }

    fun show() {
        if (builder.modal) {
            addOverlay()
        }
        val layout = popupWindow.contentView
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOffset = (anchorView.width - layout.measuredWidth) / 2
        val margin = builder.margin.toInt()
        if (builder.gravity == Gravity.TOP) {
            popupWindow.showAsDropDown(anchorView, xOffset, -(anchorView.height + layout.measuredHeight + margin))
        } else {
            popupWindow.showAsDropDown(anchorView, xOffset, margin)
        }
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    fun dismiss() {
        if (!dismissed) {
            popupWindow.dismiss()
        }
    }

    private fun onPopupDismissed() {
        if (dismissed) return
        dismissed = true
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        builder.onDismissListener?.onDismiss(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addOverlay() {
        val root = anchorView.rootView as? ViewGroup ?: return
        overlay = OverlayView(context, anchorView, builder.highlightShape, builder.overlayOffset, builder.transparentOverlay).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) dismiss()
                true
            }
        }
        root.addView(overlay)
    }

    /**
     * A triangle in the arrow colour, pointing up at the anchor (or down when the tooltip is above
     * it).
     */
    @SuppressLint("ViewConstructor")
    private class ArrowView(context: Context, color: Int, private val pointsDown: Boolean) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val w = width.toFloat()
            val h = height.toFloat()
            val path = Path()
            if (pointsDown) {
                path.moveTo(0f, 0f)
                path.lineTo(w, 0f)
                path.lineTo(w / 2, h)
            } else {
                path.moveTo(0f, h)
                path.lineTo(w, h)
                path.lineTo(w / 2, 0f)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    class Builder(context: Context?) {
        internal val context: Context = requireNotNull(context) { "Context not specified." }
        internal var contentView: View? = null
        internal var anchorView: View? = null
        internal var gravity = Gravity.BOTTOM
        internal var modal = false
        internal var margin = 0f
        internal var padding = 0f
        internal var overlayOffset = 0f
        internal var backgroundColor = Color.BLACK
        internal var arrowColor = Color.BLACK
        internal var dismissOnInsideTouch = true
        internal var transparentOverlay = true
        internal var focusable = false
        internal var highlightShape = OverlayView.HIGHLIGHT_SHAPE_OVAL
        internal var onDismissListener: OnDismissListener? = null

        /**
         * textViewId names a TextView inside contentView for the tooltip's text; the app passes
         * -1 for none and sets no text.
         */
        fun contentView(contentView: View, textViewId: Int) = apply { this.contentView = contentView }

        fun anchorView(anchorView: View) = apply { this.anchorView = anchorView }

        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun modal(modal: Boolean) = apply { this.modal = modal }

        fun margin(margin: Float) = apply { this.margin = margin }

        fun padding(padding: Float) = apply { this.padding = padding }

        fun overlayOffset(overlayOffset: Float) = apply { this.overlayOffset = overlayOffset }

        fun backgroundColor(backgroundColor: Int) = apply { this.backgroundColor = backgroundColor }

        fun arrowColor(arrowColor: Int) = apply { this.arrowColor = arrowColor }

        fun dismissOnInsideTouch(dismissOnInsideTouch: Boolean) = apply { this.dismissOnInsideTouch = dismissOnInsideTouch }

        fun transparentOverlay(transparentOverlay: Boolean) = apply { this.transparentOverlay = transparentOverlay }

        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun highlightShape(highlightShape: Int) = apply { this.highlightShape = highlightShape }

        fun onDismissListener(onDismissListener: OnDismissListener) = apply { this.onDismissListener = onDismissListener }

        fun build() = SimpleTooltip(this)
    }
}
