package com.tormerio.connect.connect.network.providers

import android.graphics.drawable.Drawable
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.helpers.HttpUrlHelper
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.network.extensions.addInterceptor
import okhttp3.OkHttpClient

/**
 * Loads images through Picasso. App images go through PicassoInterceptor, which turns each request
 * into a POST to the image service; external images (external = true, the third argument of every
 * fetch overload) are loaded from their own URL with the plain API client.
 */
class ImageFetcher(private val okHttpClient: OkHttpClient) : ImageFetching {

    // PicassoInterceptor goes first, so the auth and header interceptors see the rewritten request.
    private val picasso: Picasso by lazy {
        buildPicasso(okHttpClient.newBuilder().addInterceptor(0, PicassoInterceptor()).build())
    }

    private val externalPicasso: Picasso by lazy { buildPicasso(okHttpClient) }

    override fun fetch(docImage: DocumentImage, target: Target, external: Boolean) =
        fetch(docImage, target, external, ImageProportion.None, arrayOf(), null)

    override fun fetch(docImage: DocumentImage, target: Target, shouldSmoothCrop: Boolean, imageProportion: ImageProportion, transformationTypes: Array<TransformationType>, placeholderDrawable: Drawable?) {
        val request = request(HttpUrlHelper.getUrl(docImage, imageProportion), shouldSmoothCrop, transformationTypes)
        // The drawable shows while loading and stays when the load fails.
        placeholderDrawable?.let { request.placeholder(it).error(it) }
        request.into(target)
    }

    override fun fetch(docImage: DocumentImage, target: Target, external: Boolean, options: Array<TransformationType>) =
        fetch(docImage, target, external, ImageProportion.None, options, null)

    override fun fetch(url: String, target: Target, external: Boolean) =
        request(url, external, arrayOf()).into(target)

    override fun prefetch(docImage: DocumentImage) =
        prefetch(docImage, ImageProportion.None, arrayOf())

    override fun prefetch(docImage: DocumentImage, imageProportion: ImageProportion, options: Array<TransformationType>) =
        request(HttpUrlHelper.getUrl(docImage, imageProportion), false, options).fetch()

    override fun prefetch(docImage: DocumentImage, options: Array<TransformationType>) =
        prefetch(docImage, ImageProportion.None, options)

    override fun prefetch(url: String) =
        request(url, false, arrayOf()).fetch()

    /**
     * A null url gives a request without an image: a fetch only hands the placeholder to the target.
     */
    private fun request(url: String?, external: Boolean, options: Array<TransformationType>): RequestCreator {
        val request = (if (external) externalPicasso else picasso).load(url)
        if (options.isNotEmpty()) {
            request.transform(options.map { it.toTransformation() })
        }
        return request
    }

    private fun TransformationType.toTransformation(): Transformation =
        when (this) {
            TransformationType.Remove4Pixels -> Remove4pxTransformation()
            TransformationType.RoundedCorners5dp -> RoundedCorners5dpTransformation()
        }

    private fun buildPicasso(client: OkHttpClient): Picasso =
        Picasso.Builder(ConnectApp.context)
            .downloader(OkHttp3Downloader(client))
            .build()
}
