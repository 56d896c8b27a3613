/*
 * Text helpers that strip or inject HTML and turn HTML into styled text or paragraphs.
 */
package com.tormerio.connect.connect.helpers

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned

fun String.removeHtmlTagsWithContent(tags: ArrayList<String>): String {
    var result = this
    for (tag in tags) {
        // The lazy group matches up to the nearest closing tag, and '.' does not cross line
        // breaks, so tags that span lines stay in place.
        result = result.replace(Regex("<$tag>(.*?)</$tag>"), "")
    }
    return result
}

fun String.substringTo(text: String): String {
    val index = this.indexOf(text)
    if (index != -1) {
        return this.substring(0, index)
    } else {
        // If the marker is absent, the whole string is returned.
        return this
    }
}

fun String.innerTextFromHtml(): Spanned {
    return Html.fromHtml(
        this,
        Html.FROM_HTML_MODE_COMPACT
    )
}

fun String.addCssToHtml(cssFile: String): String {
    // Only the first <head> is changed, and nothing happens if there is none.
    return this.replaceFirst(
        "<head>",
        "<head> <link rel=\"stylesheet\" href=\"file:///android_asset/$cssFile\">"
    )
}

/**
 * Splits on </p>, </li> and </ul>; blank chunks are dropped.
 */
fun String.getParagraphs(): MutableList<Paragraph> {
    // For example, "<p>A</p><ul><li>B</li></ul>" gives "<p>A" and "<ul><li>B"; the second one is a
    // bullet.
    return this
        .split("</p>")
        .filter { it.isBlank().not() }
        .flatMap { it.split("</li>", "</ul>").filter { item -> item.isBlank().not() } }
        .map {
            val isBulletPoint = it.contains("<li>")
            val paragraph = SpannableStringBuilder(it.fromHtml().removeSuffix("\n"))
            Paragraph(paragraph, isBulletPoint)
        }.toMutableList()
}

private fun String.fromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}
