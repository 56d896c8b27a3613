/*
 * Top-level risk-profile reply holding a list of RiskProfileItem results.
 */
package com.tormerio.connect.connect.models.map

data class RiskProfileResponse(
    val results: List<RiskProfileItem>
)
