package com.tormerio.connect.connect.activities.login

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.tormerio.connect.connect.R

/**
 * Every emission restarts the shake. The caller owns the returned Disposable and must dispose it
 * to stop listening.
 */
fun View.shake(context: Context, signal: Observable<Unit>): Disposable {
    return signal.subscribe {
        val animShake = AnimationUtils.loadAnimation(context, R.anim.shake)
        startAnimation(animShake)
    }
}

fun View.blink(context: Context, signal: Observable<Unit>): Disposable {
    return signal.subscribe {
        val animBlink = AnimationUtils.loadAnimation(context, R.anim.blink)
        startAnimation(animBlink)
    }
}

/**
 * Pass View.INVISIBLE as whenNotVisible to keep the view's layout space when it is hidden.
 */
fun View.fade(context: Context, isVisible: Observable<Boolean>, whenNotVisible: Int = View.GONE): Disposable = isVisible.subscribe { visible ->
    val visibility = if (visible) View.VISIBLE else whenNotVisible
    // Repeated emissions of the same state are ignored, so no fade replays.
    if (this.visibility == visibility) return@subscribe

    val animFade = AnimationUtils.loadAnimation(context, if (visible) androidx.transition.R.anim.abc_fade_in else androidx.transition.R.anim.abc_fade_out)
    startAnimation(animFade)
    this.visibility = visibility
}
