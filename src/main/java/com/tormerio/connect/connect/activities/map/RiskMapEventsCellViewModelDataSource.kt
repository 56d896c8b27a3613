/*
 * Serves an already-fetched list of documents to the paging library as a single page, wrapping
 * each document in a prepared cell that carries the current section. If the first document is a
 * TerroristTarget, the list is ordered by score; otherwise it is ordered by published date.
 * loadBefore and loadAfter do nothing.
 */
package com.tormerio.connect.connect.activities.map

import androidx.paging.PageKeyedDataSource
import com.tormerio.connect.connect.fragments.document_list.ListCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import java.text.SimpleDateFormat

class RiskMapEventsCellViewModelDataSource(
    var documents: List<Document>,
    var currentSection: () -> Section?
) : ListCellViewModelDataSource() {

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Long>,
        callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>
    ) {

        // An empty list falls through to the date ordering, which leaves it empty.
        if(documents.firstOrNull()?.documentType == "TerroristTarget"){
            // Only the first document's type picks the ordering. Scores are parsed as numbers, so
            // "7" comes before "3.5".
            documents = documents.sortedByDescending { it.score.toDouble() }
        } else {
            // A date not in yyyy-MM-dd form throws ParseException, which stops the load.
            documents = documents.sortedByDescending { SimpleDateFormat("yyyy-MM-dd").parse(it.publishedDate) }
        }

        val entities = documents.map { CellFactory.getDocumentListViewModelCell(it) }
        entities.forEach {
            it.prepareCell()
            // The section lookup is called once per cell at load time, so every cell gets the
            // section current at that moment.
            it.section =  currentSection.invoke()
        }

        // These flags are set before results are delivered, so observers see the request as
        // finished by the time the cells arrive.
        requestEnded.value = true
        initialCall.value = true
        initialCall.value = true

        // Both page keys are 0, but loadBefore and loadAfter never call back, so this single list
        // is all the paging library ever receives.
        callback.onResult(entities, 0, 0)

        // True when there are no documents to show.
        emptyData.value = entities.isEmpty()
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Long>,
        callback: PageKeyedDataSource.LoadCallback<Long, CellViewModel>
    ) {

    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Long>,
        callback: PageKeyedDataSource.LoadCallback<Long, CellViewModel>
    ) {

    }
}
