/*
 * Derives an image's size from its aspectRatio and starts image loads through ImageFetching. Every
 * load asks for the same two transformations, Remove4Pixels and RoundedCorners5dp.
 * fetchWithPlaceholder also asks for no proportion and passes a drawable to show as the
 * placeholder.
 */
package com.tormerio.connect.connect.extensions

import android.graphics.drawable.Drawable
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.tormerio.connect.connect.network.providers.ImageProportion
import com.tormerio.connect.connect.network.providers.TransformationType
import com.squareup.picasso.Target

fun DocumentImage.getHeight(width: Int): Int {
    // A ratio at or below 0.001, including zero or a negative value, gives 0 instead of dividing
    // by zero. Example: width 300 with ratio 1.5 gives 200.
    if (aspectRatio <= 0.001) return 0
    return (width / aspectRatio).toInt()
}

fun DocumentImage.getWidth(height: Int): Int {
    if (aspectRatio <= 0.001) return 0
    // Example: height 201 with ratio 1.5 gives 301.5, which toInt truncates to 301.
    return (height * aspectRatio).toInt()
}

fun DocumentImage.prefetch(imageFetcher: ImageFetching) {
    imageFetcher.prefetch(this, arrayOf(TransformationType.Remove4Pixels, TransformationType.RoundedCorners5dp))
}

fun DocumentImage.fetch(imageFetcher: ImageFetching, imageTarget: Target) {
    imageFetcher.fetch(this, imageTarget, false, arrayOf(TransformationType.Remove4Pixels, TransformationType.RoundedCorners5dp))
}

fun DocumentImage.fetchWithPlaceholder(imageFetcher: ImageFetching, imageTarget: Target, drawable: Drawable?) {
    imageFetcher.fetch(this, imageTarget,
        shouldSmoothCrop = false,
        imageProportion = ImageProportion.None,
        transformationTypes = arrayOf(TransformationType.Remove4Pixels, TransformationType.RoundedCorners5dp),
        placeholderDrawable = drawable
    )
}
