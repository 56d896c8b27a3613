/*
 * Holds a simple document row's model and its usage reporting. It builds a date-and-geography
 * label and reports link-open, content-view and map-marker events, but only when cellType is
 * IntelligenceEvent. onClick sends the click events and then the content view, while
 * onMapMarkerClick sends the map events.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.simple_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.ConnectUsageViewEvent
import com.tormerio.connect.connect.usage.UsageReporter
import com.tormerio.connect.connect.usage.events.OpenExternalLinkEvent
import com.tormerio.connect.connect.usage.events.OpenToolEvent
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import java.text.SimpleDateFormat

class SimpleCellViewModel(document: Document, enabledDomainClick: Boolean = true) : DocumentListCellViewModel(document, enabledDomainClick) {
    override var cellType = CellType.Simple

    fun getIntelligenceEventCountryText(): String {
        val date: String = document.publishedDate
        // publishedDate must be in yyyy-MM-dd form, otherwise parse throws ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val parsedDate = simpleDateFormat.parse(date)
        // If the helper returns null, the raw string is kept, giving "<publishedDate> -
        // <geography>".
        return (dateHelper.tryToConvertToTodayYesterday(parsedDate) ?: date) + " - " + document.geography
    }

    fun onClick() {
        if (cellType == CellType.IntelligenceEvent){
            sendClickUsage()
            sendContentViewUsage()
        }
    }

    fun sendContentViewUsage() {
        // A null section or an empty connectPath skips the report, so section!! below cannot be
        // null.
        if (!section?.connectPath.isNullOrEmpty()) {
            UsageReporter.report(
                ConnectUsageViewEvent(
                    connectPath = section!!.connectPath,
                    contentItemId  = document.workbench,
                    contentSourceId  = document.sourceId,
                    contentItemType  = document.source,
                    contentItemTitle  = document.title,
                    contentPublished  = document.publishedDate,
                )
            )
        }
    }

    fun onMapMarkerClick() {
        if (cellType == CellType.IntelligenceEvent){
            sendMapMarkerClickUsage()
        }
    }

    private fun sendClickUsage() {
        // Each tap reports two events: an external-link open tied to the workbench value, and a
        // RiskIntEventsOpenLink tool event.
        OpenExternalLinkEvent()
            .withScreen(OpenExternalLinkEvent.ScreenType.IntelligenceEvents, document.workbench)
            .report()
        RiskToolEvent().withEventName(RiskToolEvent.EventName.RiskIntEventsOpenLink.value).report()
    }

    private fun sendMapMarkerClickUsage() {
        // A marker tap reports a Map tool open and then a RiskIntEventsOpenMap event.
        OpenToolEvent()
            .withToolName("Map")
            .withScreen(OpenToolEvent.ScreenType.IntelligenceEvents)
            .report()
        RiskToolEvent().withEventName(RiskToolEvent.EventName.RiskIntEventsOpenMap.value).report()
    }
}
