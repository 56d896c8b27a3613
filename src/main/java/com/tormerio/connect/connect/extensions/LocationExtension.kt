package com.tormerio.connect.connect.extensions

import com.tormerio.connect.connect.models.map.MapLocation

/**
 * Reads a "lat,lng" location. Null unless there are exactly two parts and both are numbers.
 */
fun String.getLocation(): MapLocation? {
    val parts = split(",")
    if (parts.size != 2) return null
    val lat = parts[0].trim().toDoubleOrNull() ?: return null
    val lng = parts[1].trim().toDoubleOrNull() ?: return null
    return MapLocation(lat, lng)
}

// Callers use the function form too: getLocation(location).
@JvmName("getLocationOf") fun getLocation(location: String) = location.getLocation()
