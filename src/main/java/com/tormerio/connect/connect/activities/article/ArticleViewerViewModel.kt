/*
 * Holds the document shown in the article viewer and sends an open-document usage event, built
 * from openDocumentEventData, each time the document observable emits. A document arrives from the
 * constructor, from onLoadDocument, or from getDocumentWithFullData, which asks
 * DocumentContainerProvider for the full document and its cells. In every path, the event data is
 * updated before the document is assigned.
 */
package com.tormerio.connect.connect.activities.article

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellViewModelDataSourceFactory
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.providers.DocumentContainerProvider
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ArticleViewerViewModel(
    initDocument: Document?,
    var openDocumentEventData: OpenDocumentEvent.Data,
    val section: Section): ViewModel() {

    @Inject lateinit var documentContainerProvider: DocumentContainerProvider

    var factory: ArticleCellViewModelDataSourceFactory? = null

    var document = VariableWithoutInit<Document>()

    private val compositeDisposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
        if (initDocument != null) {
            document.value = initDocument
        }
        bindToDocument()
    }

    fun onLoadDocument(document: Document, openDocumentEventData: OpenDocumentEvent.Data) {
        // The event data is replaced before the document, so a report triggered by the new
        // document carries the matching data.
        this.openDocumentEventData = openDocumentEventData
        this.document.value = document
    }

    fun getDocumentWithFullData(document: Document) {
        documentContainerProvider.getDocumentContainer(
            {document},
            {this.document.value = document},
            { _, doc, cells ->
                val fullDocument = Document.documentFromDocumentBase(doc)
                // Keeps the old screen type and section but swaps in the full document, before
                // document.value is assigned, so the usage report sees it.
                openDocumentEventData = OpenDocumentEvent.Data(openDocumentEventData.screenType, fullDocument, openDocumentEventData.section)
                // The factory always uses the default section, not this view model's section.
                factory = ArticleCellViewModelDataSourceFactory(
                    {fullDocument},
                    {Section.getDefaultSection()}
                    )
                factory?.setOtherParameters(0, listOf(), cells, false,null)
                this.document.value = fullDocument
            })
    }

    private fun bindToDocument() {
        // Every emission, including a repeat of the same document, sends one usage event.
        document.observable
            .subscribe{
                sendOpenDocumentUsage()
            }.addTo(compositeDisposable)
    }

    private fun sendOpenDocumentUsage() {
        // Reads openDocumentEventData at report time, so it reflects the most recent assignment.
        OpenDocumentEvent().withScreen(openDocumentEventData).report()
    }
}
