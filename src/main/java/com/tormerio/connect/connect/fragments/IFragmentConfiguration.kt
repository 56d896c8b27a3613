/*
 * Contract for screens that supply a FragmentConfiguration. onConfigurationChanged does nothing
 * unless overridden.
 */
package com.tormerio.connect.connect.fragments

interface IFragmentConfiguration {
    fun getConfiguration() : FragmentConfiguration
    fun onConfigurationChanged() {}
}
