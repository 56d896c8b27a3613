/*
 * Pairs a string id with a list of doubles, with no JSON key annotations.
 */
package com.tormerio.connect.connect.models.risks

data class RiskMapCords(val id: String, val cords: List<Double>) {
}
