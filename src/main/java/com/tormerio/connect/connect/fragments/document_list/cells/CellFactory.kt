/*
 * Turns type codes into the matching cell views and cell view models for document lists, article
 * pages and pitchcards. The view lookups switch directly on the CellType or PitchcardCellType
 * enum. The view-model lookups first resolve a raw type string from a model to an enum entry by
 * comparing it with each entry's value. When that resolution throws, the error is passed to
 * crashReportingInteractor and a fallback is used instead. A list or page thus asks for a view
 * model from the data and a view from the type, and the factory keeps no per-call state between
 * these requests.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCell
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.InfogramCell
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.InfogramCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.TableauCell
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.TableauCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.alert_footer_cell.SecurityAlertFooterCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.alert_footer_cell.SecurityAlertFooterCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.author_cell.ArticleAuthorCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.author_cell.ArticleAuthorCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.default_cell.ArticleDefaultCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.default_cell.ArticleDefaultCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.feedback_cell.ArticleFeedbackCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.feedback_cell.ArticleFeedbackCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.image.ArticleImageCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.image.ArticleImageCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.inline_table_cell.ArticleInlineTableCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.inline_table_cell.ArticleInlineTableCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.link_cell.ArticleLinkCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.link_cell.ArticleLinkCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.paragraph_cell.ArticleParagraphCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.paragraph_cell.ArticleParagraphCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.tablelink_cell.ArticleTableLinkCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.tablelink_cell.ArticleTableLinkCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.video.ArticleVideoCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.video.ArticleVideoCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.ArticleWebViewCellView
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.ArticleWebViewCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.alert_cell.ResearchAndAnalysisCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.alert_cell.SecurityAlertCellView
import com.tormerio.connect.connect.fragments.document_list.cells.alert_cell.SecurityAlertCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentCellView
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell.CarouselCellView
import com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell.CarouselCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices.CostAndPricesCellView
import com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices.CostAndPricesCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellView
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.VideoCellView
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.VideoCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventCell
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedCellView
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellView
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.summary_cell.SummaryCellView
import com.tormerio.connect.connect.fragments.document_list.cells.summary_cell.SummaryCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell.PitchcardBreadcrumbsCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell.PitchcardBreadcrumbsCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.hooks_cell.PitchcardHooksCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.hooks_cell.PitchcardHooksCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.owner.PitchcardOwnerCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.owner.PitchcardOwnerCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.pitch_cell.PitchCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.pitch_cell.PitchCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.price_cell.PitchcardPriceCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.price_cell.PitchcardPriceCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.questions_cell.PitchcardQuestionsCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.questions_cell.PitchcardQuestionsCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell.PitchcardTargetsCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell.PitchcardTargetsCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.title_cell.PitchcardTitleCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.title_cell.PitchcardTitleCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.usp_cell.PitchcardUspCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.usp_cell.PitchcardUspCellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.TerroristTargetsCell
import com.tormerio.connect.connect.fragments.risk_tool.TerroristTargetsCellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.cells.intelligence_map_events_cell.IntelligenceMapEventCell
import com.tormerio.connect.connect.fragments.risk_tool.cells.security_map_alerts_cell.ResearchAndAnalysisMapAlertCell
import com.tormerio.connect.connect.fragments.risk_tool.cells.terrorist_map_targets_cell.TerroristMapTargetsCell
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.DocumentContainerResult
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

/**
 * Being a Kotlin object, a single instance and its two fields are shared by every caller in the
 * process.
 */
object CellFactory {

    /**
     * As a public var, any caller can swap this instance, and every later failed type lookup in
     * the three view-model methods reports to whatever instance is current at that moment.
     */
    var crashReportingInteractor: CrashReportingInteractor = CrashReportingInteractor()
    var dateHelper = DateHelper()

