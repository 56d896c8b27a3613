/*
 * Shows an intelligence event's country and title. When the container is tapped, it reports two
 * usage events, records a content view and opens the document's source link outside the app. bind
 * needs a SimpleCellViewModel: it runs the base binding, sets cellType to IntelligenceEvent, fills
 * the views and subscribes to clicks. The click subscription goes into the base class's
 * compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.intelligence_map_events_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.IntelligenceEventMapCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.usage.events.OpenExternalLinkEvent
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo

class IntelligenceMapEventCell(context: Context) :
    BaseCellView<IntelligenceEventMapCellBinding>(context, IntelligenceEventMapCellBinding::inflate) {

    override fun bind(viewModelCell: CellViewModel) {
        (viewModelCell as SimpleCellViewModel).run {
            super.bind(this)
            // Set after super.bind, so the base binding still sees the type the view model arrived
            // with.
            this.cellType = CellType.IntelligenceEvent
            bindView(this)
        }
    }

    private fun bindView(viewModelCell: SimpleCellViewModel) {
        childViewBinding.intelligenceEventCountryTextView.text = viewModelCell.getIntelligenceEventCountryText()
        childViewBinding.intelligenceEventTitleTextView.text = viewModelCell.document.title
        childViewBinding.intelligenceEventMapCellView.elevation = 20F
        subscribeOnClick(viewModelCell)
    }

    private fun subscribeOnClick(viewModelCell: SimpleCellViewModel) {
        childViewBinding.intelligenceEventCellContainer
            .clicks()
            .subscribe {
                // Events are reported before the link is launched, so they are logged even if
                // opening the URL fails.
                OpenExternalLinkEvent()
                    .withScreen(OpenExternalLinkEvent.ScreenType.IntelligenceEvents, viewModelCell.document.workbench)
                    .report()
                RiskToolEvent()
                    .withEventName(RiskToolEvent.EventName.RiskIntEventsOpenLink.value)
                    .report()
                viewModelCell.sendContentViewUsage()
                LinkLauncher.openUrlOutOfApp(viewModelCell.document.sourceLink, context)
            }.addTo(compositeDisposable)
    }
}
