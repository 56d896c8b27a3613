/*
 * Builds the entry rows in code from the view model's nested items, with one vertical LinearLayout
 * per level, all inside a single ScrollView. Taps go back to the view model for the document to
 * open and for the usage event data. The view model must be assigned before the dialog is shown,
 * and each branch's open or closed state is kept only in its views' visibility.
 */
package com.tormerio.connect.connect.fragments.table_of_contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.databinding.ArticleTableOfContentsBinding
import com.tormerio.connect.connect.databinding.TableOfContentsItemBinding
import com.tormerio.connect.connect.models.document.DocumentTableOfContentItem

/**
 * Dialog listing the table of contents of the open article as a tree. A tap on an enabled entry
 * loads that document into the ArticleViewer and closes the dialog; the arrow of an entry with
 * children shows or hides them.
 */
class TableOfContentsFragment : DialogFragment() {

    lateinit var viewModel: TableOfContentsViewModel

    private var _binding: ArticleTableOfContentsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ArticleTableOfContentsBinding.inflate(inflater, container, false)

        // The dialog is not restored after a configuration change, as it has no view model then.
        if (!this::viewModel.isInitialized) {
            // Unlike plain dismiss, dismissAllowingStateLoss does not throw when the state is
            // already saved. The empty root is still returned because onCreateView has to give
            // back a view.
            dismissAllowingStateLoss()
            return binding.root
        }

        // A ScrollView holds a single child, so every row at every level goes into this one
        // column.
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        addItems(inflater, list, viewModel.items, 0)
        binding.tableOfContentsContainer.addView(ScrollView(requireContext()).apply { addView(list) })

        // The open event is reported only after the tree has been built, never for a dialog
        // dismissed above.
        viewModel.sendOpenUsage()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addItems(inflater: LayoutInflater, parent: LinearLayout, items: List<DocumentTableOfContentItem>, level: Int) {
        items.forEach { item ->
            val itemBinding = TableOfContentsItemBinding.inflate(inflater, parent, false)
            // The indent grows by 16 dp per depth: level 2 at a display density of 3 gives 2 × 16
            // × 3 = 96 pixels, and top-level rows get none.
            val indent = (level * INDENT_DP * resources.displayMetrics.density).toInt()
            itemBinding.root.setPaddingRelative(indent, 0, 0, 0)
            itemBinding.tableOfContentsTitle.text = item.label
            itemBinding.tableOfContentsTitle.isSelected = item.isSelected
            itemBinding.tableOfContentsTitle.isEnabled = item.isEnabled
            parent.addView(itemBinding.root)

            // Disabled entries still show, greyed through isEnabled, but they get no click
            // listener.
            if (item.isEnabled) {
                itemBinding.tableOfContentsTitle.setOnClickListener { openItem(item) }
            }

            if (item.items.isNullOrEmpty()) {
                // INVISIBLE keeps the arrow's space, so leaf titles line up with branch titles.
                itemBinding.tableOfContentsArrow.visibility = View.INVISIBLE
            } else {
                // Children go in their own column right after the parent row, so hiding that
                // column hides the whole subtree.
                val children = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
                addItems(inflater, children, item.items.toList(), level + 1)
                parent.addView(children)

                // A branch holding the selected entry starts open.
                setExpanded(itemBinding, children, item.containsSelected())
                itemBinding.tableOfContentsArrow.setOnClickListener {
                    // Toggles from the column's current visibility, so no separate flag is kept.
                    setExpanded(itemBinding, children, children.visibility != View.VISIBLE)
                }
            }
        }
    }

    private fun setExpanded(itemBinding: TableOfContentsItemBinding, children: View, expanded: Boolean) {
        children.visibility = if (expanded) View.VISIBLE else View.GONE
        itemBinding.tableOfContentsArrow.setImageResource(
            if (expanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
        )
    }

    /**
     * Checks only descendants, recursively; an entry that is selected itself but has no selected
     * child starts closed.
     */
    private fun DocumentTableOfContentItem.containsSelected(): Boolean =
        items.orEmpty().any { it.isSelected || it.containsSelected() }

    /**
     * If the host is not an ArticleViewer nothing loads, but the dialog still closes.
     */
    private fun openItem(item: DocumentTableOfContentItem) {
        val document = viewModel.documentFor(item)
        (activity as? ArticleViewer)?.loadDocument(document, viewModel.openDocumentEventData(document))
        dismiss()
    }

    companion object {
        private const val INDENT_DP = 16
    }
}
