/*
 * Lists the map risk layers, each with a string value, a display name and a layer number. The
 * companion builds a comma-joined string of every numbered layer and looks layers up by display
 * name.
 */
package com.tormerio.connect.connect.map

import com.tormerio.connect.connect.extensions.equalsIgnoreCase

enum class LayerType(val value: String) {
    None("none"),
    AllSecurity("locationriskallsecurity"),
    PoliticalViolence("locationriskcombined"),
    CivilUnrest("locationriskcivilunrest"),
    Crime("locationriskcrime"),
    Terrorism("locationriskterrorism"),
    War("locationriskwar");

    fun getLayerName(): String {
        return when (this) {
            None -> "None"
            AllSecurity -> "All Security"
            PoliticalViolence -> "Political Violence"
            CivilUnrest -> "Civil Unrest"
            Crime -> "Crime"
            Terrorism -> "Terrorism"
            War -> "War"
        }
    }

    /**
     * None has no number, and each other layer has a fixed one.
     */
    fun getLayerNumber(): Int? {
        return when (this) {
            None -> null
            AllSecurity -> 23
            PoliticalViolence -> 3
            CivilUnrest -> 7
            Crime -> 19
            Terrorism -> 11
            War -> 15
        }
    }

    /**
     * Derived as the layer number minus 3, and null for None. For example, Crime 19 gives 16 and
     * PoliticalViolence 3 gives 0.
     */
    fun getMainNumber(): Int? {
        return getLayerNumber()?.let {
            it - 3
        }
    }

    companion object {
        /**
         * The !! calls cannot throw, because None is left out and every listed layer has a number.
         */
        private fun getLayerNumbers(): List<Int> {
            return listOf(
                AllSecurity.getLayerNumber()!!,
                PoliticalViolence.getLayerNumber()!!,
                CivilUnrest.getLayerNumber()!!,
                Crime.getLayerNumber()!!,
                Terrorism.getLayerNumber()!!,
                War.getLayerNumber()!!
            )
        }

        /**
         * Yields "23,3,7,19,11,15", in the list's order.
         */
        fun getLayerNumbersString(): String {
            return getLayerNumbers().joinToString(",")
        }

        /**
         * Matches by display name such as "Civil Unrest", not by value, so "locationriskcrime"
         * returns null.
         */
        fun fromString(text: String): LayerType? {
            values().forEach {
                if (it.getLayerName().equalsIgnoreCase(text)) {
                    return it
                }
            }

            return null
        }
    }
}
