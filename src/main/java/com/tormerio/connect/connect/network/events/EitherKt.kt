/*
 * Extensions that turn request outcomes into user-facing results: one demotes an add-item success
 * whose saved-item id is null to an UnexpectedError failure, and two map an ErrorType to string
 * resource text, in long or short form.
 */
@file:JvmName("EitherKt")

package com.tormerio.connect.connect.network.events

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemResponse

/**
 * The cast throws ClassCastException if data is not a MyConnectAddItemResponse.
 */
fun Either.Success.mapUnsuccessfulMyConnectAddItemToFailure() =
    when ((this.data as MyConnectAddItemResponse).mySavedItemId) {
        null -> Either.Failure(ErrorType.UnexpectedError)
        else -> this
    }

fun ErrorType.getMessage() =
    when (this) {
        ErrorType.ConnectionError -> R.string.connectionError.getStringRes()
        ErrorType.UnauthorizedError -> R.string.unauthorizedError.getStringRes()
        ErrorType.ForbiddenError -> R.string.forbiddenError.getStringRes()
        else -> R.string.generalError.getStringRes()
    }

/**
 * Unlike getMessage, ForbiddenError falls through to the short general text here.
 */
fun ErrorType.shortMessage() =
    when (this) {
        ErrorType.ConnectionError -> R.string.shortConnectionError.getStringRes()
        ErrorType.UnauthorizedError -> R.string.unauthorizedError.getStringRes()
        else -> R.string.shortGeneralError.getStringRes()
    }
