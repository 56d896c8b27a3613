/*
 * A FrameLayout that cuts its own measured height down to a fraction of its content's full height,
 * and animates that fraction between a collapsed value and 1.0. The collapsed value comes from
 * collapseHeight. toggle picks a direction and setExpand works out the target fraction.
 * animateExpansion then runs a ValueAnimator whose updates go through setExpansion, which stores
 * the fraction, updates state and requests layout, so that onMeasure applies it. onMeasure and
 * setExpandable/setUnexpandable also show or hide a collapse/expand button and a gradient that are
 * looked up in the parent view. Only the settled expanded or collapsed end is saved into a Bundle
 * that wraps the superclass state.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getIntegerRes

class ExpandableLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Fraction of the full height shown when collapsed. It stays 0 until setExpansionIfNeeded or
     * changeCollapseHeight derives it from collapseHeight, and setExpansion compares against it to
     * detect the COLLAPSED state.
     */
    private var COLLAPSED_VALUE = 0.0f
    private val EXPANDED_VALUE = 1.0f

    private val ARG_STATE = "state"
    private val ARG_EXPANSION = "expansion"

    /**
     * Starts from the integer resource, and init replaces it with the duration attribute when the
     * layout sets one.
     */
    private var duration: Int = getIntegerRes(R.integer.expandable_layout_default_duration)

    private var collapseHeight = 0.0f
    private var shadow: Drawable? = null
    /**
     * Fraction of the measured height currently shown, normally between 0 and 1. A value of 0 also
     * tells setExpansionIfNeeded that the fraction still has to be derived from collapseHeight.
     */
    private var expansion = 0.0f
    private var state: State = State.COLLAPSED
    private var animator: ValueAnimator? = null
    private var unexpandable = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        duration = attributes.getInt(R.styleable.ExpandableLayout_duration, getIntegerRes(R.integer.expandable_layout_default_duration))
        collapseHeight = attributes.getDimension(R.styleable.ExpandableLayout_collapseHeight, 0.0f)
        shadow = attributes.getDrawable(R.styleable.ExpandableLayout_shadow)
        // Only 1.0 or COLLAPSED_VALUE (0 at this point) can be set here, so a collapsed start gets
        // its real fraction on the first measure.
        expansion = if (attributes.getBoolean(R.styleable.ExpandableLayout_expanded, false)) EXPANDED_VALUE
        else COLLAPSED_VALUE
        attributes.recycle()

        state = if (isExpanded()) State.EXPANDED else State.COLLAPSED
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Snaps a mid-animation fraction to its end value before saving it, for example 0.6 while
        // expanding is saved as 1.0. Note that this also overwrites the live field.
        this.expansion = if (isExpanded()) EXPANDED_VALUE else COLLAPSED_VALUE

        val bundle = Bundle()
        bundle.putParcelable(ARG_STATE, super.onSaveInstanceState())
        bundle.putFloat(ARG_EXPANSION, this.expansion)
        return bundle
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        var state: Parcelable? = savedState
        if (state is Bundle) {
            val bundle: Bundle = state
            state = bundle.getParcelable(ARG_STATE)
            expansion = bundle.getFloat(ARG_EXPANSION)
            // Only an exact 1.0 restores EXPANDED; any other saved fraction restores COLLAPSED and
            // keeps that fraction.
            this.state = if (expansion == EXPANDED_VALUE) State.EXPANDED else State.COLLAPSED
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Recomputes the collapsed fraction for a new pixel height. When expanded, only
     * COLLAPSED_VALUE changes, for example 200 over a measured 800 gives 0.25. With an old
     * collapseHeight of 0, both values reset to 0 so the next measure derives them. Otherwise the
     * fraction is scaled: 0.25 with an old 200 and a new 300 becomes 0.375.
     */
    fun changeCollapseHeight(newCollapseHeight: Float) {
        if (expansion == EXPANDED_VALUE) {
            COLLAPSED_VALUE = if (measuredHeight > 0) newCollapseHeight / measuredHeight else 0.0f
        } else if (collapseHeight == 0.0f) {
            expansion = 0.0f
            COLLAPSED_VALUE = 0.0f
        } else {
            expansion = expansion * newCollapseHeight / collapseHeight
            COLLAPSED_VALUE = expansion
        }
        collapseHeight = newCollapseHeight
        requestLayout()
    }

    /**
     * Children are measured at full size first, then the height is cut to round(total ×
     * expansion). For example, a total of 800 with 0.25 gives a diff of 600 and a height of 200.
     * Content no taller than collapseHeight, or an unexpandable layout, keeps its full height and
     * hides the controls.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val totalHeight = measuredHeight
        if (totalHeight.toFloat() > collapseHeight && !unexpandable) {
            setExpansionIfNeeded(totalHeight)
            val diff = totalHeight - Math.round(totalHeight.toFloat() * expansion)
            setMeasuredDimension(measuredWidth, totalHeight - diff)
            (parent as View?)?.findViewById<LinearLayout>(R.id.button_to_collapse_expand)?.visibility = View.VISIBLE
            (parent as View?)?.findViewById<View>(R.id.expandable_layout_gradient)?.visibility = View.VISIBLE
        } else {
            (parent as View?)?.findViewById<LinearLayout>(R.id.button_to_collapse_expand)?.visibility = View.GONE
            (parent as View?)?.findViewById<View>(R.id.expandable_layout_gradient)?.visibility = View.GONE
        }
    }

    /**
     * Derives the fraction only while expansion is 0, for example 200 / 800 = 0.25.
     * COLLAPSED_VALUE takes the same value unless it was already set.
     */
    private fun setExpansionIfNeeded(measuredHeight: Int) {
        if (expansion == 0.0f) {
            expansion = collapseHeight / measuredHeight
            if (COLLAPSED_VALUE == 0.0f) COLLAPSED_VALUE = collapseHeight / measuredHeight
        }
        requestLayout()
    }

    /**
     * Clears the flag so onMeasure clips again, and restores the shadow drawable on the gradient.
     */
    fun setExpandable() {
        unexpandable = false
        (parent as View?)?.findViewById<LinearLayout>(R.id.button_to_collapse_expand)?.visibility = View.VISIBLE
        (parent as View?)?.findViewById<View>(R.id.expandable_layout_gradient)?.background = shadow
    }

    /**
     * With the flag set, onMeasure keeps the full height and hides the controls.
     */
    fun setUnexpandable() {
        unexpandable = true
        (parent as View?)?.findViewById<LinearLayout>(R.id.button_to_collapse_expand)?.visibility = View.GONE
        (parent as View?)?.findViewById<View>(R.id.expandable_layout_gradient)?.background = null
    }

    private fun isExpanded(): Boolean = state == State.EXPANDING || state == State.EXPANDED

    /**
     * Acts only in a settled state, so taps during an animation are ignored. The arrow turns to
     * 180° when expanding and back to 0° when collapsing, over the same duration as the height
     * animation, and the shadow is shown only while the layout is collapsed.
     */
    fun toggle(arrow: ImageView?, gradient: View?) {
        if (state == State.COLLAPSED || state == State.EXPANDED) {
            if (isExpanded()) {
                collapse()
                arrow?.animate()?.setDuration(duration.toLong())?.rotation(0f)?.start()
                gradient?.background = shadow
            } else {
                expand()
                arrow?.animate()?.setDuration(duration.toLong())?.rotation(180f)?.start()
                gradient?.background = null
            }
        }
    }

    private fun expand() {
        setExpand(true)
    }

    private fun collapse() {
        setExpand(false)
    }

    /**
     * Does nothing when the requested direction matches the current one. The collapse target uses
     * the current measuredHeight, which is the full height while expanded, for example 200 / 800 =
     * 0.25.
     */
    private fun setExpand(expand: Boolean) {
        if (expand != isExpanded()) {

            val destExpansion = if (expand) EXPANDED_VALUE else collapseHeight / measuredHeight
            animateExpansion(destExpansion)
        }
    }

    /**
     * State follows where the value lands: an exact collapsed or expanded value gives the final
     * state, and any other value gives the direction of change.
     */
    private fun setExpansion(expansion: Float) {
        if (this.expansion == expansion) return
        val deltaTarget = expansion - this.expansion

        if (expansion == COLLAPSED_VALUE) state = State.COLLAPSED
        else if (expansion == EXPANDED_VALUE) state = State.EXPANDED
        else if (deltaTarget < 0) state = State.COLLAPSING
        else if (deltaTarget > 0) state = State.EXPANDING

        this.expansion = expansion
        requestLayout()
    }

    /**
     * Any running animator is cancelled first, and its listener then skips setting a final state.
     * The new animation starts from the current fraction.
     */
    private fun animateExpansion(destExpansion: Float) {
        this.animator?.cancel()
        this.animator = null

        val animator = ValueAnimator.ofFloat(this.expansion, destExpansion)
        animator.duration = duration.toLong()
        animator.addUpdateListener { animation -> setExpansion(animation.animatedValue as Float) }
        animator.addListener(ExpansionAnimationListener(destExpansion))
        animator.start()
        this.animator = animator
    }

    /**
     * Sets the in-progress state at the start and the final state at the end, unless the animation
     * was cancelled.
     */
    inner class ExpansionAnimationListener(private val destExpansion: Float) : Animator.AnimatorListener {
        private var canceled = false

        override fun onAnimationStart(animation: Animator) {
            state = if (destExpansion == EXPANDED_VALUE) State.EXPANDING else State.COLLAPSING

        }

        override fun onAnimationEnd(animation: Animator) {
            if (!canceled)
                state = if (destExpansion == EXPANDED_VALUE) State.EXPANDED else State.COLLAPSED
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }
    }

    /**
     * The two -ING states block toggle until the animation ends.
     */
    enum class State {
        COLLAPSING, COLLAPSED, EXPANDING, EXPANDED
    }
}
