/*
 * Wraps one point for the Maps clustering utility with its coordinates, title, snippet and a
 * selection flag, all fixed at construction and returned through the ClusterItem getters.
 */
package com.tormerio.connect.connect.models.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MapClusterItem : ClusterItem {

    private val mPosition: LatLng
    private val mTitle: String
    private val mSnippet: String
    private val mSelected: Boolean

    /**
     * Not part of ClusterItem; only the constructor sets it, and it defaults to false.
     */
    val isSelected: Boolean
        get() = mSelected

    constructor(lat: Double, lng: Double, title: String, snippet: String, selected: Boolean = false) {
        mPosition = LatLng(lat, lng)
        mTitle = title
        mSnippet = snippet
        mSelected = selected
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }
}
