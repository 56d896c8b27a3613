/*
 * Classifies a touch gesture by its down point and its up or cancel point as a swipe left, a swipe
 * right or a click, and calls the matching open hook for subclasses. Mostly vertical movement is
 * consumed without a callback. Horizontal movement beyond 25 px picks a direction, and anything
 * shorter counts as a click. After a click, further clicks are ignored for 500 ms through an Rx
 * timer.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices

import android.view.MotionEvent
import android.view.View

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

internal open class OnSwipeTouchListener : View.OnTouchListener {
    /**
     * Only the x component is used.
     */
    private val THRESHOLD: Point = Point(25f, 25f)
    private val compositeDisposable = CompositeDisposable()
    private var initialPoint: Point = Point(0f, 0f)
    private var isClickEnabled: Boolean = true

    internal class Point(val x: Float, val y: Float)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Coordinates come from the last pointer index of the event.
            MotionEvent.ACTION_DOWN ->
                initialPoint = Point(event.getX(event.pointerCount - 1), event.getY(event.pointerCount - 1))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val finalPoint: Point = Point(event.getX(event.pointerCount - 1), event.getY(event.pointerCount - 1))

                // When vertical movement dominates, for example dx 10 and dy 40, the event is
                // consumed and no hook is called.
                if (abs(finalPoint.y - initialPoint.y) > abs(finalPoint.x - initialPoint.x)) return true

                // For example, down at x 100 and up at x 130 is a right swipe, while up at x 120
                // is a click.
                if (finalPoint.x > initialPoint.x + THRESHOLD.x) {
                    this.onSwipeRight()
                } else if (finalPoint.x < initialPoint.x - THRESHOLD.x) {
                    this.onSwipeLeft()
                } else {
                    if (isClickEnabled) {
                        this.onClick()
                        disableClickFor(500)
                    } else {
                        // During the click cooldown the event is left unconsumed.
                        return false
                    }
                }
            }
        }
        return true
    }

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onClick() {}
    /**
     * Clicks are disabled at once and re-enabled on the main thread after milis milliseconds.
     */
    private fun disableClickFor(milis: Long) {
        isClickEnabled = false
        Observable.timer(milis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isClickEnabled = true }
            .addTo(compositeDisposable)
    }
}
