package com.tormerio.connect.connect.fragments.article_viewer.cells.alert_footer_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.SecurityAlertFooterCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewBase
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

internal class SecurityAlertFooterCellView(context: Context) : ArticleCellViewBase<SecurityAlertFooterCellBinding>(context, SecurityAlertFooterCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // This cast is unchecked, so a view model of any other type throws ClassCastException
        // here.
        val securityAlertFooterCellViewModel = cellViewModel as SecurityAlertFooterCellViewModel
        childViewBinding.apply {
            publishedDateText.text = securityAlertFooterCellViewModel.getPublishedDate()
            copyrightFieldText.text = securityAlertFooterCellViewModel.getCopyRightField()
        }
    }
}
