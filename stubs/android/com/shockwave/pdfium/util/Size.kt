// Stand-in for com.github.mhiew:pdfium-android's Size (tests and local runs only); see PdfiumCore.
package com.shockwave.pdfium.util

data class Size(val width: Int, val height: Int)
