/*
 * Declares operations on the MyConnect collection: loading its first page, adding and removing
 * documents, listing folders and checking whether a definition is included. Add and remove return
 * Observables of Either results, while list and folder loads report through error and success
 * callbacks. documentAdded and documentRemoved expose change streams that other code can subscribe
 * to.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType

import io.reactivex.Observable

interface IMyConnectInteracting {
    fun getDocumentListFirstLoaded(
        currentSection: () -> Section,
        callbackError: (type: ErrorType) -> Unit,
        callbackSuccess: () -> Unit = {}
    )

    fun add(document: Document): Observable<Either>

    fun removeItem(document: DocumentDefinitionBase): Observable<Either>

    /**
     * Overloaded with the DocumentDefinitionBase version, so callers holding either type can
     * remove an item.
     */
    fun removeItem(document: Document): Observable<Either>

    var documentAdded: Observable<Document>
    var documentRemoved: Observable<BaseDocument>

    /**
     * Takes no offset or page size, unlike IDocumentListProvider.getDocumentList, and its callback
     * gets a non-null allItemsRetrieved and no keyword.
     */
    fun getDocumentList(
        currentSection: () -> Section,
        callbackError: (type: ErrorType) -> Unit,
        callback: (
            offset: Long?, groups: List<GroupingResult>,
            data: List<CellViewModel>,
            allItemsRetrieved: Boolean
        ) -> Unit
    )

    fun getFolders(
        callbackError: (type: ErrorType) -> Unit,
        callbackSuccess: () -> Unit = {}
    )

    fun isInMyConnect(documentDefinitionBase: DocumentDefinitionBase): Boolean
}
