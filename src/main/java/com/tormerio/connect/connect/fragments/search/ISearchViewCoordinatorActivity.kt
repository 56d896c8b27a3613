/*
 * The contract an activity hosting the search toolbar must meet, exposing its search widgets,
 * screen height in dp, fragment manager and a configuration reload.
 */
package com.tormerio.connect.connect.fragments.search

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

interface ISearchViewCoordinatorActivity {
    val toolbar:Toolbar
    val searchView:SearchView
    val screenHeightDp:Int
    fun reloadConfiguration()
    val searchViewSupportFragmentManager: FragmentManager
}
