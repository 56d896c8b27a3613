/*
 * Turns touch events into tap and swipe callbacks for subclasses to override. Both onTouch
 * overloads feed the event into a GestureDetector whose inner listener calls back into the outer
 * class. Taps go to onClick, and flings are classified by their dominant axis. A fling reaches one
 * of the four onSwipe methods only when both its distance and its speed exceed a threshold.
 * Exceptions during fling handling go to crashReportingInteractor, injected in init.
 */
package com.tormerio.connect.connect.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import javax.inject.Inject

open class OnSwipeTouchListener : View.OnTouchListener {
    @Inject lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Initializers run in declaration order, so this is built before injection. The listener uses
     * crashReportingInteractor only during a fling, and injection has finished by then.
     */
    private val gestureDetector = GestureDetector(GestureListener())

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun onTouch(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * true tells the view the event was consumed. The true returned from onDown lets the detector
     * receive the rest of the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onClick(event: MotionEvent) {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Distance is compared in pixels and velocity in pixels per second, both as absolute
         * values.
         */
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning false does not stop onSingleTapConfirmed from firing later for the same
            // tap.
            onClick(e)
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // This calls the outer one-argument onTouch, which feeds this event back into the same
            // GestureDetector.
            onTouch(e)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // e1 is null when the detector did not see the starting down event; no swipe is
            // reported then.
            if (e1 == null) return false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Ties go to the vertical branch. A move of 150 px right and 40 px up at 800 px/s
                // calls onSwipeRight. A move of 80 px right calls nothing, since 80 is not above
                // 100. On screen, y grows downward, so a positive diffY means bottom.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom()
                        } else {
                            onSwipeTop()
                        }
                    }
                }
            } catch (exception: Exception) {
                crashReportingInteractor.report(exception)
                exception.printStackTrace()
            }

            // The result is false on every path, so the fling is never reported as consumed.
            return false
        }
    }
}
