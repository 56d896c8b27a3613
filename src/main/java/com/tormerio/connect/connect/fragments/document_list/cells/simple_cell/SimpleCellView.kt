/*
 * Binds a simple document row. After the base bind, the model is cast and its basic information,
 * including read time, is written into the layout header.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.simple_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.SimpleCellLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel

class SimpleCellView(context: Context) : DocumentListBaseCellView<SimpleCellLayoutBinding>(context, SimpleCellLayoutBinding::inflate) {
    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        // This cast throws ClassCastException unless the model is a SimpleCellViewModel.
        val simpleCellViewModel = (viewModelCell as SimpleCellViewModel)
        val basicInfoViewModel = (viewModelCell as DocumentListCellViewModel)
        this.bindBasicInformation(basicInfoViewModel, childViewBinding.header)
    }

}
