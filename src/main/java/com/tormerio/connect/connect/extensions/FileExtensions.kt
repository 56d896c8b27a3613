package com.tormerio.connect.connect.extensions

import android.net.Uri
import java.io.File
import java.net.URI

/**
 * Throws IllegalArgumentException unless this is an absolute "file:" URI with no authority, query
 * or fragment.
 */
fun Uri.getFile() : File {
    val uri = URI.create(this.toString())
    return File(uri)
}

// Callers use the function form too: getFile(uri).
@JvmName("getFileOf") fun getFile(uri: Uri) = uri.getFile()
