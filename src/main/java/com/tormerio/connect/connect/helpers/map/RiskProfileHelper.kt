/*
 * Maps a numeric risk score to a colour and label in seven bands.
 */
package com.tormerio.connect.connect.helpers.map

import android.content.Context
import com.tormerio.connect.connect.R

object RiskProfileHelper {
    /**
     * Each bound is exclusive, so 2.4 falls in "High" and anything from 6.5 up, including large
     * values, is "Extreme".
     */
    fun getColors(ctx: Context, value: Float): Pair<Int, String> {
        return when {
            value < 0.8 -> Pair(ctx.getColor(R.color.map_low_political_score), "Low")
            value < 1.6 -> Pair(ctx.getColor(R.color.map_moderate_political_score), "Moderate")
            value < 2.4 -> Pair(ctx.getColor(R.color.map_elevated_political_score), "Elevated")
            value < 3.2 -> Pair(ctx.getColor(R.color.map_high_political_score), "High")
            value < 4.4 -> Pair(ctx.getColor(R.color.map_very_high_political_score), "Very high")
            value < 6.5 -> Pair(ctx.getColor(R.color.map_severe_political_score), "Severe")
            else -> Pair(ctx.getColor(R.color.map_extreme_political_score), "Extreme")
        }
    }
}
