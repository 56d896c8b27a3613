/*
 * Declares the operations that load images into a Picasso Target, from a DocumentImage or a plain
 * URL. It also declares prefetch operations that take no target. The overloads add flags for
 * external sources and smooth cropping, a proportion, transformations and a placeholder drawable.
 */
package com.tormerio.connect.connect.network.providers

import android.graphics.drawable.Drawable
import com.tormerio.connect.connect.models.document.DocumentImage
import com.squareup.picasso.Target

interface ImageFetching {

    fun fetch(docImage: DocumentImage, target: Target, external: Boolean)
    fun fetch(docImage: DocumentImage, target: Target, shouldSmoothCrop: Boolean, imageProportion: ImageProportion, transformationTypes: Array<TransformationType>, placeholderDrawable: Drawable?)
    fun fetch(docImage: DocumentImage, target: Target, external: Boolean, options: Array<TransformationType>)
    fun fetch(url: String, target: Target, external: Boolean)
    fun prefetch(docImage: DocumentImage)
    fun prefetch(docImage: DocumentImage, imageProportion: ImageProportion, options: Array<TransformationType>)
    fun prefetch(docImage: DocumentImage, options: Array<TransformationType>)
    fun prefetch(url: String)

}
