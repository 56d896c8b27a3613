/*
 * Model for one image cell in an article. At construction it injects dependencies and parses the
 * cell's JSON value into a `DocumentImage`. That image drives prefetching, loading into a view's
 * target and size calculation. On a tap it gathers every image cell of the article into a JSON
 * array, checks that array, and either opens `ImageViewer` at this image's index or logs and
 * reports the attempt.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import com.google.gson.Gson
import com.tormerio.connect.connect.activities.imageViewer.ImageViewer
import com.tormerio.connect.connect.extensions.fetch
import com.tormerio.connect.connect.extensions.getHeight
import com.tormerio.connect.connect.extensions.getWidth
import com.tormerio.connect.connect.extensions.prefetch
import com.tormerio.connect.connect.extensions.safeFromJson
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.models.document.getNonSearchableContentIfNeeded
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.tormerio.connect.connect.usage.events.OpenImageViewerEvent
import com.squareup.picasso.Target
import javax.inject.Inject

/**
 * The article's full cell list, scanned on each tap to collect the sibling images.
 */
class ArticleImageCellViewModel(
    documentContainerCell: DocumentContainerCell,
    var documentContainerCells: Array<DocumentContainerCell>
 ) : ArticleCellViewModel(documentContainerCell) {

    /**
     * Null when the cell has no value or its JSON does not parse. In that case the sizes are 0 and
     * prefetch or fetch do nothing.
     */
    var docImage: DocumentImage? = null
    @Inject lateinit var imageFetcher: ImageFetching

    override var cellType: CellType = CellType.ArticleImage

    init {
        // Injection runs first so `imageFetcher` is set before any parsing or fetching.
        DaggerContainer.connectComponent.inject(this)
        tryToSetDocImage()
    }

    override fun prepareCell() {
        super.prepareCell()
        docImage?.prefetch(imageFetcher)
    }

    fun getHeight(width: Int) : Int {
        return docImage?.getHeight(width = width) ?: 0
    }

    fun getWidth(height: Int) : Int {
        return docImage?.getWidth(height = height) ?: 0
    }

    override fun onClick(context: Context, callback: (() -> Unit)?) {
        super.onClick(context, callback)
        tryToOpenImageViewer(context)
    }

    fun fetchImage(imageTarget: Target) {
        docImage?.fetch(imageFetcher, imageTarget)
    }

    fun tryToSetDocImage() {
        // `docImage` is replaced only when parsing succeeds, so a failed parse keeps any earlier
        // value.
        documentContainerCell.value?.let {
            Gson()
                .safeFromJson(it, DocumentImage::class.java, crashReportingInteractor)
                ?.let { image -> docImage = image.getNonSearchableContentIfNeeded() }
        }
    }

    private fun tryToOpenImageViewer(context: Context) {
        val documentImagesJson = getDocumentImagesString()
        // The viewer opens only when the serialized list parses back and every entry has a
        // non-blank url.
        if (canOpenImageViewer(documentImagesJson)) {
            sendOpenImageUsage()
            openImageViewer(context, documentImagesJson)
        } else {
            crashReportingInteractor.log(
                "Tried to open ImageViewer for documentImagesJson: $documentImagesJson",
                crashLogTag
            )
            // A new `Exception` is reported so the log entry above comes with a stack trace.
            crashReportingInteractor.report(Exception(), crashLogTag)
        }
    }

    private fun openImageViewer(context: Context, json: String) {
        val bundle = Bundle().apply {
            putString("documentImageList", json)
            // The index refers to the filtered and parsed list from `getAllImages`, not to the
            // positions in `documentContainerCells`.
            putInt("imagePosition", getImagePosition())
        }
        val intent = Intent(context, ImageViewer::class.java)
        val activityNavigator = ActivityNavigator(context)
        val destination = activityNavigator.createDestination().setIntent(intent)
        activityNavigator.navigate(destination, bundle, null, null)
    }

    private fun sendOpenImageUsage() {
        OpenImageViewerEvent()
            .withScreen(OpenImageViewerEvent.ScreenType.ArticleViewer, document).report()
    }

    fun canOpenImageViewer(documentImagesJson: String): Boolean {
        val list = Gson().safeFromJson(documentImagesJson,
            Array<DocumentImage>::class.java, crashReportingInteractor)
        // A parse failure gives false. An empty array gives true, because `all` on no elements is
        // true.
        return list?.all { it.url.isNotBlank() } ?: false
    }

    private fun getDocumentImagesString(): String = Gson().toJson(getAllImages())

    /**
     * Cells of another type, cells with a null value and cells whose JSON fails to parse are all
     * dropped, so indices count only parsed images.
     */
    private fun getAllImages() = documentContainerCells
        .filter { it.type == CellType.ArticleImage.value && it.value != null}
        .mapNotNull {
            Gson().safeFromJson(it.value!!, DocumentImage::class.java, crashReportingInteractor)
                ?.getNonSearchableContentIfNeeded()
        }.toTypedArray()

    private fun getImagePosition(): Int {
        // Returns the first url match, so with urls a, b, a a tap on the third image gives 0. When
        // nothing matches, the result falls back to 0.
        getAllImages().forEachIndexed { index, image -> if (image.url == docImage?.url) return index }
        return 0
    }

    companion object {
        /**
         * Shared by both the log and the report calls in `tryToOpenImageViewer`.
         */
        const val crashLogTag = "ArticleImageCellViewModel.tryToOpenImageViewer"
    }
}
