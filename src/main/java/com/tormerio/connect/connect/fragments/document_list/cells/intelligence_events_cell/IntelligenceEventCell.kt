/*
 * Row view for one intelligence event. bind casts the model, forces its cellType to
 * IntelligenceEvent, fills the country and title, and subscribes to clicks. A row tap reports
 * onClick and opens the document's sourceLink outside the app. A map-marker tap is wired only when
 * the document's location converts to a MapLocation; it reports onMapMarkerClick and opens the map
 * at that location as an Intelligence event. Both subscriptions go into the base class's
 * compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.IntelligenceEventCellBinding
import com.tormerio.connect.connect.extensions.getLocation
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.map.MapLocation
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class IntelligenceEventCell(context: Context) :
  BaseCellView<IntelligenceEventCellBinding>(context, IntelligenceEventCellBinding::inflate) {

  override fun bind(viewModelCell: CellViewModel) {
    // The cast comes before super.bind, so a model of the wrong type fails before any base binding
    // happens.
    val model = viewModelCell as SimpleCellViewModel
    super.bind(viewModelCell)
    // This overwrites whatever cellType the model carried, so the cell always reports
    // IntelligenceEvent.
    viewModelCell.cellType = CellType.IntelligenceEvent
    bindView(model)
  }

  private fun bindView(viewModelCell: SimpleCellViewModel) {
    childViewBinding.intelligenceEventCountryTextView.text = viewModelCell.document.geography
    childViewBinding.intelligenceEventTitleTextView.text = viewModelCell.document.title
    subscribeOnClick(viewModelCell)
    checkIfDocumentHasLocation(viewModelCell)
  }


  private fun checkIfDocumentHasLocation(viewModelCell: SimpleCellViewModel) {
    // The marker gets a subscription only when location is non-null and getLocation returns a
    // value; otherwise this bind adds no marker handler.
    if (viewModelCell.document.location != null) {
      getLocation(viewModelCell.document.location!!)?.let {
        subscribeOnLocationClick(viewModelCell, it, viewModelCell.document)
      }
    }
  }


  private fun subscribeOnClick(viewModelCell: SimpleCellViewModel) {
    // Row taps are not throttled, unlike marker taps: each tap calls onClick first and then
    // launches the link.
    RxView.clicks(childViewBinding.intelligenceEventCellContainer)
      .map(AnyToUnit).subscribe {
        viewModelCell.onClick()
        LinkLauncher.openUrlOutOfApp(viewModelCell.document.sourceLink ,context)
      }.addTo(compositeDisposable)
  }

  private fun subscribeOnLocationClick(
    viewModelCell: SimpleCellViewModel,
    location: MapLocation,
    document: Document
  ) {
    RxView.clicks(childViewBinding.intelligenceEventMapMarker)
      .map(AnyToUnit)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        viewModelCell.onMapMarkerClick()
        LinkLauncher.openMapAtLocation(
          location,
          EventType.Intelligence,
          document,
          context
        )
      }.addTo(compositeDisposable)
  }
}
