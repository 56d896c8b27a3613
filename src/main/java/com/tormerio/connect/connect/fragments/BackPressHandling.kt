/*
 * Single-method contract for fragments reacting to back presses with a Boolean.
 */
package com.tormerio.connect.connect.fragments

interface BackPressHandling {
    fun onBackPressed(): Boolean
}
