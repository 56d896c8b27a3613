/*
 * Paging boundary callback that sets dataSourceIsCorrupted once the item at the end of the list
 * has been loaded, then runs the default handling.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PagedList

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class BoundaryEvents : PagedList.BoundaryCallback<CellViewModel>() {

    var dataSourceIsCorrupted = false

    override fun onItemAtEndLoaded(itemAtEnd: CellViewModel) {
        dataSourceIsCorrupted = true
        super.onItemAtEndLoaded(itemAtEnd)
    }
}
