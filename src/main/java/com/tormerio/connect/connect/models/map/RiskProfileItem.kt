/*
 * One risk-profile result, holding the layer it came from and that layer's attributes.
 */
package com.tormerio.connect.connect.models.map

data class RiskProfileItem(
    val layerId: Int,
    val layerName: String,
    val displayFieldName: String,
    val attributes: RiskProfileAttribute
)
