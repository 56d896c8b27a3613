/*
 * Serialised by Gson inside extent and geometry JSON, defaulting to 4326.
 */
package com.tormerio.connect.connect.helpers.map

data class SpatialReference(
        val wkid: String = "4326",
        val lastWkid: String = "4326",
)
