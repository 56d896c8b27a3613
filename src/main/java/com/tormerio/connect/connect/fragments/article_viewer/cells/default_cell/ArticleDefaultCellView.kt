/*
 * An article cell view with no behavior of its own; it only passes the default cell binding's
 * inflate function to BaseCellView.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.default_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.ArticleDefaultCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView

class ArticleDefaultCellView(context: Context) :
    BaseCellView<ArticleDefaultCellBinding>(context, bindingInflater = ArticleDefaultCellBinding::inflate)
