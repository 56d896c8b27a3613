/*
 * View helper extensions. The first runs a callback, or else hides the soft keyboard, when
 * anything other than a text field or image view is touched. The others update relative padding,
 * run code once after layout, play slide animations and read visibility as a Boolean.
 */
package com.tormerio.connect.connect.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView

import com.tormerio.connect.connect.R

fun View.setupOnTouchListeners(callback: (() -> Unit)? = null) {
    // The listener returns false, so the touch is not consumed and the view's own click and scroll
    // handling still runs after the callback or keyboard hiding.
    if (this !is EditText && this !is AppCompatImageView) setOnTouchListener { _, _ ->
        if (callback != null) {
            callback()
        } else {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow((context as? Activity)?.currentFocus?.windowToken, 0)
        }
        return@setOnTouchListener false
    }
    // Recursion gives every descendant the same listener, except EditText and AppCompatImageView,
    // which are skipped so touching them does not hide the keyboard. A ViewGroup gets the listener
    // itself as well as passing it down.
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            innerView.setupOnTouchListeners(callback)
        }
    }
}

/**
 * Each side defaults to its current value, so updatePadding(paddingTop = 8) changes only the top.
 * Start and end are relative, so they swap sides in right-to-left layouts.
 */
fun View.updatePadding(
    paddingStart: Int = this.paddingStart,
    paddingTop: Int = this.paddingTop,
    paddingEnd: Int = this.paddingEnd,
    paddingBottom: Int = this.paddingBottom
) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Runs f once, on the first global layout where both measured sizes are above zero. The listener
 * is removed before f runs, so a layout pass that f causes does not run it again.
 */
fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * The listener stays registered while onLayout returns false and removes itself on the first true
 * result.
 */
inline fun View.doOnLayout(crossinline onLayout: (v: View) -> Boolean) =
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (onLayout(view)) view.removeOnLayoutChangeListener(this)
            }

        })

fun View.slideUp(duration: Int = 500) {
    val height = if (this.height.toFloat() == 90f) 630f else this.height.toFloat()
    // Moves from height pixels below the final spot up to zero offset, and fillAfter keeps the end
    // position once the animation finishes.
    val animate = TranslateAnimation(0f, 0f, height, 0f).apply {
        setDuration(duration.toLong())
        fillAfter = true
    }
    visibility = View.VISIBLE
    startAnimation(animate)
}

/**
 * Moves the view down by its own height, with fillAfter holding the final offset.
 */
fun View.slideDown(duration: Int = 500) = TranslateAnimation(0f, 0f, 0f, this@slideDown.height.toFloat()).apply {
    setDuration(duration.toLong())
    fillAfter = true
    startAnimation(this)
}.also { visibility = View.GONE }

fun View.slideUp(context: Context) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up))
}

fun View.slideDown(context: Context) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_down))
}


/**
 * Only VISIBLE maps to true. The !! throws if visibility holds any value other than these three
 * constants.
 */
val View.booleanVisibility get() = mapOf(
        View.GONE to false,
        View.VISIBLE to true,
        View.INVISIBLE to false
)[this.visibility]!!
