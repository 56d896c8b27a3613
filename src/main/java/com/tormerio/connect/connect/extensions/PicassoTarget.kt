/*
 * Builds Picasso Target callbacks that move a progress bar, an image and an extra overlay view
 * through the three load stages. onPrepareLoad shows the spinner, then onBitmapLoaded or
 * onBitmapFailed hides it and sets the result. Every view parameter is nullable and is reached
 * through a safe call, so a missing view is simply skipped. Picasso holds a Target only weakly, so
 * callers must keep their own reference to the returned object until loading ends, or the
 * callbacks may never run.
 */
package com.tormerio.connect.connect.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

object PicassoTarget {
    /**
     * imageButton is hidden while loading and shown only after a failure. A successful load leaves
     * it hidden, as onPrepareLoad set it.
     */
    fun getTargetFor(imageView: ImageView?, progressBar: ProgressBar?, imageButton: ImageView?): Target {
        return object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                progressBar?.visibility = View.GONE
                imageView?.setImageBitmap(bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                progressBar?.visibility = View.GONE
                imageButton?.visibility = View.VISIBLE
                imageView?.setImageDrawable(errorDrawable)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                progressBar?.visibility = View.VISIBLE
                imageButton?.visibility = View.GONE
                imageView?.setImageDrawable(placeHolderDrawable)
            }
        }
    }

    fun getTargetForVideo(imageView: ImageView?, progressBar: ProgressBar?, videoPlayButton: ImageView?, placeholder: ImageView?): Target {
        return object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                progressBar?.visibility = View.GONE
                videoPlayButton?.visibility = View.VISIBLE
                placeholder?.visibility = View.GONE
                imageView?.setImageBitmap(bitmap)
            }

            /**
             * imageView is left untouched here, so it keeps the placeholder drawable set in
             * onPrepareLoad while the placeholder view and play button appear.
             */
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                progressBar?.visibility = View.GONE
                placeholder?.visibility = View.VISIBLE
                videoPlayButton?.visibility = View.VISIBLE

            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                progressBar?.visibility = View.VISIBLE
                placeholder?.visibility = View.GONE
                videoPlayButton?.visibility = View.GONE
                imageView?.setImageDrawable(placeHolderDrawable)
            }
        }
    }

    fun getGroundOverlayTarget(callback: (Bitmap) -> Unit): Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The bitmap is asserted non-null. A failed load never reaches the callback, because
            // onBitmapFailed is empty.
            callback(bitmap!!)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }
    }
}
