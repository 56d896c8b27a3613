/*
 * Shows a flat list of menu elements as rows and reports which row was tapped. Root elements get
 * the root text size, the image size they were inflated with and their own named icon. Level 1 and
 * level 2 elements get smaller text and a square circle drawable sized from integer resources. A
 * tap writes the row's element into selectedItem for an observer to act on. ViewHolder keeps the
 * image's inflated layout params so a recycled holder can go back to root sizing.
 */
package com.tormerio.connect.connect.fragments.menu_page

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getDrawableResId
import com.tormerio.connect.connect.extensions.getFloatRes
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.models.menu.MenuElement

class MenuListViewAdapter(private val menuElements: List<MenuElement>) : RecyclerView.Adapter<MenuListViewAdapter.ViewHolder>() {

    /**
     * Overwritten on every tap, so it always holds the most recently tapped element, including a
     * repeat tap on the same row.
     */
    var selectedItem = VariableWithoutInit<MenuElement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast requires menu_item's root view to be a LinearLayout; any other root throws
        // ClassCastException here.
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as LinearLayout

        val icon = cell.findViewById<ImageView>(R.id.menuItemImage)
        val name = cell.findViewById<TextView>(R.id.title)

        return ViewHolder(cell, name, icon)
    }

    override fun getItemCount(): Int {
        return menuElements.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val menuElement: MenuElement = menuElements[i]
        holder.textView.text = menuElement.title
        holder.imageView.setColorFilter(ContextCompat.getColor(holder.imageView.context, R.color.menuIcon))
        // Stays 0 for a non-root element whose level is neither 1 nor 2, so its image gets 0 by 0
        // params and its text keeps whatever size the recycled holder last had.
        var size = 0
        if (menuElement.isRoot()) {
            holder.textView.textSize = getFloatRes(R.dimen.menu_root_level_text_size)
            // Non-root binds replace the image params with new RelativeLayout params, so a
            // recycled holder would keep the small circle size without this restore.
            holder.imageView.layoutParams = holder.rootImageLayoutParams
            holder.imageView.setImageResource(getDrawableResId(menuElement.iconName))
        } else {
            when (menuElement.level) {

                1 -> {
                    holder.textView.textSize = getFloatRes(R.dimen.menu_1st_level_text_size)
                    size = getIntegerRes(R.integer.menu_1st_level_image_size)
                }

                2 -> {
                    holder.textView.textSize = getFloatRes(R.dimen.menu_2nd_level_text_size)
                    size = getIntegerRes(R.integer.menu_2nd_level_image_size)
                }
            }

            // The integer resources are passed straight in, so they are pixel sizes, not dp.
            holder.imageView.layoutParams = RelativeLayout.LayoutParams(size, size)
            holder.imageView.setImageResource(R.drawable.menu_circle)
        }

        // The listener is set again on every bind so that it captures this position's element
        // rather than one from an earlier bind of the recycled holder.
        holder.itemView.setOnClickListener {
            selectedItem.value = menuElement
        }
    }

    class ViewHolder(cell: LinearLayout, val textView: TextView, val imageView: ImageView) : RecyclerView.ViewHolder(cell) {
        /**
         * Read once at construction, before any bind can replace the image params, so it keeps the
         * size from the layout file.
         */
        val rootImageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
    }
}
