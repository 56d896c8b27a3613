/*
 * Fills a document list cell that shows a document's summary. The base class binds the cell first,
 * then the header gets the shared document details, and finally the summary HTML is cleaned,
 * trimmed and cut at the first newline before its text is put in summaryText.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.summary_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.SummaryCellLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.helpers.innerTextFromHtml
import com.tormerio.connect.connect.helpers.removeHtmlTagsWithContent
import com.tormerio.connect.connect.helpers.substringTo

class SummaryCellView(context: Context) :
        DocumentListBaseCellView<SummaryCellLayoutBinding>(
                context,
                SummaryCellLayoutBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {

        super.bind(cellViewModel)

        // Both casts apply to the same object. Since SummaryCellViewModel extends
        // DocumentListCellViewModel, the second cast succeeds whenever the first does, and any
        // other cell model type throws here.
        val viewModel = cellViewModel as SummaryCellViewModel
        val documentViewModel = cellViewModel as DocumentListCellViewModel

        val binding = this.childViewBinding as SummaryCellLayoutBinding

        super.bindBasicInformation(documentViewModel, binding.header)

        // If the document has no summary, the safe-call chain yields null and summaryText gets
        // null text.
        val summary = viewModel.document.summary
                ?.removeHtmlTagsWithContent(arrayListOf("h3", "h4"))
                ?.trim()
                ?.substringTo("\n")
        binding.summaryText.text = summary?.innerTextFromHtml()
    }
}
