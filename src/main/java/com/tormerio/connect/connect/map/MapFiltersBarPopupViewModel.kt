/*
 * Holds the state for a single-choice popup over one MapFilter. It gives the list its values,
 * title and selected index, and it computes the popup's size. Choosing a new row changes the
 * shared model's selectedValue in place. It then raises reloadTable, modelUpdated and closePopup,
 * in that order.
 */
package com.tormerio.connect.connect.map

import android.content.res.Resources
import android.util.Size
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getDP
import com.tormerio.connect.connect.extensions.getFloatRes
import kotlin.math.min

class MapFiltersBarPopupViewModel(private val model: MapFilter) {
    val reloadTable = Variable(false)
    val modelUpdated = VariableWithoutInit<MapFilter>()
    val closePopup = Variable(false)

    private fun getPopupItemSize(): Int {
        return getDP(R.dimen.filters_popup_items_size) + getDP(R.dimen.filters_popup_items_margin)*2
    }

    val popupSize: Size
        get() {
            // Between 2 and 6 rows are visible at once
            val max = min(6, model.values.size.coerceAtLeast(2))
            val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
            val width = (getFloatRes(R.dimen.filters_popup_screen_width_fraction) * deviceWidth).toInt()
            // Each row counts its item size plus a margin on both sides. For example, 3 rows with
            // size 40 and margin 8 give 3 × 56 = 168.
            val height = max * getPopupItemSize()
            return Size(width, height)
        }

    val scrollPosition: Int
        get() = selectedElementIndex

    val headerTitle: String
        get() = model.type

    val elementsCount: Int
        get() = model.values.size

    private val selectedElementIndex: Int
        get() {
            // Falls back to index 0 when selectedValue matches none of the values.
            return model.values.indexOfFirst { it == model.selectedValue }.takeIf{it != -1} ?: 0
    }

    fun onItemSelectedAtPosition(position: Int) {
        val selectedAtPosition = isSelectedAtPosition(position)
        // Tapping the row that is already selected only closes the popup, with no reload and no
        // modelUpdated event.
        if(selectedAtPosition) closePopup.value = true
        else {
            // Any other holder of this MapFilter sees the new selection before modelUpdated fires.
            // The position must be a valid index.
            model.selectedValue = model.values[position]
            reloadTable.value = true
            modelUpdated.value = model
            closePopup.value = true
        }
    }

    fun getElementAtPosition(position: Int): String {
        return model.values[position]
    }

    fun isSelectedAtPosition(position: Int): Boolean {
        return getElementAtPosition(position) == model.selectedValue
    }
}
