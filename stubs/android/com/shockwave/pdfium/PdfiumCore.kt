// Stand-in for com.github.mhiew:pdfium-android (tests and local runs only): its PdfiumCore wraps
// the native PDFium library (libjniPdfium.so), which is built for Android devices only and cannot
// load under Robolectric on the JVM. This reads the PDF itself: its pages and their MediaBox sizes,
// the document's Info entries, and draws each page's text lines (Tj strings of uncompressed content
// streams) on a white page. Only the members android-pdf-viewer calls.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size
import java.io.FileInputStream
import java.io.IOException

class PdfiumCore(context: Context) {

    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument =
        newDocument(FileInputStream(fd.fileDescriptor).readBytes(), password).also { it.parcelFileDescriptor = fd }

    fun newDocument(data: ByteArray, password: String?): PdfDocument {
        val text = String(data, Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("File is not a PDF")
        if (Regex("/Encrypt\\s").containsMatchIn(text)) throw PdfPasswordException("Encrypted PDF")
        val objects = Regex("(\\d+)\\s+0\\s+obj(.*?)endobj", RegexOption.DOT_MATCHES_ALL).findAll(text)
            .associate { it.groupValues[1].toInt() to it.groupValues[2] }
        val pages = objects.values.filter { Regex("/Type\\s*/Page(?![s\\w])").containsMatchIn(it) }
        if (pages.isEmpty()) throw IOException("PDF has no pages")
        val document = PdfDocument()
        pages.forEach { page ->
            val box = Regex("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]").find(page)
                ?: Regex("/MediaBox\\s*\\[([^]]*)]").find(objects.values.firstOrNull { Regex("/Type\\s*/Pages").containsMatchIn(it) } ?: "")
            val numbers = box?.groupValues?.drop(1)?.flatMap { it.trim().split(Regex("\\s+")) }?.mapNotNull { it.toDoubleOrNull() }
            val size = if (numbers != null && numbers.size == 4) Size((numbers[2] - numbers[0]).toInt(), (numbers[3] - numbers[1]).toInt()) else Size(612, 792)
            val contents = Regex("/Contents\\s+(\\d+)\\s+0\\s+R").find(page)?.groupValues?.get(1)?.toInt()?.let { objects[it] } ?: ""
            val lines = Regex("\\((([^()\\\\]|\\\\.)*)\\)\\s*Tj").findAll(contents).map { it.groupValues[1].replace("\\", "") }.toList()
            document.pages.add(PdfDocument.Page(size, lines))
        }
        val info = Regex("/Info\\s+(\\d+)\\s+0\\s+R").find(text)?.groupValues?.get(1)?.toInt()?.let { objects[it] } ?: ""
        fun entry(key: String) = Regex("/$key\\s*\\(([^)]*)\\)").find(info)?.groupValues?.get(1) ?: ""
        document.meta = PdfDocument.Meta().apply {
            title = entry("Title"); author = entry("Author"); subject = entry("Subject"); keywords = entry("Keywords")
            creator = entry("Creator"); producer = entry("Producer"); creationDate = entry("CreationDate"); modDate = entry("ModDate")
        }
        return document
    }

    fun getPageCount(doc: PdfDocument): Int = doc.pages.size

    fun openPage(doc: PdfDocument, pageIndex: Int): Long {
        doc.mNativePagesPtr[pageIndex] = pageIndex.toLong()
        return pageIndex.toLong()
    }

    fun getPageSize(doc: PdfDocument, index: Int): Size = doc.pages[index].size

    /** A white page with its text lines from the top, scaled to the bitmap's page area. */
    fun renderPageBitmap(doc: PdfDocument, bitmap: Bitmap, pageIndex: Int, startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int, renderAnnot: Boolean) {
        val page = doc.pages[pageIndex]
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val scale = drawSizeY.toFloat() / page.size.height
        val paint = Paint().apply { color = Color.BLACK; textSize = 12f * scale }
        page.lines.forEachIndexed { i, line -> canvas.drawText(line, startX + 20f * scale, startY + (20f + 16f * (i + 1)) * scale, paint) }
    }

    fun getDocumentMeta(doc: PdfDocument): PdfDocument.Meta = doc.meta

    fun getTableOfContents(doc: PdfDocument): List<PdfDocument.Bookmark> = emptyList()

    fun getPageLinks(doc: PdfDocument, pageIndex: Int): List<PdfDocument.Link> = emptyList()

    fun mapRectToDevice(doc: PdfDocument, pageIndex: Int, startX: Int, startY: Int, sizeX: Int, sizeY: Int, rotate: Int, coords: RectF): RectF {
        val size = doc.pages[pageIndex].size
        val sx = sizeX.toFloat() / size.width
        val sy = sizeY.toFloat() / size.height
        return RectF(startX + coords.left * sx, startY + (size.height - coords.top) * sy, startX + coords.right * sx, startY + (size.height - coords.bottom) * sy)
    }

    fun closeDocument(doc: PdfDocument) {
        doc.mNativePagesPtr.clear()
        doc.parcelFileDescriptor?.close()
        doc.parcelFileDescriptor = null
    }
}
