/*
 * Renders one saved-item row. The base class inflates MySavedCellLayoutBinding, and bind fills the
 * shared header without read time. It then picks an icon for the item's kind and tints it with the
 * mySavedItemTypeIcon colour.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell

import android.content.Context
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.MySavedCellLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel

class MySavedCellView(context: Context) : DocumentListBaseCellView<MySavedCellLayoutBinding>(context, MySavedCellLayoutBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // Both casts throw ClassCastException unless the model is a MySavedCellViewModel, which is
        // also a DocumentListCellViewModel.
        val mySavedCellCellViewModel = (cellViewModel as MySavedCellViewModel)
        val basicInfoViewModel = (cellViewModel as DocumentListCellViewModel)
        this.bindBasicInformationNoReadTime(basicInfoViewModel, childViewBinding.header)

        // itemType is read as an enum ordinal, so it must lie in 0..4; for example, 3 selects
        // Search.
        val type = MySavedItemType.values()[mySavedCellCellViewModel.document.itemType]

        val iconId = when(type) {
            MySavedItemType.Search -> R.drawable.saved_search_icon
            MySavedItemType.Document -> R.drawable.document_icon
            MySavedItemType.SavedQuery -> R.drawable.data_query
            else -> R.drawable.publication_icon

        }
        val drawable = ContextCompat.getDrawable(
            childViewBinding.itemTypeIcon.context,
            iconId
        )
        childViewBinding.itemTypeIcon.setImageDrawable(drawable)
        // One tint colour is applied whatever icon was chosen above.
        childViewBinding.itemTypeIcon.setColorFilter(ContextCompat.getColor(childViewBinding.itemTypeIcon.context,
            R.color.mySavedItemTypeIcon
        ))

    }
}
