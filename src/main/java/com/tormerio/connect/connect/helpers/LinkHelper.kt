/*
 * Recognises document URLs by the path /Document/Show/ followed by two more parts, turns such URLs
 * into DocumentLink objects, and tests whether a URL lacks a host.
 */
package com.tormerio.connect.connect.helpers

import com.tormerio.connect.connect.models.document.DocumentLink
import java.net.URI

object LinkHelper {
    private val regex = Regex("/Document/Show/.+/.+")

    fun isInternalUrl(url: String?): Boolean {
        if (url == null) return false

        // containsMatchIn accepts any prefix, such as scheme and host, and any text after the
        // match.
        return regex.containsMatchIn(url)
    }

    fun tryPrepareDocumentLink(url: String): DocumentLink? {
        if (isInternalUrl(url)) {
            val components = url.split("/", "?")
            val index = components.indexOf("Show")
            return DocumentLink.create(url, components[index + 1], components[index + 2], true)
        }

        return null
    }

    fun isRelative(url: String): Boolean {
        val withoutSpaceUrl = url.replace(" ", "")
        return try {
            // Spaces are stripped because URI rejects them. /docs/a has no host and counts as
            // relative, and a parse failure counts as not relative.
            URI(withoutSpaceUrl).host == null
        } catch (e: Exception) {
            false
        }
    }
}
