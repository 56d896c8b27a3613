/*
 * Draws a cell as part of a visual group. `setupGroupedView` reads the bound model's group
 * position and uses it to pick corner radii, separator margins and whether to hide the top border
 * line. It then paints the shadow view and the bordered main layout from those choices. The model
 * must be bound before that call, and `setupColors` affects only later drawings.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.extensions.getFloatRes
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.GroupCellType

abstract class GroupedCell<T : ViewBinding>(context: Context, private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T) : BaseCellView<T>(context, bindingInflater) {

    private var cornerRadiusValue = getFloatRes(R.dimen.link_cell_corner_radius)
    /**
     * Passed as the first separator argument for a group's first cell, the second for its last
     * cell, and both for a standalone cell.
     */
    private var cellMargin = 12
    private var linkColor = ContextCompat.getColor(context, R.color.article_viewer_link_color)
    private var cellBorderColor = getColorRes(R.color.linkCellBorderColor)

    /**
     * Already-built backgrounds keep the old color until `setupGroupedView` runs again.
     */
    fun setupColors(linkColor: Int) {
        this.linkColor = linkColor
    }

    fun setupGroupedView(shadow: View, mainLinearLayout: View) {
        // Throws if the bound value is not a `CellViewModel`.
        val groupCellType = (viewModelCell.value as CellViewModel).groupCellType
        var corner = 0f
        var topCorner = 0f
        var shouldRemoveTopLine = true
        // Example: FirstInGroup sets corner=radius and topCorner=0, so only the top corners round.
        // LastInGroup rounds only the bottom ones. None rounds all four. InsideGroup stays square
        // and hides its top line, and any other type stays square but keeps the top line.
        when (groupCellType) {
            GroupCellType.FirstInGroup -> {
                shouldRemoveTopLine = false
                corner = cornerRadiusValue
                setCellSeparator(cellMargin, 0)
            }
            GroupCellType.InsideGroup -> {
                setCellSeparator(0, 0)
            }
            GroupCellType.LastInGroup -> {
                topCorner = cornerRadiusValue
                setCellSeparator(0, cellMargin)
            }
            GroupCellType.None -> {
                shouldRemoveTopLine = false
                corner = cornerRadiusValue
                topCorner = cornerRadiusValue
                setCellSeparator(cellMargin, cellMargin)
            }
            else -> {
                shouldRemoveTopLine = false
            }
        }

        setupShadow(corner, topCorner, shadow)
        setupBorder(corner, topCorner, shouldRemoveTopLine, mainLinearLayout)
    }

    private fun setupShadow(corner: Float, topCorner: Float, shadow: View) {
        val shadowLayer = GradientDrawable()
        shadowLayer.shape = GradientDrawable.RECTANGLE
        shadowLayer.setColor(linkColor)
        // Only the left side is rounded: top-left by `corner` and bottom-left by `topCorner`.
        shadowLayer.cornerRadii = getCornerRadius(corner, 0f, 0f, topCorner)
        shadow.background = shadowLayer
    }

    private fun setupBorder(corner: Float, topCorner: Float, shouldRemoveTopLine: Boolean, mainLinearLayout: View) {
        val border = GradientDrawable()
        // The 2-pixel stroke width matches the -2 insets below that hide the left edge and, if
        // requested, the top edge.
        border.setStroke(2, cellBorderColor)
        border.gradientType = GradientDrawable.RECTANGLE
        // Mirrors the shadow on the right side: top-right by `corner` and bottom-right by
        // `topCorner`.
        border.cornerRadii = getCornerRadius(0f, corner, topCorner, 0f)
        val layers = arrayOf<Drawable>(border)
        val layerDrawable = LayerDrawable(layers)
        // Negative insets push the left (and optionally top) stroke outside the visible bounds
        layerDrawable.setLayerInset(0, -2, if(shouldRemoveTopLine) -2 else 0, 0, 0)
        mainLinearLayout.background = layerDrawable
    }

    private fun getCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray {
        // `cornerRadii` expects eight values as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Each corner repeats one value, so every corner is circular.
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

}
