package com.tormerio.connect.connect.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewOverlay

/**
 * Replaces the dialog's own dim with a drawable faded in over the activity content. context must
 * be an Activity or the cast throws. The bounds are taken once, at call time.
 */
fun Dialog.showCustomDim(context: Context, dimDrawable: ColorDrawable) {
    // Get the Activity Content Frame
    val contentFrame: View = (context as Activity).window.decorView.findViewById(android.R.id.content)

    // Set the dimAmount to 0 for dialog
    window?.setDimAmount(0f)

    // Set the width of the dimDrawable to fill the Activity Content Frame
    dimDrawable.setBounds(0, 0, contentFrame.width, contentFrame.height)

    // Draw the dim layer in the ContentFrame Overlay
    contentFrame.overlay.add(dimDrawable)

    // Create a ObjectAnimator to fade in the dim layer
    val alpha: PropertyValuesHolder = PropertyValuesHolder.ofInt("alpha", 0, 255)
    val anim = ObjectAnimator.ofPropertyValuesHolder(dimDrawable, alpha)
    anim.target = dimDrawable
    anim.duration = 200L
    // The drawable fades from alpha 0 to 255 over 200 ms.
    anim.start()
}

/**
 * Expects the same drawable passed to showCustomDim. It fades the drawable out, then clears the
 * overlay.
 */
fun Dialog.hideCustomDim(context: Context, dimDrawable: ColorDrawable) {
    // Get the Activity Content Frame
    val contentFrame: View = (context as Activity).window.decorView.findViewById(android.R.id.content)

    // Reference the Content Frame Overlay that was set
    val overlay: ViewOverlay = contentFrame.overlay

    val alpha: PropertyValuesHolder = PropertyValuesHolder.ofInt("alpha", 255, 0)
    val anim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(dimDrawable, alpha)
    anim.target = dimDrawable
    anim.duration = 200L
    anim.start()
    // The listener is added just after start, on the same thread. The end callback comes on a
    // later frame, so it is still received.
    anim.addListener(object : Animator.AnimatorListener {
        // A cancel is followed by onAnimationEnd, so the overlay is still cleared.
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // clear() removes every drawable in the content overlay, not only this one.
            overlay.clear()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}
