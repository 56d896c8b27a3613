/*
 * Reports keyboard visibility on every global layout of the activity's decor view. Each time, it
 * checks whether the visible frame ends above the bottom of the screen and pushes true or false
 * into keyboardShown. enable and disable attach and detach the layout listener.
 */
package com.tormerio.connect.connect.helpers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import io.reactivex.subjects.PublishSubject

class KeyboardVisibilityNaiveListener(activity: Activity,
                                      shouldStartEnabled: Boolean = true) {
    /**
     * A PublishSubject replays nothing, so subscribers see only layouts that happen after they
     * subscribe.
     */
    val keyboardShown: PublishSubject<Boolean> = PublishSubject.create()

    internal var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            // decorView is read only when a layout fires, after init has set it.
            decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = decorView.context.resources.displayMetrics.heightPixels - r.bottom
            when {
                heightDiff != 0 -> { // any covered screen height is taken as a shown keyboard
                    keyboardShown.onNext(true)
                }
                else -> {
                    keyboardShown.onNext(false)
                }
            }
        }
    }

    private lateinit var decorView: View

    init {
        decorView = activity.window.decorView
        if (shouldStartEnabled) {
            enable()
        }
    }

    fun enable() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
