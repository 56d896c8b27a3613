/*
 * Extension functions on Attachment that open it in a viewer activity, a video player or through
 * OpenInHelper, build its icon name, and classify it by file extension. Viewer and player launches
 * pass the attachment as Gson JSON in a Bundle, which ActivityNavigator receives as arguments. The
 * open-in path switches the item view between a waiting look and its normal background.
 */
package com.tormerio.connect.connect.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActivityNavigator
import com.google.gson.Gson
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.AttachmentViewerActivity
import com.tormerio.connect.connect.activities.article.VideoPlayerActivity
import com.tormerio.connect.connect.databinding.AttachmentItemBinding
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import java.lang.ref.WeakReference
import java.util.Locale

fun Attachment.openPdfAttachment(context: Context, section: Section? = null, documentWorkbench: String? = null) {
    val bundle = Bundle()

    // Gson turns a null section into the string "null", so the section key is present even when no
    // section is given.
    bundle.putString(AttachmentViewerActivity.attachmentData, Gson().toJson(this))
    bundle.putString(AttachmentViewerActivity.section, Gson().toJson(section))

    // This is to open article attachment from article viewer page
    // documentWorkbench will be article's workbench
    // Set it to null if this attachment is not from article viewer page
    bundle.putString(AttachmentViewerActivity.documentWorkbench, Gson().toJson(documentWorkbench))

    val intent = Intent(context, AttachmentViewerActivity::class.java)
    val navigation = ActivityNavigator(context)
    val node = navigation.createDestination().setIntent(intent)
    navigation.navigate(node, bundle, null, null)
}

fun Attachment.openInAttachment(
    context: Context,
    view: AttachmentItemBinding?,
    attachment: Attachment,
    screenType: OpenGooglePlayEvent.ScreenType,
    section: Section? = null,
    documentWorkbench: String? = null
): Boolean {

    // The finish callback is registered before openIn runs and hides the spinner and restores the
    // normal background; openIn's result decides whether the waiting look below is applied.
    val success = OpenInHelper(attachment, WeakReference(context), screenType, section, documentWorkbench)
        .fetchingFinished {
            view?.let {
                it.attachmentWaitingIndicator.visibility = View.GONE
                val colorId = ContextCompat.getColor(context, R.color.backgroundColor)
                (it.attachmentCellLayout.background as? GradientDrawable)?.setColor(colorId)
            }
        }
        .openIn()

    // Only a successful open switches the cell into the waiting look; a false result leaves the
    // view untouched. The safe cast leaves backgrounds that are not GradientDrawable unchanged.
    if (success) {
        view?.let {
            it.attachmentWaitingIndicator.visibility = View.VISIBLE
            val colorId = ContextCompat.getColor(context, R.color.article_viewer_attachment_onclick)
            (it.attachmentCellLayout.background as? GradientDrawable)?.setColor(colorId)
        }
    }

    return success

}

fun Attachment.getAttachmentImageName(): String {
    // E.g. type pdf with isDrm true gives attachment_pdf_drm; without DRM it is attachment_pdf.
    val imageName = "attachment" + "_" + type + if (isDrm) "_drm" else ""
    return imageName
}

fun Attachment?.openVideoPlayer(context: Context) {
    val bundle = Bundle()

    bundle.putString(VideoPlayerActivity.videoPlayerData, Gson().toJson(this))

    val intent = Intent(context, VideoPlayerActivity::class.java)
    val navigation = ActivityNavigator(context)
    val node = navigation.createDestination().setIntent(intent)
    navigation.navigate(node, bundle, null, null)
}

fun Attachment?.isSupported(): Boolean {
    // Also returns false when the attachment or its extension is null, not only for extensions
    // containing wmv in any case.
    return this?.fileExtension?.lowercase(Locale.ROOT)?.contains("wmv") == false
}

fun Attachment?.isHtml(): Boolean {
    // The match is case-sensitive; a null attachment or extension counts as not HTML.
    return this?.fileExtension?.contains("html") == true
}
