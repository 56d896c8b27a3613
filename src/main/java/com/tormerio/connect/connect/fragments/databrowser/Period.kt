/*
 * Granularity of results, and the key of the per-period cache.
 */
package com.tormerio.connect.connect.fragments.databrowser

enum class Period {
    Daily,
    Weekly,
    Monthly
}
