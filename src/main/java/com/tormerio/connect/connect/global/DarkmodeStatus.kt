/*
 * These are the dark mode choices, and DarkmodeSwitch persists the constant name rather than its
 * value.
 */
package com.tormerio.connect.connect.global

enum class DarkmodeStatus(val value: String) {
    on("On"),
    off("Off"),
    system("System")
}
