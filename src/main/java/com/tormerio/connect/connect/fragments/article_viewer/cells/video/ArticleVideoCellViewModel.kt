/*
 * Holds the data for an article video cell: construction injects dependencies and parses the
 * cell's JSON value into a thumbnail image and a video attachment. The view hands its target to
 * fetchImage, prepareCell prefetches the thumbnail, getHeight sizes the cell from a width, and
 * onClick opens the video, or treats it as a PDF attachment when unsupported, then reports a usage
 * event.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.video

import android.content.Context
import com.google.gson.Gson
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.isSupported
import com.tormerio.connect.connect.extensions.openPdfAttachment
import com.tormerio.connect.connect.extensions.openVideoPlayer
import com.tormerio.connect.connect.extensions.fetchWithPlaceholder
import com.tormerio.connect.connect.extensions.prefetch
import com.tormerio.connect.connect.extensions.getHeight
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.models.document.VideoDefinition
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.tormerio.connect.connect.usage.events.OpenVideoViewerEvent
import com.squareup.picasso.Target
import javax.inject.Inject

class ArticleVideoCellViewModel(documentContainerCell: DocumentContainerCell) :
    ArticleCellViewModel(documentContainerCell) {


    override var cellType: CellType = CellType.ArticleVideo

    @Inject
    lateinit var imageFetcher: ImageFetching

    var videoImage: DocumentImage?
    var video: Attachment?

    init {
        // Injection runs first so imageFetcher is set before any fetch or prefetch.
        DaggerContainer.connectComponent.inject(this)
        // Both fields come from one parse, so the cell value must be JSON in the VideoDefinition
        // shape.
        val videoDefinition = Gson().fromJson(documentContainerCell.value, VideoDefinition::class.java)
        videoImage = videoDefinition.thumbnailImage
        video = videoDefinition.video
    }

    /**
     * No request is made without a thumbnail; otherwise the target gets the video_placeholder
     * drawable as placeholder.
     */
    fun fetchImage(imageTarget: Target) {
        videoImage?.fetchWithPlaceholder(
                imageFetcher,
                imageTarget,
                ConnectApp.context.getDrawable(R.drawable.video_placeholder)
        )
    }

    override fun prepareCell() {
        super.prepareCell()

        videoImage?.let {
            it.prefetch(imageFetcher)
        }
    }

    fun getHeight(width: Int): Int {
        // A cell with no thumbnail gets height 0.
        return videoImage?.getHeight(width) ?: 0
    }

    fun isImageEmpty(): Boolean {
        // True only when a thumbnail exists with an empty URL; a missing thumbnail or a null URL
        // gives false.
        return videoImage?.url?.isEmpty() ?: false
    }

    override fun onClick(context: Context, callback: (() -> Unit)?) {
        // Base handling runs before the video is opened.
        super.onClick(context, callback)

        // isSupported is called on the nullable video, so a missing video reaches the else branch
        // and both calls become no-ops.
        if(video.isSupported()) {
            video?.openVideoPlayer(context)
        } else {
            video?.openPdfAttachment(context, section, document?.workbench)
        }

        // Reported after either branch.
        sendOpenVideoUsage()
    }

    private fun sendOpenVideoUsage() {
        OpenVideoViewerEvent()
                .withScreen(document)
                .report()
    }
}
