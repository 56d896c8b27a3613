/*
 * A single close callback whose Boolean result goes back to SearchView.
 */
package com.tormerio.connect.connect.fragments.search

interface OnSearchCloseListener {
    fun onClose():Boolean
}
