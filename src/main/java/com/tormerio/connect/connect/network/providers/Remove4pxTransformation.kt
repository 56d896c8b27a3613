/*
 * A Picasso transformation that trims 4 pixels from each edge; for example, a 100x80 bitmap
 * becomes 92x72. A null source, or one 10 pixels or smaller in either dimension, becomes a blank
 * 10x10 bitmap. The source is recycled in both cases.
 */
package com.tormerio.connect.connect.network.providers

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class Remove4pxTransformation : Transformation {
    /**
     * This key tells cached results of this transformation apart from those of others.
     */
    override fun key(): String {
        return "Remove4Pixels"
    }

    override fun transform(source: Bitmap?): Bitmap {

        return if (source != null && source.width > 10 && source.height > 10) {
            val croppedBitmap = Bitmap.createBitmap(source, 4, 4, source.width - 8, source.height - 8)
            source.recycle()

            croppedBitmap
        } else {
            source?.recycle()

            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }
}
