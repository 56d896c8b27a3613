// Stand-in for com.github.mhiew:pdfium-android's SizeF (tests and local runs only); see PdfiumCore.
package com.shockwave.pdfium.util

data class SizeF(val width: Float, val height: Float) {
    fun toSize(): Size = Size(width.toInt(), height.toInt())
}
