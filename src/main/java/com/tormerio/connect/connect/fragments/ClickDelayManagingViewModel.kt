/*
 * Base ViewModel that debounces taps: onClick runs its callback, then ignores every onClick for
 * one second, in all instances, until a main-looper timer releases it.
 */
package com.tormerio.connect.connect.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModel

abstract class ClickDelayManagingViewModel : ViewModel() {

    companion object {
        /**
         * Kept in the companion, so one tap lock is shared across all subclasses and instances.
         */
        var isTapDelay = false
    }

    open fun onClick(context: Context, callback: (() -> Unit)? = null) {
        if (isTapDelay) {
            return
        }
        delay()
        callback?.invoke()
    }

    private fun delay() {
        isTapDelay = true
        Handler(Looper.getMainLooper()).postDelayed(
                { isTapDelay = false },
                1000
        )
    }
}
