/*
 * Declares how risk-country data is obtained: grouped countries arrive through an error callback
 * or a result callback, while recent countries are returned as an RxJava Observable.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.risk_tool.RiskCountriesGroup
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.network.events.ErrorType
import io.reactivex.Observable

interface IRiskSelectCountriesProvider {
    fun getRiskCountries(
        callbackError: (error: ErrorType) -> Unit,
        callback: (result: ArrayList<RiskCountriesGroup>) -> Unit
    )

    fun getRecentCountries(): Observable<List<RiskCountry>>
}
