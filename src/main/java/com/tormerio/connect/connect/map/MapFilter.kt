/*
 * Holds a filter type, its choices and the selected choice.
 */
package com.tormerio.connect.connect.map

data class MapFilter(var type: String, var values: List<String>, var selectedValue: String)
