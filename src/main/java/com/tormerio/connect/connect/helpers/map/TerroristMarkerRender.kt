/*
 * Variant of MarkerRender with terrorist icons and cluster colours, and a tighter rule for groups
 * that contain a selected item. Cluster icons, labels and buckets still come from MarkerRender.
 */
package com.tormerio.connect.connect.helpers.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.map.MapClusterItem

class TerroristMarkerRender (
    private val mContext: Context,
    map: GoogleMap, clusterManager: ClusterManager<MapClusterItem>
    ):
    MarkerRender(mContext, map, clusterManager) {
    /**
     * Uses IconHelper.getBitmap instead of the vector conversion in the base class.
     */
    override fun getMapMarker(): BitmapDescriptor {
        return IconHelper.getBitmap(R.drawable.terrorist, mContext)
    }

    override fun getSelectedMapMarker(): BitmapDescriptor {
        return IconHelper.getBitmap(R.drawable.terrorist_selected, mContext)
    }

    /**
     * A selected item in a group of 2 stays separate, while a group of 3 or more is clustered.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapClusterItem>): Boolean {
        val isSelectedItem = cluster.items.any { it.isSelected }

        return if (isSelectedItem) {
            cluster.size > 2
        } else {
            cluster.size > 1
        }
    }

    /**
     * Same thresholds as the base class, with terrorist-specific colours.
     */
    override fun getColor(clusterSize: Int): Int {
        return when {
            clusterSize < 50 -> mContext.getColor(R.color.map_cluster_terrorist_small)
            clusterSize < 200 -> mContext.getColor(R.color.map_cluster_terrorist_medium)
            else -> mContext.getColor(R.color.map_cluster_terrorist_large)
        }
    }
}
