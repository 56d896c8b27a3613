/*
 * Pads the bottom of contentView by the height the soft keyboard covers. The padding is driven by
 * a KeyboardVisibilityNaiveListener, whose shown and hidden events are subscribed in enable and
 * dropped in disable. The companion holds one-off helpers that hide the keyboard or restart input
 * on a view.
 */
package com.tormerio.connect.connect.helpers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class KeyboardUtil(activity: Activity, private val contentView: View) {

    val listener: KeyboardVisibilityNaiveListener = KeyboardVisibilityNaiveListener(activity)
    val disposables = CompositeDisposable()
    private val decorView: View = activity.window.decorView

    init {
        enable()
    }

    fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        // With a screen height of 2000 px and a visible frame bottom of 1200 px, the padding is
        // 800 px.
        val heightDiff = decorView.context.resources.displayMetrics.heightPixels - r.bottom
        if (isVisible) {
            contentView.setPadding(0, 0, 0, heightDiff )
        } else {
            contentView.setPadding(0, 0, 0, 0)
        }
    }

    fun enable() {
        listener.enable()
        listener.keyboardShown
                .distinctUntilChanged()
                .subscribe(::onKeyboardVisibilityChanged)
                .addTo(disposables)
    }

    fun disable() {
        listener.disable()
        // clear keeps the container usable, so enable can subscribe again later.
        disposables.clear()
    }

    companion object {
        fun hideKeyboard(act: Activity?) {
            if (act != null && act.currentFocus != null) {
                val imm = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
            }
        }

        fun refreshKeyboard(act: Activity?, view: View) {
            if (act != null && act.currentFocus != null) {
                val imm = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.restartInput(view)
            }
        }
    }
}
