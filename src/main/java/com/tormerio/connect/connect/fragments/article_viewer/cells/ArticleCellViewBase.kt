/*
 * Base view for article cells. `bind` runs the parent binding first, then passes the model to an
 * overridable long-click hook that does nothing by default, then hides the cell divider.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.TouchLocation

abstract class ArticleCellViewBase<T : ViewBinding>(context: Context, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T) : BaseCellView<T>(context, bindingInflater) {
    /**
     * Never assigned here; a subclass must set it before reading it, or the lateinit access
     * throws.
     */
    protected lateinit var location: TouchLocation

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        // The cast throws if the bound model is not an `ArticleCellViewModel`.
        subscribeOnLongClickIfNeeded(viewModelCell as ArticleCellViewModel)
        setCellDividerInvisible()
    }

    open fun subscribeOnLongClickIfNeeded(cellViewModel: ArticleCellViewModel) {
    }

}
