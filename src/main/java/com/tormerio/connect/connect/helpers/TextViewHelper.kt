/*
 * Finds the word under a touch point in a TextView and reports it within its layout line. It uses
 * the view's layout to turn the touch into a line and a character offset.
 */
package com.tormerio.connect.connect.helpers

import android.widget.TextView
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleClickEvent
import com.tormerio.connect.connect.models.TouchLocation

object TextViewHelper {
    fun createArticleClickEvent(view: TextView, location: TouchLocation): ArticleClickEvent {
        //get selected word
        val layout = view.layout
        val line = layout.getLineForVertical(location.y.toInt())
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        val offset: Int = layout.getOffsetForHorizontal(line, location.x)

        // Splitting on non-word runs makes the last piece before the offset and the first piece
        // after it the two halves of the touched word.
        val firstPartSplit = "(\\W+)".toRegex().split(view.text.subSequence(start, offset))
        val lastPartSplit = "(\\W+)".toRegex().split(view.text.subSequence(offset, end))

        val startIndex = offset - firstPartSplit.last().length
        val wordLength = firstPartSplit.last().length + lastPartSplit.first().length
        val lineText = view.text.subSequence(start, end).toString()

        // For example, on the line "hello world" (line start 0) with offset 8, the halves are "wo"
        // and "rld", so the start is 6 and the length is 5.
        return ArticleClickEvent(true, lineText, startIndex - start, wordLength)
    }
}
