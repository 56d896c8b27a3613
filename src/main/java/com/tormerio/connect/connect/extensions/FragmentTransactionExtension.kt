/*
 * Adds a fragment already hidden, and pops the top of a caller-kept fragment list by removing it
 * and showing the one below.
 */
package com.tormerio.connect.connect.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.addHidden(id: Int, fragment: Fragment) = add(id, fragment).hide(fragment)

fun FragmentTransaction.popFragment(stack: List<Fragment>): FragmentTransaction {
    // A list of one fragment or none is left as it is, so the last fragment is never removed.
    if (stack.size > 1) {
        remove(stack[stack.size - 1]).hide(stack[stack.size - 1]).show(stack[stack.size - 2])
    }
    return this
}
