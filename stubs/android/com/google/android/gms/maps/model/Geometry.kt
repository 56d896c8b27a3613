// Stand-in for the Google Maps Android API (com.google.android.gms.maps.model, play-services-maps):
// its MapView draws only with the Google Play services runtime, which Robolectric does not have, so
// the map would never be ready. Written from the app's calls only: plain values with the API's rules
// (latitude clamped to [-90, 90], longitude wrapped to [-180, 180), bounds that contain points).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/** A point on the earth, in degrees. */
class LatLng(latitude: Double, longitude: Double) {
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude
        else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

/** A latitude/longitude rectangle from [southwest] to [northeast]; it crosses the antimeridian when west > east. */
class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    init {
        require(northeast.latitude >= southwest.latitude) { "southern latitude exceeds northern latitude" }
    }

    val center: LatLng
        get() {
            val east = if (northeast.longitude >= southwest.longitude) northeast.longitude else northeast.longitude + 360
            return LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + east) / 2)
        }

    fun contains(point: LatLng): Boolean {
        val inLat = point.latitude in southwest.latitude..northeast.latitude
        val inLng = if (southwest.longitude <= northeast.longitude) point.longitude in southwest.longitude..northeast.longitude
        else point.longitude >= southwest.longitude || point.longitude <= northeast.longitude
        return inLat && inLng
    }

    fun including(point: LatLng): LatLngBounds = Builder().include(southwest).include(northeast).include(point).build()

    override fun equals(other: Any?) = other is LatLngBounds && other.southwest == southwest && other.northeast == northeast
    override fun hashCode() = southwest.hashCode() * 31 + northeast.hashCode()
    override fun toString() = "LatLngBounds{southwest=$southwest, northeast=$northeast}"

    /** The smallest bounds that hold every included point. */
    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.POSITIVE_INFINITY
        private var east = Double.NEGATIVE_INFINITY

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            west = minOf(west, point.longitude)
            east = maxOf(east, point.longitude)
            return this
        }

        fun build(): LatLngBounds {
            check(!south.isInfinite()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }
}

/** The four corners of what the camera shows, and the bounds around them. */
data class VisibleRegion(
    val nearLeft: LatLng,
    val nearRight: LatLng,
    val farLeft: LatLng,
    val farRight: LatLng,
    val latLngBounds: LatLngBounds
)

/** Where the camera looks: [target] at [zoom] (0 shows the whole world in 256 dp). */
data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float = 0f, val bearing: Float = 0f) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}

/** An image for a marker or an overlay. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)

    /** The map's own pin (no image of its own). */
    @JvmStatic
    fun defaultMarker(): BitmapDescriptor = BitmapDescriptor(null)
}
