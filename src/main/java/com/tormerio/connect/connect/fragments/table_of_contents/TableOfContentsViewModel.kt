package com.tormerio.connect.connect.fragments.table_of_contents

import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentTableOfContentItem
import com.tormerio.connect.connect.models.document.DocumentTableOfContents
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenTableOfContents

/**
 * A null table of contents gives an empty item list.
 */
class TableOfContentsViewModel(val tableOfContents: DocumentTableOfContents?) {

    val items: List<DocumentTableOfContentItem>
        get() = tableOfContents?.items?.toList() ?: listOf()

    fun sendOpenUsage() {
        OpenTableOfContents().report()
    }

    /**
     * The document an item points to, built from the item's location and label.
     */
    fun documentFor(item: DocumentTableOfContentItem): Document =
        Document(source = item.source, sourceId = item.sourceId, mapId = item.mapId).apply {
            title = item.label ?: ""
        }

    fun openDocumentEventData(document: Document) =
        OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.TableOfContents, document)
}
