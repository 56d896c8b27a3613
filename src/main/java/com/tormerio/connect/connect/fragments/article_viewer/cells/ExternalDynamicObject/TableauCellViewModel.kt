/*
 * Adds URL refreshing to the infogram view model for Tableau cells. reload runs only after the URL
 * has been used and only while no request is pending. It asks DocumentContainerProvider for a new
 * URL, which it writes into the shared externalDynamicObject.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.providers.DocumentContainerProvider

import javax.inject.Inject

class TableauCellViewModel(documentContainerCell: DocumentContainerCell) :
    InfogramCellViewModel(documentContainerCell),
    URLReloading {

    @Inject
    lateinit var documentContainerProvider: DocumentContainerProvider

    override var cellType = CellType.ArticleTableau
    private var isCallInProgress = false
    var wasUrlUsed = false

    init {
        // Runs after the parent's init, so the object has already been parsed and the parent's
        // injection done.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun reload() {
        // The in-progress flag stops repeated taps from starting overlapping requests.
        if (wasUrlUsed && !isCallInProgress) {
            isCallInProgress = true
            // The first callback only clears the pending flag. The second also stores the URL it
            // receives and clears wasUrlUsed, so the next tap navigates again.
            documentContainerProvider.getTableauUrl(externalDynamicObject, {
                isCallInProgress = false
            }, {
                externalDynamicObject.url = it
                wasUrlUsed = false
                isCallInProgress = false
            })
        }
    }
}
