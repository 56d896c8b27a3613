package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.getMessage

/**
 * Takes the login error messages from the app's string resources.
 */
class AppResourceLoginErrorMessageProvider : ErrorMessageProvider {
    override fun getMessage(errorType: ErrorType): String = errorType.getMessage()
}
