/*
 * Declares how notification documents are loaded as list cells and exposes a documentViewed
 * stream. The section supplier may return null here, and the callback's completion flag is
 * non-null.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType

import io.reactivex.Observable

interface INotificationsListProvider {
    fun getNotificationsList(
        currentSection: () -> Section?,
        callbackError: (type: ErrorType) -> Unit,
        callback: (offset: Long?, data: List<CellViewModel>, allItemsRetrieved: Boolean) -> Unit
    )
    var documentViewed: Observable<BaseDocument>
}
