/*
 * Loads the selectable risk countries from the API and the recently used countries from the local
 * database. Network results are delivered through a pair of callbacks, while recent countries come
 * back as an Observable that the caller subscribes to.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.constants.MapConstants
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.models.risk_tool.RiskCountriesGroup
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RiskSelectCountriesProvider(
    private val apiFetcher: ApiFetcher
) : IRiskSelectCountriesProvider {

    private fun getRiskCountriesRequest(): Observable<Either> =
        apiFetcher.getRiskCountries().fetch()

    /**
     * Holds only the subscription from the latest getRiskCountries call; each call replaces the
     * previous reference.
     */
    var disposable: Disposable? = null
    override fun getRiskCountries(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<RiskCountriesGroup>) -> Unit
    ) {
        disposable = getRiskCountriesRequest()
            .subscribe {
                // A success payload is cast to the list of country groups and passed to callback,
                // and a failure passes its ErrorType to callbackError, so exactly one callback
                // runs per emission.
                when (it) {
                    is Either.Success -> callback(it.data as ArrayList<RiskCountriesGroup>)
                    is Either.Failure -> callbackError(it.error)
                }
            }
    }

    override fun getRecentCountries(): Observable<List<RiskCountry>> {
        // The database instance is looked up when this method is called, before any subscription,
        // on the caller's thread.
        val db = AppDatabase.getInstance(ConnectApp.context)
        // Only the DAO query and mapping run on the io scheduler, and a single list is emitted;
        // names listed in notSavableRecentCountriesName are dropped, so three stored rows with one
        // excluded name emit two countries.
        return Observable.just(db)
            .subscribeOn(Schedulers.io())
            .map { appDatabase ->
                appDatabase.recentRiskCountryDao().getAll()
                    .map { RiskCountry(it.uid, it.name, it.code) }
                    .filter { recentCountry ->
                        !MapConstants.notSavableRecentCountriesName.contains(recentCountry.name)
                    }
            }
    }
}
