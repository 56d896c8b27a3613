// Stand-in for android-maps-utils' IconGenerator (com.google.maps.android.ui): it belongs to the
// library that sits on the Google Maps API, whose MapView needs the Google Play services runtime that
// Robolectric does not have. Written from the app's calls only: draws a background and a content view
// (its TextView "amu_text" showing the text) into a bitmap for a marker.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

class IconGenerator(private val context: Context) {
    private var background: Drawable? = null
    private var contentView: View? = null

    fun setBackground(drawable: Drawable?) {
        background = drawable
    }

    fun setContentView(view: View?) {
        contentView = view
    }

    fun makeIcon(text: CharSequence?): Bitmap {
        val view = contentView
        val id = context.resources.getIdentifier("amu_text", "id", context.packageName)
        val textView = (if (id != 0) view?.findViewById<TextView>(id) else null) ?: view as? TextView
        textView?.text = text
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view?.measure(unspecified, unspecified)
        val width = maxOf(view?.measuredWidth ?: 0, background?.intrinsicWidth ?: 0, 1)
        val height = maxOf(view?.measuredHeight ?: 0, background?.intrinsicHeight ?: 0, 1)
        view?.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.setBounds(0, 0, width, height)
        background?.draw(canvas)
        view?.draw(canvas)
        return bitmap
    }
}
