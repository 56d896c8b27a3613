/*
 * Binds a document's date, source label, title and reading time into one of two cell header
 * layouts: the regular header or the alert header. Each header type has its own set of private
 * binders, and a public entry point runs them in order. The reading time is bound last, so it can
 * replace whatever an earlier step put in the readingTime view. When domain taps are enabled,
 * tapping the source label finds the matching menu entry, reports usage and opens that section.
 * Every tap subscription is added to compositeDisposable, so it lives only as long as that
 * container.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.AlertHeaderCellLayoutBinding
import com.tormerio.connect.connect.databinding.HeaderCellLayoutBinding
import com.tormerio.connect.connect.extensions.append
import com.tormerio.connect.connect.extensions.featuredIconPositionFix
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell.MySavedCellViewModel
import com.tormerio.connect.connect.fragments.BaseSectorFragment
import com.tormerio.connect.connect.fragments.menu_page.MenuViewModel
import com.tormerio.connect.connect.helpers.spans.CenteredImageSpan
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

abstract class DocumentListBaseCellView<T : ViewBinding>(context: Context, bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> T) : BaseCellView<T>(context, bindingInflater) {

    /**
     * Binds the date, domain and title first, then the reading time, which writes the readingTime
     * view last and so replaces any date the saved-document path put there.
     */
    fun bindBasicInformation(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        bindBasicInformationNoReadTime(cellViewModel, header)
        bindReadingTime(cellViewModel, header)
    }

    /**
     * This variant does not bind the reading time, so the readingTime view keeps its old value
     * unless the model is a saved document.
     */
    fun bindBasicInformationNoReadTime(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        (cellViewModel as? MySavedCellViewModel)
                ?.also {
                    bindDate(it, header)
                } ?: bindDate(cellViewModel, header)

        bindDomain(cellViewModel, header)
        bindTitle(cellViewModel, header)
    }

    // Saved documents show their date in the reading-time slot
    private fun bindDate(cellViewModel: MySavedCellViewModel, header: HeaderCellLayoutBinding) {
        header.readingTime.text = cellViewModel.dateLabel()
        header.readingTime.setTextAppearance(R.style.ReadTimeStyle)
    }

    /**
     * Non-saved models show their date in the publishDate view instead.
     */
    private fun bindDate(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        header.publishDate.text = cellViewModel.dateLabel()
    }

    private fun bindDomain(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        header.domain.text = cellViewModel.document.workbench

        // With domain clicks disabled, the label is only text and no subscription is created.
        if (cellViewModel.enabledDomainClick) {
            header.domain.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        with(MenuViewModel.menuList) {
                            if (isNotEmpty()) {
                                // If no menu entry has the document's menuItemId, the tap does
                                // nothing: no usage is reported and nothing is opened.
                                firstOrNull { element -> element.id == cellViewModel.document.menuItemId }?.let { element ->
                                    cellViewModel.onDomainTapped(element)
                                    val fragment: BaseSectorFragment =
                                            cellViewModel.sectionOpeningInteractor.getFragmentToOpen(element)
                                    cellViewModel.navigator(context).navigateTo(fragment = fragment)
                                }
                            }
                        }
                    }
                    .addTo(compositeDisposable)
        }
    }

    private fun bindTitle(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        val builder = SpannableStringBuilder()

        // If the featured drawable cannot be loaded, the title is shown without the icon.
        if (cellViewModel.document.isFeatured) {
            context.getDrawable(R.drawable.featured)?.let { drawable ->
                builder.apply {
                    featuredIconPositionFix(header.documentTitle.context)
                    // The single space is the character the image span draws over, and the two
                    // spaces after it keep the icon apart from the title.
                    append(
                        " ", CenteredImageSpan(drawable, 10)
                    )
                    append("  ")
                }
            }
        }

        builder.append(cellViewModel.document.title)
        header.documentTitle.text = builder
    }

    private fun bindReadingTime(cellViewModel: DocumentListCellViewModel, header: HeaderCellLayoutBinding) {
        header.readingTime.text = cellViewModel.readingTime()

        // Documents without full text get the "available soon" look, matching the text that
        // readingTime() gives them.
        if (cellViewModel.document.hasFullText.not()) {
            header.readingTime.setTextAppearance(R.style.AvailableSoonStyle)
        } else {
            header.readingTime.setTextAppearance(R.style.ReadTimeStyle)
        }
    }

    /**
     * bindBasicInformationNoReadTime returns Unit, and also then runs the reading-time binder
     * after it, so the order is the same as in the regular header overload.
     */
    fun bindBasicInformation(cellViewModel: DocumentListCellViewModel, header: AlertHeaderCellLayoutBinding) =
            bindBasicInformationNoReadTime(cellViewModel, header).also { bindReadingTime(cellViewModel, header) }

    private fun bindBasicInformationNoReadTime(
            cellViewModel: DocumentListCellViewModel,
            header: AlertHeaderCellLayoutBinding
    ) {
        bindDomainAndDate(cellViewModel, header)
        bindTitle(cellViewModel, header)
    }

    /**
     * The alert header has no saved-document case, so the date always goes into publishDate. The
     * tap handling matches bindDomain: taps are throttled, the menu entry is looked up by
     * menuItemId, and nothing happens if it is not found.
     */
    private fun bindDomainAndDate(cellViewModel: DocumentListCellViewModel, header: AlertHeaderCellLayoutBinding) {
        header.publishDate.text = cellViewModel.dateLabel()
        header.domain.text = cellViewModel.document.workbench

        if (cellViewModel.enabledDomainClick)
            header.domain.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        with(MenuViewModel.menuList) {
                            if (isNotEmpty())
                                firstOrNull { element -> element.id == cellViewModel.document.menuItemId }
                                        ?.let { element ->
                                            cellViewModel.onDomainTapped(element)
                                            val fragment: BaseSectorFragment =
                                                    cellViewModel.sectionOpeningInteractor.getFragmentToOpen(element)
                                            cellViewModel.navigator(context).navigateTo(fragment = fragment)
                                        }
                        }
                    }
                    .addTo(compositeDisposable)
    }

    private fun bindTitle(cellViewModel: DocumentListCellViewModel, header: AlertHeaderCellLayoutBinding) {
        val builder = SpannableStringBuilder()

        if (cellViewModel.document.isFeatured) {
            context.getDrawable(R.drawable.featured)?.also { drawable ->
                builder.apply {
                    featuredIconPositionFix(header.documentTitle.context)
                    append(
                            " ", CenteredImageSpan(drawable, 10)
                    )
                    append("  ")
                }
            }
        }

        builder.append(cellViewModel.document.title)
        header.documentTitle.text = builder
    }

    private fun bindReadingTime(cellViewModel: DocumentListCellViewModel, header: AlertHeaderCellLayoutBinding) {
        header.readingTime.text = cellViewModel.readingTime()

        if (cellViewModel.document.hasFullText.not())
            header.readingTime.setTextAppearance(R.style.AvailableSoonStyle)
        else
            header.readingTime.setTextAppearance(R.style.ReadTimeStyle)
    }

}
