/*
 * Shows an article as a list of cell view models on top of DocumentListFragment; if no view model
 * is passed, it uses an empty Document and the default section. On resume it asks cells that
 * support URL reloading to reload. When fetching fails and the document has an alternate URL that
 * LinkLauncher accepts, it opens that URL outside the app and backs out. Its bindings watch the
 * cell list, subscribe to that list's data source, report usage when cells arrive and build a
 * SelectionTextModel whose long-click event follows the article cells' click streams.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.URLReloading
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.selection_text.SelectionTextModel
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ArticleViewerListViewFragment(private val vm: ArticleCellListViewModel = ArticleCellListViewModel(Document(), Section.getDefaultSection())) :
    DocumentListFragment(vm) {

    /**
     * Holds the data source subscription and every per-cell click subscription, so clearing it on
     * a new cell list stops the previous list's cells from writing into an outdated
     * SelectionTextModel.
     */
    private val cellsDisposables = CompositeDisposable()

    // MARK: Overriding from the super
    override fun onResume() {
        super.onResume()

        // The safe cast skips cells that do not implement URLReloading, and a null or empty list
        // reloads nothing.
        viewModel.cellsViewModel.value.orEmpty().forEach { (it as? URLReloading)?.reload() }
    }

    override fun fetchingError(isInitialCall: Boolean, errorType: ErrorType) {
        // Without an alternate URL there is nothing to fall back to, so the base error handling
        // runs.
        if (viewModel.document.value!!.alternateUrl == null) {
            super.fetchingError(isInitialCall, errorType)
        } else {
            // The URL is opened externally only when LinkLauncher.isIntentSafe accepts it;
            // otherwise the base error handling runs as if there were no alternate URL.
            if (LinkLauncher.isIntentSafe(viewModel.document.value!!.alternateUrl!!, context!!)) {
                LinkLauncher.openUrlOutOfApp(viewModel.document.value!!.alternateUrl!!, context!!)

                // Once the URL has been handed to another app, the failed viewer is popped so the
                // user does not return to it.
                requireActivity().onBackPressed()
            } else {
                super.fetchingError(isInitialCall, errorType)
            }
        }
    }

    override fun setupBindings() {
        super.setupBindings()
        // setupBindings runs on every resume; DocumentListFragment.onResume removes the observer
        // of the last resume.
        viewModel.cellsViewModel.observe(this) { cellList ->
            cellsDisposables.clear()
            // If the data source or its content is null, no subscription is made for this list.
            viewModel.getViewModelCellDataSource(cellList)
                ?.content
                ?.observable
                ?.subscribe { rawCells ->

                    if (rawCells.isNotEmpty()) {
                        // Usage is reported only for non-empty emissions, once per emission of the
                        // content stream.
                        viewModel.sendConnectUsage()
                        viewModel.sendUsage(rawCells)

                        // A new model is built on each emission, and each article cell's click
                        // stream then writes only clicked events into this model's longClickEvent.
                        val model = SelectionTextModel()
                        model.content = rawCells
                        // The title comes from the first cell only when that cell is a header
                        // cell; otherwise, or if any link in the chain is null, it stays null.
                        model.title = (rawCells[0] as? ArticleHeaderCellViewModel)
                            ?.documentContainerResult
                            ?.documentDefinitionBase
                            ?.title

                        // Set up the long click events.
                        rawCells.forEach { cell ->
                            (cell as? ArticleCellViewModel)
                                ?.clickEvent
                                ?.observable
                                ?.filter { it.isClicked }
                                ?.subscribe { clickEvent ->
                                    model.longClickEvent = clickEvent
                                }
                                ?.addTo(cellsDisposables)
                        }
                    }
                }
                ?.addTo(cellsDisposables)
        }
    }

    override fun onDestroy() {
        // Cleared before the base teardown so that no cell subscription outlives the fragment.
        cellsDisposables.clear()
        super.onDestroy()
    }
}
