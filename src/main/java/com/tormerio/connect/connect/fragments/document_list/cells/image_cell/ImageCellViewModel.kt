/*
 * Supplies the first image of a document to an image cell and loads it through an injected
 * ImageFetching. The image is chosen once, at construction. Fetching, prefetching and sizing all
 * go through DocumentImage extension functions, and they do nothing or return 0 when the document
 * has no image.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.image_cell

import com.tormerio.connect.connect.extensions.fetch
import com.tormerio.connect.connect.extensions.getHeight
import com.tormerio.connect.connect.extensions.getWidth
import com.tormerio.connect.connect.extensions.prefetch
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.squareup.picasso.Target

import javax.inject.Inject

/**
 * View model for [CellType.WithImage]
 *
 */

open class ImageCellViewModel(document: Document) : DocumentListCellViewModel(document) {

    @Inject
    lateinit var imageFetcher: ImageFetching

    override var cellType: CellType = CellType.WithImage

    /**
     * Null when documentImages or images is null, or when the list is empty.
     */
    var docImage: DocumentImage? = document.documentImages?.images?.firstOrNull()

    /**
     * Fills imageFetcher, which fetchImage and prepareCell read; reading a lateinit property
     * before injection throws.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    open fun fetchImage(imageTarget: Target) {
        val image = docImage ?: return
        image.fetch(imageFetcher, imageTarget)
    }

    override fun prepareCell() {
        super.prepareCell()

        docImage?.prefetch(imageFetcher)
    }

    /**
     * Returns 0 when there is no image, so getHeight(300) gives 0 for a document without images.
     */
    fun getHeight(width: Int): Int {
        return docImage?.getHeight(width) ?: 0
    }

    fun getWidth(height: Int): Int {
        return docImage?.getWidth(height) ?: 0
    }
}
