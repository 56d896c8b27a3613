/*
 * Formats with the given number of decimals in the default locale, so 3.14159.format(2) gives
 * "3.14" or "3,14".
 */
package com.tormerio.connect.connect.extensions

fun Double.format(digits: Int) = java.lang.String.format("%." + digits + "f", this)
