/*
 * Serializable Gson model that pairs a video attachment with its thumbnail image, each defaulting
 * to a new empty instance.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoDefinition(
    @SerializedName("Video")
    var video: Attachment = Attachment(),

    @SerializedName("ThumbnailImage")
    var thumbnailImage: DocumentImage = DocumentImage()
) : Serializable
