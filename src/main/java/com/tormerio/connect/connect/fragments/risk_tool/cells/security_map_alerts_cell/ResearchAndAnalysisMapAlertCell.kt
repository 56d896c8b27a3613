/*
 * Draws one research-and-analysis alert in a map list. bind takes any CellViewModel, lets the base
 * view handle it and retags it as a map alert, then fills the date, title and card elevation.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.security_map_alerts_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.ResearchAndAnalysisMapCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.alert_cell.ResearchAndAnalysisCellViewModel

class ResearchAndAnalysisMapAlertCell(context: Context) :
    BaseCellView<ResearchAndAnalysisMapCellBinding>(context, ResearchAndAnalysisMapCellBinding::inflate) {

    override fun bind(viewModelCell: CellViewModel) {
        // Any other view model is skipped without calling super.bind, so the view keeps whatever
        // it showed before.
        if (viewModelCell !is ResearchAndAnalysisCellViewModel) return

        super.bind(viewModelCell)
        // This is set after super.bind, so the base class still sees the type the view model
        // arrived with.
        viewModelCell.cellType = CellType.ResearchAndAnalysisMapAlert
        bindView(viewModelCell)
    }

    private fun bindView(viewModelCell: ResearchAndAnalysisCellViewModel) {
        childViewBinding.researchAndAnalysisDateTextView.text = viewModelCell.researchAndAnalysisDateText
        childViewBinding.researchAndAnalysisTitleTextView.text = viewModelCell.document.title

        childViewBinding.researchAndAnalysisMapCellView.elevation = 20f
    }
}
