/*
 * Loads the HTML for an article cell and reports the outcome to the view. The cell's value is
 * appended to Enviroment.baseUrl and handed to the injected DocumentHtmlContentProvider. getData
 * turns its success callback into a single emission followed by completion, and sets showWebView
 * or showError along the way.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell

import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.network.providers.Enviroment

import io.reactivex.Observable

import javax.inject.Inject

class ArticleWebViewCellViewModel(documentContainerCell: DocumentContainerCell): ArticleCellViewModel(documentContainerCell) {

    @Inject
    lateinit var documentHtmlContentProvider: DocumentHtmlContentProvider


    override var cellType: CellType = CellType.ArticleHtml

    var showError: VariableWithoutInit<Boolean> = VariableWithoutInit()

    var showWebView: VariableWithoutInit<Boolean> = VariableWithoutInit()

    init {
        // Fills documentHtmlContentProvider; getData would throw on the uninitialized lateinit
        // property if this injection had not run.
        DaggerContainer.connectComponent.inject(this)
    }

    private val url: String
        get() {
            val url = documentContainerCell.value
            // Joined as-is, with no separator added between the base URL and the cell value.
            return Enviroment.baseUrl + url
        }

    /**
     * The outcome reaches the UI through showError and showWebView; on a failure the returned
     * Observable emits nothing.
     */
    fun getData(): Observable<String> = Observable.create { e ->
        documentHtmlContentProvider.getContent(url, callbackError = {
            showError.value = true
            showWebView.value = false
        }, callback = {
            showWebView.value = true
            e.onNext(it)
            e.onComplete()
        })
    }
}
