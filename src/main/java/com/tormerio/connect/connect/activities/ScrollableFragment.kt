/*
 * Contract for fragments that can scroll their content back to the top.
 */
package com.tormerio.connect.connect.activities

interface ScrollableFragment {
    fun scrollToTop()
}