    /**
     * Builds a fresh view for the given type on every call, with no caching or reuse. The when is
     * an expression without an else branch, so the compiler requires a branch for every CellType
     * entry; adding an entry to the enum breaks the build until a view is mapped here. Several
     * types share one view class, so a caller cannot recover the requested type from the returned
     * view's class alone.
     */
    fun getCell(forType: CellType, context: Context): BaseCellView<out ViewBinding> {
        return when (forType) {
            CellType.Simple -> SimpleCellView(context)
            CellType.WithImage -> ImageCellView(context)
            CellType.WithSummary -> SummaryCellView(context)
            CellType.WithAttachments -> AttachmentCellView(context)
            CellType.GroupCarousel -> CarouselCellView(context)
            CellType.ArticleParagraph -> ArticleParagraphCellView(context)
            CellType.ArticleHeader -> ArticleHeaderCellView(context)
            CellType.ArticleDefault -> ArticleDefaultCellView(context)
            // Both table kinds render through the same inline-table view, matching
            // getArticleViewModelCell, which gives both the same inline-table view model.
            CellType.ArticleInlineTable, CellType.ArticleSpecialTable -> ArticleInlineTableCellView(context)
            CellType.ArticleLink -> ArticleLinkCellView(context)
            CellType.ArticleHtml -> ArticleWebViewCellView(context)
            CellType.ArticleTableLink -> ArticleTableLinkCellView(context)
            CellType.ArticleImage -> ArticleImageCellView(context)
            CellType.ArticleVideo -> ArticleVideoCellView(context)
            CellType.ArticleAuthor -> ArticleAuthorCellView(context)
            CellType.IntelligenceEvent -> IntelligenceEventCell(context)
            CellType.TerroristTarget -> TerroristTargetsCell(context)
            CellType.CostAndPrices -> CostAndPricesCellView(context)
            CellType.WithVideo -> VideoCellView(context)
            CellType.SecurityAlertFooter -> SecurityAlertFooterCellView(context)
            CellType.ResearchAndAnalysis  -> ResearchAndAnalysisMapAlertCell(context)
            CellType.ResearchAndAnalysisMapAlert -> ResearchAndAnalysisMapAlertCell(context)
            CellType.SecurityAlert -> SecurityAlertCellView(context)
            CellType.IntelligenceMapEvent -> IntelligenceMapEventCell(context)
            CellType.TerroristMapTarget -> TerroristMapTargetsCell(context)
            CellType.ArticleExternalDynamicObject -> ArticleExternalDynamicObjectCell(context)
            CellType.ArticleTableau -> TableauCell(context)
            CellType.ArticleInfogram -> InfogramCell(context)
            CellType.ArticleFeedback -> ArticleFeedbackCellView(context)
            CellType.MySaved -> MySavedCellView(context)
        }
    }

    /**
     * Pitchcard counterpart of the method above, with the same exhaustiveness rule: every
     * PitchcardCellType entry needs a branch here, and each call returns a new view.
     */
    fun getCell(forType: PitchcardCellType, context: Context): PitchcardBaseCellView<out ViewBinding> {
        return when (forType) {
            PitchcardCellType.Pitch -> PitchCellView(context)
            PitchcardCellType.Title -> PitchcardTitleCellView(context)
            PitchcardCellType.Hooks -> PitchcardHooksCellView(context)
            PitchcardCellType.Questions -> PitchcardQuestionsCellView(context)
            PitchcardCellType.Usp -> PitchcardUspCellView(context)
            PitchcardCellType.Targets -> PitchcardTargetsCellView(context)
            PitchcardCellType.Price -> PitchcardPriceCellView(context)
            PitchcardCellType.Breadcrumbs -> PitchcardBreadcrumbsCellView(context)
            PitchcardCellType.Email -> PitchcardEmailCellView(context)
            PitchcardCellType.Owner -> PitchcardOwnerCellView(context)
        }
    }

    /**
     * Chooses a list-row view model from document.type. Resolution scans CellType.values() in
     * declaration order, so if two entries ever shared a value, the earlier one would win.
     */
    fun getDocumentListViewModelCell(document: Document): DocumentListCellViewModel {
        return when (
            try {
                // A null type makes !! throw NullPointerException, and a string matching no entry
                // makes first() throw NoSuchElementException. Both are caught below, reported, and
                // resolved to Simple, so the caller always receives a view model. For example, a
                // type such as "unknown" ends up as SimpleCellViewModel.
                CellType.values().filter { it.value == document.type!! }.first()
            } catch (e: Exception) {
                crashReportingInteractor.report(e)
                CellType.Simple
            }
        ) {
            // ArticleFeedback is grouped with Simple here, so a document of that type appears in
            // lists as a plain simple row.
            CellType.Simple, CellType.ArticleFeedback -> SimpleCellViewModel(document)
            CellType.WithImage -> ImageCellViewModel(document)
            CellType.WithSummary -> SummaryCellViewModel(document)
            CellType.WithAttachments -> AttachmentCellViewModel(document)
            CellType.GroupCarousel -> CarouselCellViewModel(document)
            CellType.ResearchAndAnalysis -> ResearchAndAnalysisCellViewModel(document)
            CellType.SecurityAlert -> SecurityAlertCellViewModel(document)
            CellType.TerroristTarget -> TerroristTargetsCellViewModel(document)
            CellType.CostAndPrices -> CostAndPricesCellViewModel(document)
            CellType.WithVideo -> VideoCellViewModel(document)
            else -> SimpleCellViewModel(document)
        }
    }

    /**
     * Always returns MySavedCellViewModel, whatever the document's type. No type lookup or crash
     * report happens on this path.
     */
    fun getMySavedListCellViewModel(document: Document): DocumentListCellViewModel {
        return MySavedCellViewModel(document)
    }

