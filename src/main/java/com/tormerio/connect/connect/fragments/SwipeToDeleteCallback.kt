/*
 * Lets RecyclerView rows be swiped only to the left, with no dragging. A swipe reports the row's
 * adapter position to the constructor callback. onChildDraw runs for every frame of the gesture:
 * while the row moves, it paints a colored strip and a delete icon in the space uncovered on the
 * right. When the swipe is cancelled, it clears that strip. It then hands off to the base class,
 * which moves the row.
 */
package com.tormerio.connect.connect.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R

/**
 * Passing 0 as the drag flags turns off dragging, and LEFT is the only swipe direction allowed.
 */
class SwipeToDeleteCallback(context: Context, private val onDeletedCallback: (Int) -> (Unit)) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    val deleteIconDrawable = ContextCompat.getDrawable(context, R.drawable.swipe_delete)!!
    val intrinsicWidth = deleteIconDrawable.intrinsicWidth
    val intrinsicHeight = deleteIconDrawable.intrinsicHeight
    val background = ColorDrawable()
    val backgroundColor = ContextCompat.getColor(context, R.color.my_connect_swipe_to_delete)
    /**
     * The CLEAR transfer mode sets the pixels under whatever is drawn to transparent, so drawing a
     * rect with this paint erases the strip instead of painting it.
     */
    val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only the position is reported; this class changes no adapter data itself.
        onDeletedCallback(viewHolder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height
        // A dX of 0 with no finger down means the row has settled back to rest without being
        // swiped away.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
        } else {
            // draw background
            background.color = backgroundColor
            // For a left swipe dX is negative, so the strip runs from the row's right edge back by
            // the swiped distance; for example, right 1080 and dX -200 give a strip from 880 to
            // 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            // draw icon
            val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
            // The icon's offset from the right edge follows the swipe distance but stops at twice
            // the icon width; for example, with a 48 px icon, dX -60 gives 60 and dX -300 gives
            // 96.
            val requiredSpaceOfRemovedViewWidth = if (Math.abs(dX.toInt()) < 2 * intrinsicWidth) Math.abs(dX.toInt()) else 2 * intrinsicWidth
            val deleteIconLeft = itemView.right - requiredSpaceOfRemovedViewWidth
            // When the row starts at x 0, width equals right, so the icon is exactly one icon
            // width wide; for example, width 1080 and offset 96 give bounds 984 to 1032.
            val deleteIconRight = itemView.width - (requiredSpaceOfRemovedViewWidth - intrinsicWidth)
            val deleteIconBottom = deleteIconTop + intrinsicHeight

            deleteIconDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
            deleteIconDrawable.draw(c)
        }
        // The base call runs after the painting, so it moves the row on top of the strip that was
        // just drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        c.drawRect(left, top, right, bottom, clearPaint)
    }
}
