/*
 * Callback contract for loading one analyst's details by id, with either the data or an ErrorType
 * delivered.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.document.AnalystDetailsData
import com.tormerio.connect.connect.network.events.ErrorType

interface IAnalystProvider {
    fun getAnalystDetails(
        id: String,
        callbackError: (ErrorType) -> Unit,
        callback: (AnalystDetailsData) -> Unit
    )
}
