/*
 * Lists the search-origin categories whose value strings are reported as the search event's type.
 */
package com.tormerio.connect.connect.usage.firebase_usage

enum class TypeSearchKeyWords(val value: String) {
    Saved("saved"),
    Suggestion("suggestion"),
    None("none")
}
