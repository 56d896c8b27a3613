package com.tormerio.connect.connect.network.providers

/**
 * Classifies an image address as absolute, relative or a placeholder.
 */
enum class UrlType {
    Absolute,
    Relative,
    Placeholder
}
