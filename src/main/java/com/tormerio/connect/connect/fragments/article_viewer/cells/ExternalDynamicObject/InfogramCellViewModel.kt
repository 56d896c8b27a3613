/*
 * Parses the cell's JSON value into an ExternalDynamicObject and injects dependencies, marking the
 * cell as ArticleInfogram. The class is open so that TableauCellViewModel can reuse the parse and
 * the shared externalDynamicObject.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import com.google.gson.Gson
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.ExternalDynamicObject

import javax.inject.Inject

open class InfogramCellViewModel(documentContainerCell: DocumentContainerCell) :
    ArticleCellViewModel(documentContainerCell) {

    @Inject
    lateinit var documentHtmlContentProvider: DocumentHtmlContentProvider

    override var cellType = CellType.ArticleInfogram

    var externalDynamicObject: ExternalDynamicObject

    init {
        externalDynamicObject = Gson().fromJson(
            documentContainerCell.value,
            ExternalDynamicObject::class.java
        )
        // The cast makes Kotlin pick the component's inject overload for CellViewModel, even when
        // the runtime object is a subclass. TableauCellViewModel then calls its own inject in its
        // init.
        DaggerContainer.connectComponent.inject(this as CellViewModel)
    }
}
