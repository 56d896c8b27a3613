/*
 * Parses the cell's JSON value into an ExternalDynamicObject at construction and then injects
 * dependencies, so the parsed object is ready before any method runs. Every method reads that
 * object's type string and compares it with the type of an ExternalDynamicObjectType entry.
 * getHeight turns the type, plus the height passed in, into a fixed height for the embed. The type
 * checks tell callers which players should go true fullscreen.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import com.google.gson.Gson
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.ExternalDynamicObject
import com.tormerio.connect.connect.models.document.ExternalDynamicObjectType

import javax.inject.Inject

class ArticleExternalDynamicObjectCellViewModel(documentContainerCell: DocumentContainerCell) :
    ArticleCellViewModel(documentContainerCell) {

    @Inject
    lateinit var documentHtmlContentProvider: DocumentHtmlContentProvider

    override var cellType = CellType.ArticleExternalDynamicObject

    var externalDynamicObject: ExternalDynamicObject
    var showError: VariableWithoutInit<Boolean> = VariableWithoutInit()

    init {
        // Parsing comes before injection and reads only the cell's raw value, so it does not
        // depend on anything injected.
        externalDynamicObject = Gson().fromJson(
            documentContainerCell.value,
            ExternalDynamicObject::class.java
        )
        DaggerContainer.connectComponent.inject(this)
    }

    fun getHeight(height: Int): Int {
        // Vimeo and YouTube give 800 and Tableau gives 80 whatever the input. Libsyn and Infogram
        // scale with the input, and any other type string gives 0.
        return when (externalDynamicObject.type) {
            ExternalDynamicObjectType.vimeo.type -> 800
            ExternalDynamicObjectType.youtube.type -> 800
            ExternalDynamicObjectType.tableau.type -> 80
            ExternalDynamicObjectType.libsyn.type -> {
                // The check is strictly greater: 2000 gives 320, but exactly 1800 gives 200.
                if (height > 1800) {
                    320
                } else {
                    200
                }
            }
            ExternalDynamicObjectType.infogram.type -> {
                getHeightForInfogram(height)
            }
            else -> 0
        }
    }

    /**
     * Only Vimeo and YouTube objects answer true; Infogram, Tableau, Libsyn and unknown types
     * answer false.
     */
    fun shouldOpenTrueFullscreen(): Boolean {
        return isVimeo() || isYoutube()
    }

    fun isInfogram(): Boolean {
        return externalDynamicObject.type == ExternalDynamicObjectType.infogram.type
    }

    fun isVimeo(): Boolean {
        return externalDynamicObject.type == ExternalDynamicObjectType.vimeo.type
    }

    fun isYoutube(): Boolean {
        return externalDynamicObject.type == ExternalDynamicObjectType.youtube.type
    }

    /**
     * Both limits are strict. For example, 1801 gives 900, 1800 gives 700, 1401 gives 700 and 1400
     * gives 500.
     */
    private fun getHeightForInfogram(height: Int): Int {
        return when {
            height > 1800 -> 900
            height > 1400 -> 700
            else -> 500
        }
    }
}
