/*
 * Decides what tapping a saved item does. openDocument maps the stored itemType ordinal to a
 * MySavedItemType and returns a deferred action. An archive or saved search opens a sector, a
 * saved query opens the saved-query screen, and anything else gets the caller's callback or the
 * inherited document opener.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell

import android.content.Context
import androidx.appcompat.widget.SearchView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryFragment
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section

class MySavedCellViewModel(document: Document, enabledDomainClick: Boolean = true) : DocumentListCellViewModel(document, enabledDomainClick) {
    override var cellType = CellType.MySaved

    /**
     * Nothing navigates here; the returned lambda runs later, so the !! reads below only throw
     * when that lambda is invoked.
     */
    override fun openDocument(context: Context, callback: (() -> Unit)?): () -> Unit {
        val type = MySavedItemType.values()[document.itemType]

        when (type) {
            MySavedItemType.PublicationArchive -> return {

                val section =
                    Section.getPublicationSection(document.publicationValue!!)
                val fragment = SectorFragment(section)
                // Passing false clears the toolbar search text without submitting it, before the
                // new fragment is shown.
                navigator(context).findViewById<SearchView>(R.id.toolbar_search_input)
                    .setQuery("", false)
                navigator(context).navigateTo(fragment)

            }
            MySavedItemType.Search -> return {
                val section =
                    Section.getSavedSearchSection(document.savedSearchId!!)
                val fragment = SectorFragment(section)

                navigator(context).findViewById<SearchView>(R.id.toolbar_search_input)
                    .setQuery("", false)

                navigator(context).navigateTo(fragment)
            }
            MySavedItemType.SavedQuery -> return {
                navigator(context).navigateTo(
                    SavedQueryFragment(
                        document.sourceId,
                        document.title
                    )
                )

            }
            else -> {}
        }



        // A supplied callback takes priority over openDocumentCallback.
        return callback ?: openDocumentCallback(context)
    }
}
