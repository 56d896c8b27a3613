// Stand-in for android-maps-utils' clustering (com.google.maps.android.clustering): it sits on the
// Google Maps API, whose MapView needs the Google Play services runtime that Robolectric does not
// have. Written from the app's calls only. Items are grouped as the library's default algorithm
// does (each item not yet taken gathers the free items within 100 dp around it at the camera's whole
// zoom), and the renderer (clustering.view) puts one marker per cluster or per item on the map.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.MarkerManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlin.math.abs
import kotlin.math.floor

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}

/** A cluster at the position of the item that gathered it. */
class StaticCluster<T : ClusterItem>(override val position: LatLng) : Cluster<T> {
    private val held = mutableListOf<T>()
    override val items: Collection<T> get() = held
    override val size: Int get() = held.size
    fun add(item: T) = held.add(item)
}

class ClusterManager<T : ClusterItem>(
    context: Context?,
    private val map: GoogleMap,
    val markerManager: MarkerManager = MarkerManager(map)
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    fun interface OnClusterClickListener<T : ClusterItem> { fun onClusterClick(cluster: Cluster<T>?): Boolean }
    fun interface OnClusterItemClickListener<T : ClusterItem> { fun onClusterItemClick(item: T?): Boolean }
    fun interface OnClusterItemInfoWindowClickListener<T : ClusterItem> { fun onClusterItemInfoWindowClick(item: T?) }

    val markerCollection: MarkerManager.Collection = markerManager.newCollection()
    val clusterMarkerCollection: MarkerManager.Collection = markerManager.newCollection()
    internal var clusterClickListener: OnClusterClickListener<T>? = null
    internal var clusterItemClickListener: OnClusterItemClickListener<T>? = null
    private val items = mutableListOf<T>()
    private var previousZoom: Float? = null

    private var currentRenderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)

    var renderer: ClusterRenderer<T>?
        get() = currentRenderer
        set(value) {
            requireNotNull(value) { "renderer must not be null" }
            currentRenderer.onRemove()
            currentRenderer = value
            value.onAdd()
            cluster()
        }

    init {
        currentRenderer.onAdd()
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) { clusterClickListener = listener }
    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) { clusterItemClickListener = listener }
    fun setOnClusterItemInfoWindowClickListener(listener: OnClusterItemInfoWindowClickListener<T>?) {}

    fun addItem(item: T): Boolean = items.add(item)
    fun addItems(newItems: Collection<T>): Boolean = items.addAll(newItems)
    fun removeItem(item: T): Boolean = items.remove(item)
    fun clearItems() = items.clear()

    /** Groups the items for the camera's zoom and lets the renderer redraw them. */
    fun cluster() {
        val zoom = floor(map.cameraPosition.zoom.toDouble())
        val span = MAX_DISTANCE_DP / Math.pow(2.0, zoom) / GoogleMapWorld.DP
        val free = items.toMutableList()
        val clusters = mutableSetOf<Cluster<T>>()
        while (free.isNotEmpty()) {
            val first = free.removeAt(0)
            val cluster = StaticCluster<T>(first.position).apply { add(first) }
            val x = GoogleMapWorld.x(first.position.longitude)
            val y = GoogleMapWorld.y(first.position.latitude)
            free.filter {
                abs(GoogleMapWorld.x(it.position.longitude) - x) <= span / 2 &&
                    abs(GoogleMapWorld.y(it.position.latitude) - y) <= span / 2
            }.forEach {
                free.remove(it)
                cluster.add(it)
            }
            clusters.add(cluster)
        }
        currentRenderer.onClustersChanged(clusters)
    }

    /** Regroups when the zoom changed since the last time the camera stopped. */
    override fun onCameraIdle() {
        val zoom = map.cameraPosition.zoom
        if (previousZoom != zoom) cluster()
        previousZoom = zoom
    }

    override fun onMarkerClick(marker: Marker): Boolean = markerManager.onMarkerClick(marker)

    private companion object {
        const val MAX_DISTANCE_DP = 100.0
    }
}

/** Web Mercator with the world as the unit square (as the map stand-in projects). */
internal object GoogleMapWorld {
    const val DP = 256.0
    fun x(longitude: Double) = (longitude + 180.0) / 360.0
    fun y(latitude: Double): Double {
        val s = Math.sin(Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878)))
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)
    }
}