    /**
     * Passes its arguments straight to the header view model. The document supplier is handed over
     * uncalled, so when it is invoked is up to ArticleHeaderCellViewModel.
     */
    fun getArticleHeaderViewModelCell(documentContainerResult: DocumentContainerResult, isAnyCell: Boolean, documentFromDocumentList: () -> Document): ArticleHeaderCellViewModel {
        return ArticleHeaderCellViewModel(documentContainerResult, isAnyCell, documentFromDocumentList)
    }

    /**
     * Chooses the view model for one block of an article. documentContainerCells reaches only the
     * image view model and defaults to an empty array. workbench reaches only the link view model.
     * Every other type ignores both, so they may be left at the default or passed with any value
     * when the cell is not an image or a link.
     */
    fun getArticleViewModelCell(documentContainerCell: DocumentContainerCell, documentContainerCells: Array<DocumentContainerCell> = arrayOf(), workbench: String): ArticleCellViewModel {
        return when (
            try {
                // Same failure rule as the document list: a null or unmatched type is reported and
                // treated as ArticleDefault. The article therefore still shows the block with the
                // default view model rather than dropping it.
                CellType.values().first { it.value == documentContainerCell.type!! }
            } catch (e: Exception) {
                crashReportingInteractor.report(e)
                CellType.ArticleDefault
            }
        ) {
            CellType.ArticleParagraph -> ArticleParagraphCellViewModel(documentContainerCell)
            // The header type gets the default view model here. The dedicated header view model is
            // created only through getArticleHeaderViewModelCell.
            CellType.ArticleHeader, CellType.ArticleDefault -> ArticleDefaultCellViewModel(documentContainerCell)
            CellType.ArticleInlineTable -> ArticleInlineTableCellViewModel(documentContainerCell)
            // The special-table type reuses the inline-table view model, the same pairing getCell
            // uses for views.
            CellType.ArticleSpecialTable -> ArticleInlineTableCellViewModel(documentContainerCell)
            CellType.ArticleLink -> ArticleLinkCellViewModel(documentContainerCell, workbench)
            CellType.ArticleHtml -> ArticleWebViewCellViewModel(documentContainerCell)
            CellType.ArticleTableLink -> ArticleTableLinkCellViewModel(documentContainerCell)
            // The image view model is the only one given the whole cell array as well as its own
            // cell.
            CellType.ArticleImage -> ArticleImageCellViewModel(documentContainerCell, documentContainerCells)
            CellType.ArticleVideo -> ArticleVideoCellViewModel(documentContainerCell)
            CellType.ArticleAuthor -> ArticleAuthorCellViewModel(documentContainerCell)
            CellType.ArticleExternalDynamicObject -> ArticleExternalDynamicObjectCellViewModel(documentContainerCell)
            CellType.ArticleTableau -> TableauCellViewModel(documentContainerCell)
            CellType.ArticleInfogram -> InfogramCellViewModel(documentContainerCell)
            CellType.ArticleFeedback -> ArticleFeedbackCellViewModel(documentContainerCell)
            CellType.SecurityAlertFooter -> SecurityAlertFooterCellViewModel(documentContainerCell)
            else -> ArticleDefaultCellViewModel(documentContainerCell)
        }
    }

    /**
     * Unlike the two methods above, this one returns null when the type is missing or unknown, so
     * callers must handle a null result. cardTitle is used only by the email cell.
     */
    fun getPitchcardListViewModel(cell: PitchbookCell, cardTitle: String): PitchcardCellViewModel? {
        return when (
            try {
                // The !! on a null type or an unmatched string throws, and both are reported
                // below. Either way the subject of the when becomes null.
                PitchcardCellType.values().first { it.value == cell.type!!}
            }
            catch ( e : Exception) {
                crashReportingInteractor.report(e)
                null
            }
        ) {
            PitchcardCellType.Pitch -> PitchCellViewModel(cell)
            PitchcardCellType.Title -> PitchcardTitleCellViewModel(cell)
            PitchcardCellType.Hooks -> PitchcardHooksCellViewModel(cell)
            PitchcardCellType.Questions -> PitchcardQuestionsCellViewModel(cell)
            PitchcardCellType.Usp -> PitchcardUspCellViewModel(cell)
            PitchcardCellType.Targets -> PitchcardTargetsCellViewModel(cell)
            PitchcardCellType.Price -> PitchcardPriceCellViewModel(cell)
            PitchcardCellType.Breadcrumbs -> PitchcardBreadcrumbsCellViewModel(cell)
            // Email is the only pitchcard view model that also receives the card's title. Every
            // other type receives the cell alone.
            PitchcardCellType.Email -> PitchcardEmailCellViewModel(cell, cardTitle)
            PitchcardCellType.Owner -> PitchcardOwnerCellViewModel(cell)
            else -> null
        }
    }
}
