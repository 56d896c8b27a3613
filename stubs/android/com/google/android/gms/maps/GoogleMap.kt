// Stand-in for the Google Maps Android API (com.google.android.gms.maps, play-services-maps): its
// MapView draws only with the Google Play services runtime, which Robolectric does not have, so
// onMapReady would never come. Written from the app's calls only. The map keeps its camera (web
// Mercator: at zoom z the world is 256 * 2^z dp wide), markers, ground overlays and listeners, and
// calls the listeners as the real map does after a camera change (move, then idle, on the main
// thread). It draws nothing. The touch* members do what a user's gesture on the map does.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.sin
import kotlin.math.sinh

class GoogleMap internal constructor(private val view: MapView) {

    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(latLng: LatLng) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }

    private val handler = Handler(Looper.getMainLooper())
    private val markerList = mutableListOf<Marker>()
    private val overlayList = mutableListOf<GroundOverlay>()
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var clickListener: OnMapClickListener? = null
    private var longClickListener: OnMapLongClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set
    val uiSettings = UiSettings()
    val projection: Projection get() = Projection(visibleRegion())

    /** The markers on the map now. */
    val markers: List<Marker> get() = markerList.toList()
    /** The ground overlays on the map now. */
    val groundOverlays: List<GroundOverlay> get() = overlayList.toList()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.positionOn(this)
        handler.post {
            cameraMoveListener?.onCameraMove()
            cameraIdleListener?.onCameraIdle()
        }
    }

    /** Lands where [moveCamera] does; the listeners run once the (instant) animation ends. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markerList.add(it) }

    fun addGroundOverlay(options: GroundOverlayOptions): GroundOverlay =
        GroundOverlay(this, options).also { overlayList.add(it) }

    /** Removes every marker and overlay. */
    fun clear() {
        markerList.toList().forEach { it.remove() }
        overlayList.clear()
    }

    internal fun removeMarker(marker: Marker) {
        markerList.remove(marker)
    }

    internal fun removeGroundOverlay(overlay: GroundOverlay) {
        overlayList.remove(overlay)
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { cameraMoveListener = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { clickListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { longClickListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }

    /** The map has drawn its tiles once it is ready: [callback] runs next on the main thread. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback ?: return
        handler.post { callback.onMapLoaded() }
    }

    /** A tap on the map (not on a marker) at [point]. */
    fun touchTap(point: LatLng) {
        clickListener?.onMapClick(point)
    }

    /** A long press on the map at [point]. */
    fun touchLongPress(point: LatLng) {
        longClickListener?.onMapLongClick(point)
    }

    /** A tap on [marker]: its listener may take it; otherwise the camera centres on it. */
    fun touchMarker(marker: Marker) {
        require(marker in markerList) { "the marker is not on the map" }
        if (markerClickListener?.onMarkerClick(marker) != true) moveCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    /** Width and height of the map in dp (the screen's while the view is not laid out). */
    internal fun sizeDp(): Pair<Double, Double> {
        val metrics = view.resources.displayMetrics
        val width = if (view.width > 0) view.width else metrics.widthPixels
        val height = if (view.height > 0) view.height else metrics.heightPixels
        return Pair(width / metrics.density.toDouble(), height / metrics.density.toDouble())
    }

    internal fun density(): Float = view.resources.displayMetrics.density

    private fun visibleRegion(): VisibleRegion {
        val (width, height) = sizeDp()
        val world = WORLD_DP * Math.pow(2.0, cameraPosition.zoom.toDouble())
        val centerX = x(cameraPosition.target.longitude)
        val centerY = y(cameraPosition.target.latitude)
        val left = centerX - width / 2 / world
        val right = centerX + width / 2 / world
        val top = (centerY - height / 2 / world).coerceAtLeast(0.0)
        val bottom = (centerY + height / 2 / world).coerceAtMost(1.0)
        val nearLeft = LatLng(latitude(bottom), longitude(left))
        val nearRight = LatLng(latitude(bottom), longitude(right))
        val farLeft = LatLng(latitude(top), longitude(left))
        val farRight = LatLng(latitude(top), longitude(right))
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }

    internal companion object {
        const val WORLD_DP = 256.0
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f

        /** Web Mercator, the world as the unit square: x from the antimeridian east, y from the north. */
        fun x(longitude: Double) = (longitude + 180.0) / 360.0
        fun y(latitude: Double): Double {
            val s = sin(Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878)))
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }
        fun longitude(x: Double) = x * 360.0 - 180.0
        fun latitude(y: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

        /** The zoom at which [bounds] fill [widthDp] x [heightDp]. */
        fun zoomToFit(bounds: LatLngBounds, widthDp: Double, heightDp: Double): Float {
            var spanX = x(bounds.northeast.longitude) - x(bounds.southwest.longitude)
            if (spanX < 0) spanX += 1.0
            val spanY = y(bounds.southwest.latitude) - y(bounds.northeast.latitude)
            val zoomX = if (spanX > 0) log2(widthDp / (WORLD_DP * spanX)) else MAX_ZOOM.toDouble()
            val zoomY = if (spanY > 0) log2(heightDp / (WORLD_DP * spanY)) else MAX_ZOOM.toDouble()
            return minOf(zoomX, zoomY).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
        }
    }
}

class UiSettings {
    var isCompassEnabled = true
    var isRotateGesturesEnabled = true
    var isZoomControlsEnabled = false
    var isMapToolbarEnabled = true
}

class Projection internal constructor(val visibleRegion: VisibleRegion)

/** A camera change, worked out against the map it is applied to. */
class CameraUpdate internal constructor(internal val positionOn: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng?): CameraUpdate {
        requireNotNull(latLng) { "latLng must not be null" }
        return CameraUpdate { map -> CameraPosition(latLng, map.cameraPosition.zoom) }
    }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdate {
        requireNotNull(latLng) { "latLng must not be null" }
        return CameraUpdate { CameraPosition(latLng, zoom.coerceIn(GoogleMap.MIN_ZOOM, GoogleMap.MAX_ZOOM)) }
    }

    /** Fits [bounds] in the map less [padding] px on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds?, padding: Int): CameraUpdate {
        requireNotNull(bounds) { "bounds must not be null" }
        return CameraUpdate { map ->
            val (width, height) = map.sizeDp()
            val pad = padding / map.density().toDouble()
            fit(bounds, width - 2 * pad, height - 2 * pad)
        }
    }

    /** Fits [bounds] in a [width] x [height] px map less [padding] px on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds?, width: Int, height: Int, padding: Int): CameraUpdate {
        requireNotNull(bounds) { "bounds must not be null" }
        return CameraUpdate { map ->
            val density = map.density().toDouble()
            fit(bounds, (width - 2 * padding) / density, (height - 2 * padding) / density)
        }
    }

    private fun fit(bounds: LatLngBounds, widthDp: Double, heightDp: Double): CameraPosition {
        val centerY = (GoogleMap.y(bounds.southwest.latitude) + GoogleMap.y(bounds.northeast.latitude)) / 2
        val center = LatLng(GoogleMap.latitude(centerY), bounds.center.longitude)
        return CameraPosition(center, GoogleMap.zoomToFit(bounds, widthDp.coerceAtLeast(1.0), heightDp.coerceAtLeast(1.0)))
    }
}
