/*
 * Recursively walks a SearchView's view tree and gives every EditText in it equal top and bottom
 * padding, setting its left and right padding to zero. Other views are skipped.
 */
package com.tormerio.connect.connect.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView

fun SearchView.setSpaceBetweenEditTextAndKeyboard(paddingPx: Int){
    setEditTextPadding(this, paddingPx)
}

private fun SearchView.setEditTextPadding(view: View, paddingPx: Int) {
    when (view) {
        is EditText -> {
            view.setPadding(0, paddingPx, 0, paddingPx)
        }
        is ViewGroup -> {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                setEditTextPadding(childView, paddingPx)
            }
        }
    }
}
