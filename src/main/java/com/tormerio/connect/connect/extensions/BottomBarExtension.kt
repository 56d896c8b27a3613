/*
 * Routes every item selection to navigator().navigateToRootPage with the item's id, then inflates
 * the menu variant that the pitchbook entitlement selects.
 */
package com.tormerio.connect.connect.extensions

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tormerio.connect.connect.R

fun BottomNavigationView.configure(isEntitledToPitchbook: Boolean) {

    setOnNavigationItemSelectedListener {
        navigator().navigateToRootPage(it.itemId)
        true
    }

    if (isEntitledToPitchbook) {
        inflateMenu(R.menu.navigation_with_pitchbook)
    } else {
        inflateMenu(R.menu.navigation)
    }
}
