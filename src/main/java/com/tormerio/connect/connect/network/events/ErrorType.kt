/*
 * Failure categories that fetch and handleErrors assign and that the message helpers turn into
 * text.
 */
package com.tormerio.connect.connect.network.events

enum class ErrorType {
    UnexpectedError,
    ConnectionError,
    BadRequest,
    UnauthorizedError,
    ForbiddenError,
    InternalServerError,
    TimeoutError,
    VegasFetchingError,
    ForceUpdateError,
    ExternalError
}
