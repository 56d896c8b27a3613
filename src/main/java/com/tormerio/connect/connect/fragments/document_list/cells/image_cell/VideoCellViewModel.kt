/*
 * View model for a document cell that shows a video: it takes the first video's thumbnail as its
 * image, or an empty DocumentImage when there are no videos. Dependency injection happens in the
 * constructor, so imageFetcher is ready before prepareCell prefetches the image or fetchImage
 * loads it into a Picasso target with a video placeholder.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.image_cell

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.fetchWithPlaceholder
import com.tormerio.connect.connect.extensions.prefetch
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.squareup.picasso.Target
import javax.inject.Inject

open class VideoCellViewModel(document: Document) : DocumentListCellViewModel(document) {

  override var cellType: CellType = CellType.WithVideo

  @Inject
  lateinit var imageFetcher: ImageFetching

  init {
    // Init blocks and property initializers run in declaration order, so this injects imageFetcher
    // during construction; fetchImage and prepareCell read that lateinit field and would throw
    // without it.
    injectDependencies()
  }

  // Thumbnail of the first video, or an empty image when the document has no videos
  var docImage: DocumentImage? =
    if (!document.videoDefinitions.isNullOrEmpty()) document.videoDefinitions!!.first().thumbnailImage
    else DocumentImage()

  open fun fetchImage(imageTarget: Target) {

    // Nothing is loaded, and the target gets no call, when docImage is null, such as when the
    // first video's thumbnailImage is null.
    docImage?.let {
      it.fetchWithPlaceholder(imageFetcher, imageTarget, drawable = ConnectApp.context.getDrawable(
        R.drawable.video_placeholder))
    }
  }

  /**
   * True only when both docImage and its url are non-null and the url is empty; a null image or a
   * null url gives false.
   */
  fun isImageEmpty(): Boolean = docImage?.url?.isEmpty() == true

  private fun injectDependencies() {
    DaggerContainer.connectComponent.inject(this)
  }

  override fun prepareCell() {
    super.prepareCell()
    // Runs after the base preparation and is skipped when docImage is null.
    docImage?.let { it.prefetch(imageFetcher) }

  }
}
