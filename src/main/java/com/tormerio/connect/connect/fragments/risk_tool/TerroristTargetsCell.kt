/*
 * Shows one terrorist-target document as a full-width list row with its title, a rounded score
 * colored by score band, and its target type. If the document's location can be resolved, taps on
 * the map marker also report usage and open the map at that spot. bind casts the generic view
 * model, lets the base class bind first, and then fills the child views. The click subscription is
 * added to the base class's compositeDisposable, which therefore owns its lifetime.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tormerio.connect.connect.databinding.TerroristTargetsCellBinding
import com.tormerio.connect.connect.extensions.getLocation
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.map.MapLocation
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class TerroristTargetsCell(context: Context) : DocumentListBaseCellView<TerroristTargetsCellBinding>(context, TerroristTargetsCellBinding::inflate) {

    override fun createView(): View {
        // Width and height are set before the base class builds the view, so the row spans the
        // list width and grows to fit its text.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return super.createView()
    }

    override fun bind(cellViewModel: CellViewModel) {
        // The adapter must pass a TerroristTargetsCellViewModel here, or the cast throws
        // ClassCastException.
        val viewModelCell = cellViewModel as TerroristTargetsCellViewModel
        super.bind(cellViewModel)

        viewModelCell.cellType = CellType.TerroristTarget

        bindView(viewModelCell)
    }

    private fun bindView(cellViewModel: TerroristTargetsCellViewModel) {
        childViewBinding.title.text = cellViewModel.document.title
        childViewBinding.score.text = cellViewModel.rundedScore()
        childViewBinding.score.setTextColor(cellViewModel.scoreColor())
        childViewBinding.description.text = cellViewModel.document.terroristTargetType

        checkIfTargetHasLocation(cellViewModel)
    }

    private fun checkIfTargetHasLocation(viewModelCell: TerroristTargetsCellViewModel) {
        val location = viewModelCell.document.location
        // There are two null exits: no location on the document, or getLocation returning null. In
        // either case no subscription is made and marker taps do nothing.
        location?.let {
            val mapLocation: MapLocation? = it.getLocation()
            mapLocation?.let { target ->
                subscribeOnLocationClick(viewModelCell, target, viewModelCell.document)
            }
        }
    }

    private fun subscribeOnLocationClick(viewModelCell: TerroristTargetsCellViewModel, location: MapLocation, document: Document) {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens the map once.
        RxView.clicks(childViewBinding.terroristTargetMapMarker)
            .map(AnyToUnit)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Usage is reported before the map is launched.
                viewModelCell.onMapMarkerClicked()
                LinkLauncher.openMapAtLocation(location, EventType.Terrorist, document, context)
            }
            .addTo(compositeDisposable)
    }
}
