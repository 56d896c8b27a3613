/*
 * Maps a file extension to a MIME type from a fixed table covering office documents, images,
 * audio, video and archives. It returns null for any extension not in the table.
 */
package com.tormerio.connect.connect.helpers.openIn

import java.util.HashMap

object Extension {
    /**
     * The map is built again on every call, so entries can't be changed from outside and nothing
     * is cached between lookups.
     */
    fun getMimeTypeForExtensionAdditional(extension: String = ""): String? {
        val mimeTypeMap: MutableMap<String, String?> = HashMap()
        mimeTypeMap["pdf"] = "application/pdf"
        // Templates and legacy variants share the base type of their format. For example, "dot"
        // resolves to the same type as "doc".
        mimeTypeMap["doc"] = "application/msword"
        mimeTypeMap["dot"] = "application/msword"
        mimeTypeMap["docx"] = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        mimeTypeMap["dotx"] = "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
        mimeTypeMap["docm"] = "application/vnd.ms-word.document.macroEnabled.12"
        mimeTypeMap["dotm"] = "application/vnd.ms-word.template.macroEnabled.12"
        mimeTypeMap["xls"] = "application/vnd.ms-excel"
        mimeTypeMap["xlt"] = "application/vnd.ms-excel"
        mimeTypeMap["xla"] = "application/vnd.ms-excel"
        // Comma-separated files get the Excel type rather than a text type, while "tsv" gets
        // text/tab-separated-values.
        mimeTypeMap["csv"] = "application/vnd.ms-excel"
        mimeTypeMap["tsv"] = "text/tab-separated-values"
        mimeTypeMap["xlsx"] = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        mimeTypeMap["xltx"] = "application/vnd.openxmlformats-officedocument.spreadsheetml.template"
        mimeTypeMap["xlsm"] = "application/vnd.ms-excel.sheet.macroEnabled.12"
        mimeTypeMap["xltm"] = "application/vnd.ms-excel.template.macroEnabled.12"
        mimeTypeMap["xlam"] = "application/vnd.ms-excel.addin.macroEnabled.12"
        mimeTypeMap["xlsb"] = "application/vnd.ms-excel.sheet.binary.macroEnabled.12"
        mimeTypeMap["ppt"] = "application/vnd.ms-powerpoint"
        mimeTypeMap["pot"] = "application/vnd.ms-powerpoint"
        mimeTypeMap["pps"] = "application/vnd.ms-powerpoint"
        mimeTypeMap["ppa"] = "application/vnd.ms-powerpoint"
        mimeTypeMap["pptx"] = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        mimeTypeMap["potx"] = "application/vnd.openxmlformats-officedocument.presentationml.template"
        mimeTypeMap["ppsx"] = "application/vnd.openxmlformats-officedocument.presentationml.slideshow"
        mimeTypeMap["ppam"] = "application/vnd.ms-powerpoint.addin.macroEnabled.12"
        mimeTypeMap["pptm"] = "application/vnd.ms-powerpoint.presentation.macroEnabled.12"
        mimeTypeMap["potm"] = "application/vnd.ms-powerpoint.template.macroEnabled.12"
        mimeTypeMap["ppsm"] = "application/vnd.ms-powerpoint.slideshow.macroEnabled.12"
        mimeTypeMap["jpeg"] = "image/jpeg"
        mimeTypeMap["jpg"] = "image/jpeg"
        mimeTypeMap["png"] = "image/png"
        mimeTypeMap["gif"] = "image/gif"
        mimeTypeMap["mp3"] = "audio/mpeg"
        mimeTypeMap["wav"] = "audio/wav"
        mimeTypeMap["avi"] = "video/avi"
        mimeTypeMap["mp4"] = "video/*"
        mimeTypeMap["wmv"] = "video/*"
        mimeTypeMap["html"] = "text/html"
        mimeTypeMap["zip"] = "application/zip"
        mimeTypeMap["rar"] = "application/x-rar-compressed"
        // "zipx" reuses the plain zip type. The gzip and bzip variants each get their own x-
        // prefixed type.
        mimeTypeMap["zipx"] = "application/zip"
        mimeTypeMap["tgz"] = "application/x-compressed"
        mimeTypeMap["gz"] = "application/x-gzip"
        mimeTypeMap["bz"] = "application/x-bzip"
        mimeTypeMap["bz2"] = "application/x-bzip2"

        // All keys are stored in lowercase, so lowercasing the argument lets "PDF" and "pdf" both
        // resolve to application/pdf. An unmatched extension, or one that still carries its
        // leading dot, returns null.
        return mimeTypeMap[extension.lowercase()]
    }
}
