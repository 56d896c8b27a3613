/*
 * Turns a terrorist-target document's optional score into display values: text rounded to two
 * decimals, and a color taken from the ordered terroristTargetsColors bands. A fallback title
 * color is used when there is no score or the score is above every band. A map-marker click
 * reports two usage events.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.terrorist_targets_cell.terroristTargetsColors
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.events.OpenToolEvent
import com.tormerio.connect.connect.usage.events.OpenToolEvent.ScreenType
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import com.tormerio.connect.connect.usage.events.RiskToolEvent.EventName
import kotlin.math.round

class TerroristTargetsCellViewModel(document: Document) : DocumentListCellViewModel(document) {

    override var cellType: CellType = CellType.TerroristTarget

    fun rundedScore(): String {
        document.score?.let {
            // For example, 3.14159 becomes 314.159, rounds to 314.0, and divides to 3.14. A whole
            // score such as 3 prints as "3.0", and a null score yields "".
            val roundScore = round(it.toDouble() * 100) / 100
            return roundScore.toString()
        }
        return ""
    }

    fun scoreColor(): Int {
        val score = document.score?.toDouble() ?: return getColorRes(R.color.risk_terrorist_target_title)
        // Bands are checked in list order and the first whose maxScore is at least the score wins,
        // so the list must rise by maxScore.
        for (color in terroristTargetsColors) {
            if (score <= color.maxScore) {
                return color.color
            }
        }
        return getColorRes(R.color.risk_terrorist_target_title)
    }

    fun onMapMarkerClicked() {
        sendUsage()
    }

    private fun sendUsage() {
        // Reports a "Map" tool opened from the terrorist-targets screen, then the risk-tool
        // open-map event.
        OpenToolEvent()
            .withToolName("Map")
            .withScreen(ScreenType.TerroristsTargets)
            .report()

        RiskToolEvent()
            .withEventName(EventName.RiskTerTargetsOpenMap.value)
            .report()
    }
}
