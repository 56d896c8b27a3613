/*
 * Loads a carousel page's image and reports carousel scrolling as a usage event for the page's
 * document. fetchImage writes a log line first and then loads docImage with a placeholder
 * drawable. Any Throwable raised during that load is reported under the same tag instead of
 * propagating.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.fetchWithPlaceholder
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.events.CarouselScrolledEvent
import com.squareup.picasso.Target

class CarouselDocumentCellViewModel(document: Document) : ImageCellViewModel(document) {
   override fun fetchImage(imageTarget: Target) {
       crashReportingInteractor.log("trying to fetchImage for document: $document\n\nfor imageTarget: $imageTarget\n\nand for docImage: $docImage", crashLogTag)

       try {
           // With no docImage, nothing is loaded after the log line.
           docImage?.let {
               it.fetchWithPlaceholder(imageFetcher, imageTarget, ConnectApp.context.getDrawable(R.drawable.placeholder))
           }
       }
       catch (exception: Throwable) {
           crashReportingInteractor.report(exception, crashLogTag)
       }
   }

    fun sendScrollUsage() {
        CarouselScrolledEvent()
                .withParentDocument(document)
                .report()
    }

    companion object {
        /**
         * Shared by the log and report calls so that both entries carry one tag.
         */
        const val crashLogTag = "CarouselDocumentCellViewModel.fetchImage"
    }
}
