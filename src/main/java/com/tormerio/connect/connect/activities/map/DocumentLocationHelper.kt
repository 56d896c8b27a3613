/*
 * Converts a Document's comma-separated location into a LatLng, or null unless it splits into
 * exactly two parts.
 */
package com.tormerio.connect.connect.activities.map

import com.google.android.gms.maps.model.LatLng
import com.tormerio.connect.connect.models.document.Document

fun Document.getLatLng(): LatLng? {
        location?.split(",")?.let { locations ->
            if (locations.count() == 2) {

                // Non-numeric parts throw NumberFormatException.
                val lat = locations.first().toDouble()
                val lng = locations.last().toDouble()
                return LatLng(lat, lng)
            }
        }

        return null

}
