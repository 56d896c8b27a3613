/*
 * Defines seven score bands in ascending maxScore order, from 0.7 up to 10.0. Each band's color is
 * resolved through getColorRes when the array is initialized.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.terrorist_targets_cell

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getColorRes

private val TerroristTargetsColors = arrayOf(
    TerroristTargetColor(0.7, getColorRes(R.color.risk_terrorist_target_max_score_07)),
    TerroristTargetColor(1.5, getColorRes(R.color.risk_terrorist_target_max_score_15)),
    TerroristTargetColor(2.3, getColorRes(R.color.risk_terrorist_target_max_score_23)),
    TerroristTargetColor(3.1, getColorRes(R.color.risk_terrorist_target_max_score_31)),
    TerroristTargetColor(4.3, getColorRes(R.color.risk_terrorist_target_max_score_43)),
    TerroristTargetColor(6.4, getColorRes(R.color.risk_terrorist_target_max_score_64)),
    TerroristTargetColor(10.0, getColorRes(R.color.risk_terrorist_target_max_score_100))
)

/**
 * Returns the same array object on every call rather than a copy, so any change to its elements is
 * seen by every caller.
 */
val terroristTargetsColors get() = TerroristTargetsColors
