/*
 * Proportion options that are passed to ImageFetching when images are loaded or prefetched.
 */
package com.tormerio.connect.connect.network.providers

enum class ImageProportion {
    None,
    Proportion169
}
