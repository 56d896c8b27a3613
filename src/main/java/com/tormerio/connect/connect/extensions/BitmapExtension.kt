/*
 * Masks a bitmap to rounded corners by drawing a rounded rectangle onto a transparent ARGB_8888
 * bitmap of the same size and then drawing the source through it.
 */
package com.tormerio.connect.connect.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

fun Bitmap.getRoundedCornerBitmap(roundInDp: Float): Bitmap {
    val output = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint()
    val rect = Rect(0, 0, this.width, this.height)
    val rectF = RectF(rect)
    // The corner radius is half of the value from toPixels.
    val roundPx = roundInDp.toPixels() / 2

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = -0xffffff

    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

    // SRC_IN keeps source pixels only where the rectangle was drawn, so the paint colour matters
    // only through its alpha.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}
