// Stand-in for the Google Maps Android API (com.google.android.gms.maps.model, play-services-maps):
// its MapView draws only with the Google Play services runtime, which Robolectric does not have.
// Written from the app's calls only: markers and ground overlays as the map keeps them.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

/** What a new marker looks like; each setter answers this object, as in the API. */
class MarkerOptions {
    private var position: LatLng? = null
    private var title: String? = null
    private var snippet: String? = null
    private var icon: BitmapDescriptor? = null
    private var zIndex = 0f

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = apply { title = text }
    fun snippet(text: String?) = apply { snippet = text }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun zIndex(value: Float) = apply { zIndex = value }

    fun getPosition(): LatLng? = position
    fun getTitle(): String? = title
    fun getSnippet(): String? = snippet
    fun getIcon(): BitmapDescriptor? = icon
    fun getZIndex(): Float = zIndex
}

/** A marker on a [GoogleMap]. */
class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = requireNotNull(options.getPosition()) { "MarkerOptions needs a position" }
    var title: String? = options.getTitle()
    var snippet: String? = options.getSnippet()
    var zIndex: Float = options.getZIndex()
    var tag: Any? = null
    /** The image it shows now (null: the map's own pin). */
    var iconDescriptor: BitmapDescriptor? = options.getIcon()
        private set
    /** Runs when the marker leaves the map (the marker collections hold it). */
    internal val onRemove = mutableListOf<(Marker) -> Unit>()

    fun setIcon(descriptor: BitmapDescriptor?) {
        iconDescriptor = descriptor
    }

    fun remove() {
        map.removeMarker(this)
        onRemove.toList().forEach { it(this) }
        onRemove.clear()
    }
}

/** An image laid over the map between the corners of its bounds. */
class GroundOverlayOptions {
    private var image: BitmapDescriptor? = null
    private var bounds: LatLngBounds? = null
    private var anchorU = 0.5f
    private var anchorV = 0.5f
    private var transparency = 0f

    fun image(descriptor: BitmapDescriptor) = apply { image = descriptor }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun positionFromBounds(latLngBounds: LatLngBounds) = apply { bounds = latLngBounds }
    fun transparency(value: Float) = apply {
        require(value in 0f..1f) { "Transparency must be in the range [0..1]" }
        transparency = value
    }

    fun getImage(): BitmapDescriptor? = image
    fun getBounds(): LatLngBounds? = bounds
    fun getTransparency(): Float = transparency
}

class GroundOverlay internal constructor(private val map: GoogleMap, options: GroundOverlayOptions) {
    val image: BitmapDescriptor = requireNotNull(options.getImage()) { "GroundOverlayOptions needs an image" }
    val bounds: LatLngBounds = requireNotNull(options.getBounds()) { "GroundOverlayOptions needs a position" }
    val transparency: Float = options.getTransparency()

    fun remove() = map.removeGroundOverlay(this)
}
