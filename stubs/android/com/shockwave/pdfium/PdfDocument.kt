// Stand-in for com.github.mhiew:pdfium-android's PdfDocument (tests and local runs only); see PdfiumCore.
package com.shockwave.pdfium

import android.graphics.RectF
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size

class PdfDocument internal constructor() {
    internal class Page(val size: Size, val lines: List<String>)

    internal val pages = mutableListOf<Page>()
    internal var meta = Meta()
    internal var parcelFileDescriptor: ParcelFileDescriptor? = null
    internal val mNativePagesPtr = mutableMapOf<Int, Long>()

    fun hasPage(index: Int): Boolean = mNativePagesPtr.containsKey(index)

    class Meta {
        var title: String = ""; internal set
        var author: String = ""; internal set
        var subject: String = ""; internal set
        var keywords: String = ""; internal set
        var creator: String = ""; internal set
        var producer: String = ""; internal set
        var creationDate: String = ""; internal set
        var modDate: String = ""; internal set
    }

    class Bookmark {
        val children: MutableList<Bookmark> = mutableListOf()
        var title: String = ""; internal set
        var pageIdx: Long = 0; internal set
        fun hasChildren(): Boolean = children.isNotEmpty()
    }

    class Link(val bounds: RectF, val destPageIdx: Int?, val uri: String?)
}
