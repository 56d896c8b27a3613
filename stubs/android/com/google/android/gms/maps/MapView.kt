// Stand-in for the Google Maps Android API's MapView (play-services-maps): the real view draws only
// with the Google Play services runtime, which Robolectric does not have, so getMapAsync would never
// answer. Written from the app's calls only: a plain view that owns one GoogleMap (the stand-in
// beside it) and hands it to the callback on the main thread, as the real view does once it is ready.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap?)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val map by lazy { GoogleMap(this) }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun getMapAsync(callback: OnMapReadyCallback) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "getMapAsync() must be called on the main thread" }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}
}
