/*
 * One band of the terrorist target color scale: an upper score bound paired with a resolved color
 * value.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.terrorist_targets_cell

class TerroristTargetColor(
    var maxScore: Double,
    var color: Int
)
