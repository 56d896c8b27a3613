/*
 * Maps event type strings to enum values, and the enum is Serializable.
 */
package com.tormerio.connect.connect.map

import com.tormerio.connect.connect.extensions.equalsIgnoreCase

import java.io.Serializable

enum class EventType(val value: String): Serializable {
    Intelligence("IntelligenceEvent"),
    Terrorist("TerroristTarget"),
    ResearchAndAnalysis("ResearchAndAnalysis");

    companion object {
        /**
         * Compares text with each constant's value through equalsIgnoreCase, not with the constant
         * name. For example, "IntelligenceEvent" gives Intelligence, and an unknown string gives
         * null.
         */
        fun fromString(text: String): EventType? {
            values().forEach {
                if (it.value.equalsIgnoreCase(text)) {
                    return it
                }
            }

            return null
        }
    }
}
