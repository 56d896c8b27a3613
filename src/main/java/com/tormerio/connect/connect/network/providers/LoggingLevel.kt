package com.tormerio.connect.connect.network.providers

/**
 * Selects whether LoggingInterceptor logs requests, responses, both or neither.
 */
enum class LoggingLevel {
    Request,
    Response,
    Both,
    None
}
