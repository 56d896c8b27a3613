// Stand-in for android-maps-utils' cluster renderer (com.google.maps.android.clustering.view): it
// sits on the Google Maps API, whose MapView needs the Google Play services runtime that Robolectric
// does not have. Written from the app's calls only: one marker per cluster (a coloured disc by
// default) or per item, the hooks a subclass uses to style them, and taps handed to the cluster
// manager's listeners.
package com.google.maps.android.clustering.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

interface ClusterRenderer<T : ClusterItem> {
    fun onClustersChanged(clusters: Set<Cluster<T>>)
    fun onAdd()
    fun onRemove()
}

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context?,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<T>
) : ClusterRenderer<T> {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val itemMarkers = LinkedHashMap<T, Marker>()
    private val clusterMarkers = LinkedHashMap<Cluster<T>, Marker>()

    override fun onAdd() {
        clusterManager.markerCollection.setOnMarkerClickListener { marker ->
            val item = itemMarkers.entries.firstOrNull { it.value == marker }?.key
            item != null && clusterManager.clusterItemClickListener?.onClusterItemClick(item) == true
        }
        clusterManager.clusterMarkerCollection.setOnMarkerClickListener { marker ->
            val cluster = clusterMarkers.entries.firstOrNull { it.value == marker }?.key
            cluster != null && clusterManager.clusterClickListener?.onClusterClick(cluster) == true
        }
    }

    override fun onRemove() {
        clusterManager.markerCollection.setOnMarkerClickListener(null)
        clusterManager.clusterMarkerCollection.setOnMarkerClickListener(null)
        removeMarkers()
    }

    override fun onClustersChanged(clusters: Set<Cluster<T>>) {
        removeMarkers()
        clusters.forEach { cluster ->
            if (shouldRenderAsCluster(cluster)) {
                val options = MarkerOptions().position(cluster.position)
                onBeforeClusterRendered(cluster, options)
                clusterMarkers[cluster] = clusterManager.clusterMarkerCollection.addMarker(options)
            } else cluster.items.forEach { item ->
                val options = MarkerOptions().position(item.position).title(item.title).snippet(item.snippet)
                onBeforeClusterItemRendered(item, options)
                itemMarkers[item] = clusterManager.markerCollection.addMarker(options)
            }
        }
    }

    private fun removeMarkers() {
        itemMarkers.values.forEach { it.remove() }
        clusterMarkers.values.forEach { it.remove() }
        itemMarkers.clear()
        clusterMarkers.clear()
    }

    /** More than four items are drawn as one cluster. */
    protected open fun shouldRenderAsCluster(cluster: Cluster<T>): Boolean = cluster.size > MIN_CLUSTER_SIZE

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {}

    /** A disc in the colour of the cluster's bucket. */
    protected open fun onBeforeClusterRendered(cluster: Cluster<T>?, markerOptions: MarkerOptions?) {
        if (cluster == null || markerOptions == null) return
        val size = (DISC_DP * density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getColor(getBucket(cluster)) }
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    /** From blue for small clusters to red for large ones. */
    protected open fun getColor(clusterSize: Int): Int {
        val sizeRange = 300f
        val size = minOf(clusterSize.toFloat(), sizeRange)
        val hue = (sizeRange - size) * (sizeRange - size) / (sizeRange * sizeRange) * 220f
        return Color.HSVToColor(floatArrayOf(hue, 1f, .6f))
    }

    /** The cluster's size up to 10, then the largest of 10, 20, 50, 100, 200, 500, 1000 below it. */
    protected open fun getBucket(cluster: Cluster<T>): Int {
        val size = cluster.size
        if (size <= BUCKETS[0]) return size
        for (i in 0 until BUCKETS.size - 1) {
            if (size < BUCKETS[i + 1]) return BUCKETS[i]
        }
        return BUCKETS.last()
    }

    fun getMarker(cluster: Cluster<T>?): Marker? = clusterMarkers[cluster]

    fun getMarker(item: T?): Marker? = itemMarkers[item]

    private companion object {
        const val MIN_CLUSTER_SIZE = 4
        const val DISC_DP = 40f
        val BUCKETS = intArrayOf(10, 20, 50, 100, 200, 500, 1000)
    }
}
