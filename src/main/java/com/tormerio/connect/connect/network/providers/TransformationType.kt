/*
 * Transformation options that are passed to ImageFetching fetch and prefetch calls.
 */
package com.tormerio.connect.connect.network.providers

enum class TransformationType {
    Remove4Pixels,
    RoundedCorners5dp
}
