// Stand-in for com.github.mhiew:pdfium-android's PdfPasswordException (tests and local runs only); see PdfiumCore.
package com.shockwave.pdfium

import java.io.IOException

class PdfPasswordException(message: String? = null) : IOException(message)
