/*
 * Renders an article's header cell: it fills the title, sector and date, then shows or hides
 * optional panels based on the document data held by the cell's view model. These panels are
 * attachments, table of contents, the My Connect toggle, the voice reader, security-alert details
 * and a publication-archive shortcut. bind casts the generic view model once and then runs each
 * setup step in turn. Each step subscribes to clicks or view-model streams and adds the
 * subscription to the inherited compositeDisposable. The Context extension near the end passes the
 * shown document's source id to the voice reader whenever one is active.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.activities.login.fade
import com.tormerio.connect.connect.databinding.ArticleHeaderCellBinding
import com.tormerio.connect.connect.extensions.getLocation
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.showErrorMessageToast
import com.tormerio.connect.connect.extensions.resizeAnimation
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentPagerAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedItemType
import com.tormerio.connect.connect.fragments.table_of_contents.TableOfContentsFragment
import com.tormerio.connect.connect.fragments.table_of_contents.TableOfContentsViewModel
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderManager
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.map.MapLocation
import com.tormerio.connect.connect.models.section.Section
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * CheckResult is suppressed because the Rx chains in this class end in addTo rather than keeping
 * the returned Disposable.
 */
@SuppressLint("CheckResult")
class ArticleHeaderCellView(context: Context) : BaseCellView<ArticleHeaderCellBinding>(context, ArticleHeaderCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // Any view model other than ArticleHeaderCellViewModel fails this cast with a
        // ClassCastException.
        val cellVM = cellViewModel as ArticleHeaderCellViewModel

        cellVM.saveSelectedToRecent()
        childViewBinding.articleViewerTitleInHeader.text = cellVM.title
        childViewBinding.articleViewerSector.text = cellVM.sector
        childViewBinding.articleViewerPublishedDate.text = cellVM.publishedDate

        setCellDividerInvisible()
        setupAttachmentView(cellVM)
        setupTableOfContentView(cellVM)
        setupMyConnectToggleButton()
        setupVoiceReader(cellVM)
        setupRtsaData(cellVM)
        setupPublicationArchiveButton(cellVM)
    }

    private fun setupMyConnectToggleButton() {
        // Unlike the other setup steps, this reads the model from viewModelCell rather than taking
        // it as a parameter.
        val cellVM = viewModelCell.value as ArticleHeaderCellViewModel

        // The checkmark follows the isInMyConnect stream, so it changes only when that stream
        // emits, never directly from the click below.
        childViewBinding.myConnectCheckmark.fade(context, cellVM.isInMyConnect.observable)
                .addTo(compositeDisposable)

        // Error messages emitted by the view model, such as a failed toggle, surface as toasts.
        cellVM.toastErrorMessage.subscribe { message -> context.showErrorMessageToast(message) }
                .addTo(compositeDisposable)

        // Click listener for the My Connect bookmark button
        childViewBinding.articleViewerBookmarkMyConnect.setOnClickListener {
            cellVM.toggleMyConnect()
        }
    }

    private fun setupVoiceReader(cellViewModel: ArticleHeaderCellViewModel) {
        val currentSourceId = cellViewModel.documentContainerResult.documentDefinitionBase.sourceId

        // An empty textToVoiceReader list hides the speak icon, so a document with nothing to read
        // offers no reader.
        childViewBinding.articleViewerSpeakIcon.visibility = if (cellViewModel.documentContainerResult.voiceReaderData.textToVoiceReader.size == 0) {
            View.GONE
        } else View.VISIBLE

        // throttleFirst lets only the first tap in each one-second window through; taps at 0.0 s
        // and 0.4 s open the reader once.
        childViewBinding.articleViewerSpeakIcon
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Without overlay permission, the tap only requests it and opens nothing, so
                    // the user has to tap again after granting it.
                    if (Settings.canDrawOverlays(context)) {
                        val voiceReader = VoiceReaderManager.getVoiceReader(context)

                        context.setupVoiceReaderCurrentSourceId(currentSourceId)
                        // A reader already showing another document is closed first; for the same
                        // document it is reopened without closing.
                        if (voiceReader != null && voiceReader.isDifferentDocument(cellViewModel.documentContainerResult.documentDefinitionBase)) {
                            voiceReader.closeVoiceReader()
                        }
                        // If getVoiceReader returned null, nothing opens.
                        voiceReader?.openVoiceReader(cellViewModel.documentDefinitionBase.title, cellViewModel.documentContainerResult.voiceReaderData, cellViewModel.documentContainerResult.documentDefinitionBase)
                    } else {
                        VoiceReaderManager.getPermission(context)
                    }
                }.addTo(compositeDisposable)

        // The id is also set at bind time, so an active reader tracks the document currently on
        // screen even without a tap.
        context.setupVoiceReaderCurrentSourceId(currentSourceId)
    }

    private fun setupRtsaData(cellViewModel: ArticleHeaderCellViewModel) {
        val documentDefinitionBase = cellViewModel.documentContainerResult.documentDefinitionBase

        // The alert panel appears only for documentType "SecurityAlert" with non-null locations;
        // every other document hides it.
        if (documentDefinitionBase.documentType == "SecurityAlert" && documentDefinitionBase.locations != null) {
            childViewBinding.rtsaSupplementaryInformation.visibility = View.VISIBLE

            childViewBinding.rtsaCriticalityText.text = documentDefinitionBase.alertCriticality

            // The comparison is case-sensitive: "Critical" gets critical styling, but "critical"
            // or any unknown value falls through to warning styling.
            if (documentDefinitionBase.alertCriticality.equals("Informational")) {
                childViewBinding.rtsaCriticalityIcon.setImageResource(R.drawable.security_alert_info)
                childViewBinding.rtsaCriticalityText.setTextColor(ContextCompat.getColor(context, R.color.rtsa_informational))
            } else if (documentDefinitionBase.alertCriticality.equals("Critical")) {
                childViewBinding.rtsaCriticalityIcon.setImageResource(R.drawable.security_alert_critical)
                childViewBinding.rtsaCriticalityText.setTextColor(ContextCompat.getColor(context, R.color.rtsa_critical))
            } else {
                childViewBinding.rtsaCriticalityIcon.setImageResource(R.drawable.security_alert_warning)
                childViewBinding.rtsaCriticalityText.setTextColor(ContextCompat.getColor(context, R.color.rtsa_warning))
            }

            childViewBinding.rtsaGeography.text = cellViewModel.prepareCities()
            childViewBinding.rtsaLocation.text = cellViewModel.prepareLocation()
            childViewBinding.rtsaDate.text = cellViewModel.prepareDate()
            // alertCategories must be non-null for alerts; the list is joined with ", ", so
            // ["Crime", "Health"] shows "Crime, Health".
            childViewBinding.rtsaCategory.text = cellViewModel.documentDefinitionBase.alertCategories!!.joinToString(separator = ", ")

            checkIfTargetHasLocation(cellViewModel)

        } else childViewBinding.rtsaSupplementaryInformation.visibility = View.GONE
    }

    private fun setupPublicationArchiveButton(cellViewModel: ArticleHeaderCellViewModel) {
        // itemType is used as an ordinal index into MySavedItemType, so a value outside its range
        // throws.
        if (MySavedItemType.values()[cellViewModel.documentDefinitionBase.itemType] == MySavedItemType.PublicationArchive) {
            childViewBinding.articleViewerPublicationArchiveIconBackground.visibility = View.VISIBLE
            childViewBinding.articleViewerPublicationArchiveIcon.setColorFilter(ContextCompat.getColor(context, R.color.article_viewer_publication_archive_icon))

            childViewBinding.articleViewerPublicationArchiveIconBackground.setOnClickListener {
                // publicationValue must be non-null by the time the archive icon is tapped.
                val section = Section.getPublicationSection(cellViewModel.documentDefinitionBase.publicationValue!!)

                var sectorFragment: SectorFragment = SectorFragment(section);
                // The toolbar search text is cleared without submitting (false) before the sector
                // screen is pushed.
                navigator().findViewById<SearchView>(R.id.toolbar_search_input).setQuery("", false)
                navigator().navigateTo(sectorFragment)
            }
        }
    }

    /**
     * The map button is shown only when the location string is non-empty and getLocation parses
     * it; otherwise rtsaMap's visibility is left as is.
     */
    private fun checkIfTargetHasLocation(viewModelCell: ArticleHeaderCellViewModel) {
        if (viewModelCell.documentDefinitionBase.location.isNotEmpty()) {
            val location: MapLocation? = viewModelCell.documentDefinitionBase.location.getLocation()

            if (location != null) {
                childViewBinding.rtsaMap.visibility = View.VISIBLE
                subscribeOnLocationClick(viewModelCell, location, Document.documentFromDocumentBase(viewModelCell.documentDefinitionBase))
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeOnLocationClick(viewModelCell: ArticleHeaderCellViewModel, location: MapLocation, document: Document) {
        // Uses the same one-second throttle as the speak icon; the view model is notified before
        // the map opens with the document built from its base.
        childViewBinding.rtsaMap
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    viewModelCell.onRtsaButtonClick()
                    LinkLauncher.openMapAtLocation(location, EventType.ResearchAndAnalysis, document, context)
                }
                .addTo(compositeDisposable)
    }

    private fun setupAttachmentView(cellViewModel: ArticleHeaderCellViewModel) {
        // Null attachments or an empty list skip the whole panel, leaving attachmentView as the
        // layout set it.
        val attachmentsList = cellViewModel.documentFromDocumentList().attachments?.allAttachments()

        if (!attachmentsList.isNullOrEmpty()) {
            // The badge shows the attachment count, e.g. "3" for three attachments.
            childViewBinding.attachmentBadge.text = attachmentsList.size.toString()
            childViewBinding.attachmentView.visibility = View.VISIBLE

            // When isAnyCell is false, the panel is sized to attachment_panel_height straight away
            // on bind.
            if (!cellViewModel.isAnyCell) {
                childViewBinding.resizeAnimation(context.resources.getDimension(R.dimen.attachment_panel_height).toInt(), 0)
            }

            childViewBinding.attachmentView.setOnClickListener {
                // This toggles the panel: if attachmentHeader is GONE it resizes to
                // attachment_panel_height, otherwise to 0.
                childViewBinding.resizeAnimation(if (childViewBinding.attachmentHeader.visibility == View.GONE) context.resources.getDimension(R.dimen.attachment_panel_height).toInt() else 0, 350)
            }

            val workbenchLink = cellViewModel.documentContainerResult.documentDefinitionBase.workbench
            val adapter = AttachmentPagerAdapter(context, attachmentsList, workbenchLink)
            childViewBinding.attachmentRecyclerView.adapter = adapter

            // Side padding combined with clipToPadding = false lets neighbouring attachment pages
            // show at the edges, and pageMargin adds a gap between pages.
            val padding = context.resources.getDimension(R.dimen.article_viewer_attachment_padding).toInt()

            childViewBinding.attachmentRecyclerView.setPadding(padding, 0, padding, 0)
            childViewBinding.attachmentRecyclerView.clipToPadding = false
            childViewBinding.attachmentRecyclerView.pageMargin = context.resources.getDimension(R.dimen.article_viewer_attachment_page_margin).toInt()
        }
    }

    private fun setupTableOfContentView(cellViewModel: ArticleHeaderCellViewModel) {
        // The safe calls treat a missing result, contents or item list the same as an empty one,
        // and in that case no icon is shown.
        if (cellViewModel.documentContainerResult?.tableOfContents?.items?.isNotEmpty() == true) {
            childViewBinding.articleViewerTocIcon.visibility = View.VISIBLE
            // There is no throttle here; openTableOfContentDialog's tag check stops repeated taps
            // from stacking dialogs.
            childViewBinding.articleViewerTocIcon.clicks()
                    .subscribe {
                        openTableOfContentDialog(cellViewModel)
                    }
                    .addTo(compositeDisposable)

            // When isAnyCell is false, the table of contents opens automatically as soon as the
            // cell binds.
            if (!cellViewModel.isAnyCell) {
                openTableOfContentDialog(cellViewModel)
            }
        }
    }

    private fun openTableOfContentDialog(cellViewModel: ArticleHeaderCellViewModel) {
        // The context must be an ArticleViewer; if a dialog tagged "tableOfContentsDialog" is
        // already attached, the call does nothing.
        if ((context as ArticleViewer).supportFragmentManager.findFragmentByTag("tableOfContentsDialog") != null) return

        TableOfContentsFragment().apply {
            this.viewModel = TableOfContentsViewModel(cellViewModel.documentContainerResult?.tableOfContents)
            show((this@ArticleHeaderCellView.context as ArticleViewer).supportFragmentManager, "tableOfContentsDialog")
        }
    }
}

/**
 * The id is forwarded only while VoiceReaderManager reports an active reader, and a null reader
 * from getVoiceReader is skipped.
 */
fun Context.setupVoiceReaderCurrentSourceId(sourceId: String) {
    if (VoiceReaderManager.isVoiceReader()) {
        VoiceReaderManager.getVoiceReader(this)?.setupCurrentDocumentId(sourceId)
    }
}

/**
 * true maps to VISIBLE and false to GONE, so hidden views take no layout space.
 */
private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
