/*
 * Lets document list cells be swiped left to save them. ItemTouchHelper asks getMovementFlags
 * which cells may move, reports a finished swipe to onSwiped, which passes the adapter position to
 * the callback, and calls onChildDrawOver during the swipe. That drawing paints a coloured strip
 * over the uncovered area with a vertically centred bookmark icon. It reuses one background
 * drawable and the icon sizes cached at construction.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

import kotlin.math.abs

class SwipeToMySaved(context: Context, private val onItemSavedCallback: (Int) -> Unit)
    : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Throws at construction if the drawable cannot be loaded.
     */
    private val mySavedIconDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.swipe_bookmark)!!
    private val intrinsicWidth = mySavedIconDrawable.intrinsicWidth
    private val intrinsicHeight = mySavedIconDrawable.intrinsicHeight
    val background = ColorDrawable()
    val backgroundColor = ContextCompat.getColor(context, R.color.swipe_to_my_saved_background)
    private val clearPaint =
            Paint()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Assumes every holder is a DocumentListAdapter.RecyclerViewHolder. A cell whose view
        // model is null has a null type, so it stays swipeable.
        val cellViewModel = (viewHolder as DocumentListAdapter.RecyclerViewHolder).cell.viewModelCell.value
        val type = cellViewModel?.cellType
        if (listOf(CellType.GroupCarousel, CellType.CostAndPrices).contains(type))
            return makeMovementFlags(0, 0)
        else
            return makeMovementFlags(0, super.getSwipeDirs(recyclerView, viewHolder))
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag is never enabled, so returning false keeps items from being reordered.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        onItemSavedCallback.invoke(position)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height
        // With dX at 0 and no touch active, the swipe has settled back at rest.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())

        } else {
            background.color = backgroundColor
            // dX is negative for a left swipe, so with right 1080 and dX -300 the strip covers x
            // from 780 to 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            // Centres the icon vertically: an item height of 200 and an icon height of 48 put the
            // icon's top 76 below the item's top.
            val top = itemView.top + (itemHeight - intrinsicHeight) / 2
            // The icon slides in with the swipe until it is at most two icon widths from the right edge
            val offsetX = if (abs(dX) < intrinsicWidth * 2) abs(dX).toInt() else intrinsicWidth * 2
            val left: Int = itemView.right - offsetX
            // With an icon width of 48, dX -20 gives offsetX 20, so the icon starts 20 in from the
            // right and extends 28 past it. dX -200 caps offsetX at 96, so the 48-wide icon ends
            // 48 from the edge. The left bound uses itemView.right and the right bound uses
            // itemView.width, which agree when the item starts at x 0.
            val right = itemView.width - (offsetX - intrinsicWidth)
            val bottom = top + intrinsicHeight
            mySavedIconDrawable.setBounds(left, top, right, bottom)

            mySavedIconDrawable.draw(c)
        }

        // The default onChildDraw moves the item view by dX, which uncovers the strip drawn above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        c.drawRect(left, top, right, bottom, clearPaint)
    }
}
