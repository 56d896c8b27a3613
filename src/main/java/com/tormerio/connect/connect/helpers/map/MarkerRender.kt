/*
 * Customises the maps-utils cluster renderer: it decides when a group is drawn as a cluster, picks
 * icons for single items and clusters, and sets the colour and bucket of each size. Single items
 * get vector-based icons, and a selected item is raised above other markers. Cluster icons come
 * from a size-specific layout inflated into an IconGenerator over a size-specific background,
 * labelled with the count, "10+" or "100+". Subclasses can swap the single-item icons, cluster
 * rule and colours through the open and overridden members.
 */
package com.tormerio.connect.connect.helpers.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.map.MapClusterItem

open class MarkerRender(private val mContext: Context, map: GoogleMap, clusterManager: ClusterManager<MapClusterItem>):
    DefaultClusterRenderer<MapClusterItem>(mContext, map, clusterManager) {

    /**
     * A group holding a selected item stays split into separate markers up to 5 items so the
     * selection remains visible; any other group of 2 or more is clustered.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapClusterItem>): Boolean {
        val isSelectedItem = cluster.items.any { it.isSelected }

        return if (isSelectedItem) {
            cluster.size > 5
        } else {
            cluster.size > 1
        }
    }

    /**
     * The !! throws if IconHelper cannot produce a descriptor for the drawable.
     */
    open fun getMapMarker(): BitmapDescriptor {
        return IconHelper.bitmapDescriptorFromVector(mContext, R.drawable.cluster_sm)!!
    }

    open fun getSelectedMapMarker(): BitmapDescriptor {
        return IconHelper.bitmapDescriptorFromVector(mContext, R.drawable.cluster_sm_selected)!!
    }

    /**
     * first is the background drawable and second the layout; sizes 10 to 99 map to lg and 100 or
     * more to xl.
     */
    private fun getResourcesForCluster(cluster: Cluster<MapClusterItem>): Pair<Int, Int> {

        return when {
            cluster.size > 99 -> Pair(R.drawable.cluster_xl, R.layout.cluster_view_xl)
            cluster.size > 9 -> Pair(R.drawable.cluster_lg, R.layout.cluster_view_lg)
            else -> Pair(R.drawable.cluster_md, R.layout.cluster_view_md)
        }
    }

    private fun getResourcesForSelectedCluster(cluster: Cluster<MapClusterItem>): Pair<Int, Int> {
        return when {
            cluster.size > 99 -> Pair(R.drawable.cluster_xl_selected, R.layout.cluster_view_xl)
            cluster.size > 9 -> Pair(R.drawable.cluster_lg_selected, R.layout.cluster_view_lg)
            else -> Pair(R.drawable.cluster_md_selected, R.layout.cluster_view_md)
        }
    }

    /**
     * Thresholds match the resource choice: 7 gives "7", 42 gives "10+", 150 gives "100+".
     */
    private fun getClusterSizeText(size: Int):String {
        return when {
            size > 99 -> "100+"
            size > 9 -> "10+"
            else -> "$size"
        }
    }

    fun getMapClusterMarker(cluster: Cluster<MapClusterItem>, isSelected: Boolean): BitmapDescriptor {
        val resources = if (isSelected) {
            getResourcesForSelectedCluster(cluster)
        } else {
            getResourcesForCluster(cluster)
        }
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(resources.second, null, false)

        val iconGenerator = IconGenerator(mContext)
        iconGenerator.setBackground(mContext.getDrawable(resources.first))
        iconGenerator.setContentView(view)

        val icon = iconGenerator.makeIcon(getClusterSizeText(cluster.size))

        return BitmapDescriptorFactory.fromBitmap(icon)
    }

    /**
     * zIndex MAX_VALUE draws the selected marker above every other marker.
     */
    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        if (item.isSelected) {
            markerOptions.icon(getSelectedMapMarker())
            markerOptions.zIndex(Float.MAX_VALUE)
        } else {
            markerOptions.icon(getMapMarker())
        }
    }

    /**
     * The base setup runs first and its icon is then replaced; this path always requests the
     * unselected cluster look.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<MapClusterItem>?, markerOptions: MarkerOptions?) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        if (cluster != null && markerOptions != null) {
            markerOptions.icon(getMapClusterMarker(cluster, false))
        }
    }

    override fun getColor(clusterSize: Int): Int {
        return when {
            clusterSize < 50 -> mContext.getColor(R.color.map_cluster_small)
            clusterSize < 200 -> mContext.getColor(R.color.map_cluster_medium)
            else -> mContext.getColor(R.color.map_cluster_large)
        }
    }

    /**
     * Picks the largest threshold strictly below the size, or the size itself when none is: 120
     * gives 100, 7 gives 5, 5 gives 5 and 3 gives 3.
     */
    override fun getBucket(cluster: Cluster<MapClusterItem>): Int {
        val bucketSizes = arrayListOf(1000, 500, 200, 100, 50, 10, 5)
        val clusterSize = cluster.size
        var bucket = clusterSize

        for (size in bucketSizes) {
            if (clusterSize > size) {
                bucket = size
                break
            }
        }
        return bucket
    }
}
