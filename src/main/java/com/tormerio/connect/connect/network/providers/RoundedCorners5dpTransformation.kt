package com.tormerio.connect.connect.network.providers

import android.graphics.Bitmap
import com.tormerio.connect.connect.extensions.getRoundedCornerBitmap
import com.squareup.picasso.Transformation

/**
 * A Picasso transformation that returns a copy with rounded corners, passing 5f to
 * getRoundedCornerBitmap. A null source, or one 10 pixels or smaller in either dimension, becomes
 * a blank 10x10 bitmap instead. The source bitmap is recycled in both cases.
 */
class RoundedCorners5dpTransformation : Transformation {

    override fun key(): String {
        // This key tells cached results of this transformation apart from those of others.
        return "RoundedCorners5dp"
    }

    override fun transform(source: Bitmap?): Bitmap {

        return if (source != null && source.width > 10 && source.height > 10) {
            val roundedBitmap = source.getRoundedCornerBitmap(5f)
            source.recycle()

            roundedBitmap
        } else {
            source?.recycle()

            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }
}
