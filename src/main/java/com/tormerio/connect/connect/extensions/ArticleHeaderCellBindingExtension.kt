package com.tormerio.connect.connect.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.tormerio.connect.connect.databinding.ArticleHeaderCellBinding

/**
 * Animates the attachment panel from its current height to newHeight pixels over duration
 * milliseconds. The panel is shown before it opens and is GONE once it has shrunk to 0.
 */
fun ArticleHeaderCellBinding.resizeAnimation(newHeight: Int, duration: Int) {
    val panel = attachmentHeader
    val startHeight = if (panel.visibility == View.GONE) 0 else panel.height
    panel.visibility = View.VISIBLE
    ValueAnimator.ofInt(startHeight, newHeight).apply {
        this.duration = duration.toLong()
        addUpdateListener {
            panel.layoutParams = panel.layoutParams.apply { height = it.animatedValue as Int }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (newHeight == 0) panel.visibility = View.GONE
            }
        })
        start()
    }
}
