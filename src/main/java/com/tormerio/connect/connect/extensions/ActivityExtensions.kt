/*
 * Extension helpers for activities that launch another activity through an ActivityNavigator,
 * optionally with one boolean extra, or read window width, window bounds and display density. The
 * dp size is the pixel bounds divided by the density scale.
 */
package com.tormerio.connect.connect.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActivityNavigator

/**
 * Starts the target first and only then finishes the current activity, so the new one is already
 * launched when this one closes.
 */
inline fun <reified TActivity : Activity> Activity.startNewAndFinishCurrent(booleanExtra: Pair<Boolean,String>? = null) {
    startNew<TActivity>(booleanExtra)
    finish()
}

inline fun <reified TActivity : Activity> Activity.startNew(booleanExtra: Pair<Boolean,String>? = null) {
    val navigation = ActivityNavigator(this)
    val intent = Intent(this, TActivity::class.java)
    // The pair is (value, key): second is the extra's name and first is the boolean stored under
    // it.
    booleanExtra?.let { intent.putExtra(booleanExtra.second, booleanExtra.first) }
    val node = navigation.createDestination().setIntent(intent)
    navigation.navigate(node, null, null, null)
}

@Suppress("DEPRECATION")
fun AppCompatActivity.screenWidth(): Int {

    val wm: WindowManager =
        this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    return wm.defaultDisplay.width
}

@RequiresApi(30)
fun Activity.screenSize(): Point {

    val metrics = windowManager.currentWindowMetrics
    val width = metrics.bounds.width()
    val height = metrics.bounds.height()
    return Point(width, height)
}

@RequiresApi(30)
fun Activity.screenSizeDp(): Point {
    val densityDpi = applicationContext.resources.displayMetrics.density

    val screenSize = screenSize()
    // Each pixel side is divided by the density scale and truncated, e.g. 1080 px at 2.625 gives
    // 411 dp.
    return Point((screenSize.x / densityDpi).toInt(), (screenSize.y / densityDpi).toInt())
}

@RequiresApi(30)
fun Activity.screenDensity(): Float {
    val densityDpi = applicationContext.resources.displayMetrics.density
    return densityDpi
}
