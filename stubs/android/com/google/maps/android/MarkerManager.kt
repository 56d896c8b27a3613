// Stand-in for android-maps-utils (com.google.maps.android): it sits on the Google Maps API, whose
// MapView needs the Google Play services runtime that Robolectric does not have, so the stand-in of
// that API (com.google.android.gms.maps) replaces both. Written from the app's calls only: marker
// collections that share the map's one marker-click listener.
package com.google.maps.android

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerManager(private val map: GoogleMap) : GoogleMap.OnMarkerClickListener {
    private val named = HashMap<String, Collection>()
    private val all = mutableListOf<Collection>()

    fun newCollection(): Collection = Collection().also { all.add(it) }

    fun newCollection(id: String): Collection {
        require(id !in named) { "collection id is not unique: $id" }
        return newCollection().also { named[id] = it }
    }

    fun getCollection(id: String): Collection = named[id] ?: throw NullPointerException("no collection $id")

    /** Hands a tap on [marker] to the listener of the collection that holds it. */
    override fun onMarkerClick(marker: Marker): Boolean =
        all.firstOrNull { marker in it.markers }?.listener?.onMarkerClick(marker) ?: false

    inner class Collection {
        private val held = LinkedHashSet<Marker>()
        internal var listener: GoogleMap.OnMarkerClickListener? = null

        val markers: kotlin.collections.Collection<Marker> get() = held.toList()

        fun addMarker(options: MarkerOptions): Marker = map.addMarker(options).also { marker ->
            held.add(marker)
            marker.onRemove.add { held.remove(it) }
        }

        fun remove(marker: Marker): Boolean {
            if (marker !in held) return false
            marker.remove()
            return true
        }

        fun clear() = held.toList().forEach { it.remove() }

        fun setOnMarkerClickListener(markerClickListener: GoogleMap.OnMarkerClickListener?) {
            listener = markerClickListener
        }
    }
}
