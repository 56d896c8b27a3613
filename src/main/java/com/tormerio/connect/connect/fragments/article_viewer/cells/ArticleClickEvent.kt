/*
 * Mutable click data: a clicked flag, the selected row text, an offset and a word length.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells

class ArticleClickEvent(var isClicked: Boolean = false, var selectedRow: String = "", var relativeOffset: Int = 0, var wordLength: Int = 0){ }
