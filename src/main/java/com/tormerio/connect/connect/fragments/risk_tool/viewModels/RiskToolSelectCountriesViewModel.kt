/*
 * Backs the risk tool's country picker. loadData fetches the country groups, then reads the recent
 * countries, copies their codes from the all-countries group, and prepends them as a recent group
 * before publishing. Picking a country calls saveSelectedToRecent, which rebuilds the recent list
 * (no duplicates, at most five, newest first). It keeps that list in riskCountriesAfterSelected
 * and writes it to the database on a worker thread. setCurrentRecentCountries later swaps it in as
 * the head group. sendCountryUsage reports analytics whose event names depend on the country's
 * group.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels

import androidx.lifecycle.ViewModel

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.RiskCountryEntity
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.risk_tool.RiskCountriesGroup
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IRiskSelectCountriesProvider
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.RiskToolCountrySelectedEvent
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.Executors

import javax.inject.Inject

class RiskToolSelectCountriesViewModel : ViewModel(), AppScreenUsageSending {

    override var usageScreenId: UsageScreenId = UsageScreenId.RisksToolSelectCountry

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    @Inject
    lateinit var riskCountriesProvider: IRiskSelectCountriesProvider

    var isLoading = VariableWithoutInit<Boolean>()
    var errorType = VariableWithoutInit<ErrorType>()
    var riskCountries = VariableWithoutInit<ArrayList<RiskCountriesGroup>>()
    var riskCountriesAfterSelected: List<RiskCountry>? = null

    /**
     * These group strings are compared against RiskCountry.group; an empty group counts as unset
     * and makes the usage helpers throw.
     */
    companion object {
        const val allGeographiesGroup = "All Geographies"
        const val recentGroup = "Recent"
        const val notSetGroup = ""
        const val notSetGroupExceptionMsg = "RiskCountry group not set!"
        const val recentCountriesLimit = 5
    }

    fun loadData() {

        isLoading.value = true
        // The first lambda handles errors and the second receives the full group list; isLoading
        // is cleared on both paths.
        riskCountriesProvider.getRiskCountries({ errorType ->
            this.errorType.value = errorType
            isLoading.value = false
        }, { list ->

            riskCountriesProvider.apply {
                // Results are observed on the main thread because the handler mutates the list and
                // sets observable values.
                getRecentCountries().observeOn(AndroidSchedulers.mainThread())
                        .subscribe { recentList ->

                            if (recentList.isNotEmpty()) {
                                // Codes are copied before grouping, since recent entries loaded
                                // from storage may lack the codes the all-countries group carries.
                                setCountryCodes(recentList, list)
                                val riskCountryGroup = RiskCountriesGroup(-1, R.string.risk_recent.getStringRes(), recentList)
                                // Index 0 puts the recent group first, which is the position
                                // setCurrentRecentCountries checks and replaces.
                                list.add(0, riskCountryGroup)
                            }

                            isLoading.value = false
                            riskCountries.value = list

                        }
            }
        }
        )

    }

    internal fun setCountryCodes(countries: List<RiskCountry>,
                                 riskCountriesList: ArrayList<RiskCountriesGroup>
    ) {
        // The group is found by its localized name and each country by id. Either lookup throws if
        // nothing matches, which ends the loop: earlier countries keep their copied codes and
        // later ones are left unchanged.
        try {
            for (country in countries) {
                val childList = riskCountriesList.first { it.name == R.string.risk_all_countries.getStringRes() }.countries

                country.code = childList.first { it.id == country.id }.code
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Nothing happens until a selection has been saved and the groups have been loaded at least
     * once.
     */
    fun setCurrentRecentCountries() {
        if (riskCountriesAfterSelected == null) {
            return
        }

        if (riskCountries.value == null) {
            return
        }

        val newRecentList = riskCountriesAfterSelected!!

        val currentlyDisplayedList = riskCountries.value!!
        // An existing recent group is removed first so that a second one is not stacked above it.
        if (currentlyDisplayedList.first().name == R.string.risk_recent.getStringRes()) {
            currentlyDisplayedList.removeAt(0)
        }

        val riskCountryGroup = RiskCountriesGroup(-1, R.string.risk_recent.getStringRes(), newRecentList)
        currentlyDisplayedList.add(0, riskCountryGroup)

        // The same mutated list is reassigned to notify observers.
        riskCountries.value = currentlyDisplayedList

    }

    fun sendCountryUsage(country: RiskCountry) {
        // checkCountry runs first, so a country with an empty group throws before either event is
        // reported.
        checkCountry(country).apply {
            RiskToolEvent()
                    .withCountry(country.name)
                    .withEventName(this)
                    .report()
        }

        RiskToolCountrySelectedEvent()
                .withType(country.getCountryType())
                .withCountry(country.name)
                .report()

    }

    fun toolOpened() {
        RiskToolEvent()
                .withEventName(RiskToolEvent.EventName.RiskToolOpened.value).report()
    }

    fun saveSelectedToRecent(country: RiskCountry) {
        riskCountriesProvider.getRecentCountries()
                .subscribe { recentCountries ->
                    val newList = recentCountries.toMutableList()

                    newList.apply {
                        // Removing a previous entry for the same id means reselecting a country
                        // moves it to the front instead of duplicating it.
                        val existingCountry = firstOrNull { it.id == country.id }

                        existingCountry?.let {
                            remove(it)
                        }

                    }

                    // This trims the list so that adding one more gives exactly the limit. For
                    // example, 5 entries drop 5-5+1=1 to leave 4, and 7 entries drop 3 to leave 4;
                    // either way the new country makes 5. With 4 entries the block is skipped, and
                    // the list then reaches 5.
                    if (newList.size >= recentCountriesLimit) {
                        val newListTruncated = newList.dropLast(newList.size - recentCountriesLimit + 1)
                        newList.clear()
                        newList.addAll(newListTruncated)
                    }

                    newList.add(0, country)
                    riskCountriesAfterSelected = newList

                    var recentRiskCountries = newList.map {
                        RiskCountryEntity(
                                uid = it.id,
                                name = it.name,
                                code = it.code
                        )
                    }

                    // save changes to db
                    val singleExecutor = Executors.newSingleThreadExecutor()
                    // Database work runs off the calling thread. deleteAll followed by insertAll
                    // replaces the whole stored list, newest first.
                    singleExecutor.execute {
                        AppDatabase.getInstance(ConnectApp.context)
                                .recentRiskCountryDao()
                                .apply {
                                    deleteAll()
                                    insertAll(recentRiskCountries)
                                }
                    }
                    // Shutdown lets the queued write finish but accepts no further tasks, so the
                    // thread can end.
                    singleExecutor.shutdown()

                }

    }

    /**
     * Maps the group to an event name: recent countries get their own name, and every other
     * non-empty group gets the generic one.
     */
    private fun checkCountry(riskCountry: RiskCountry): String {
        return when (riskCountry.group) {
            recentGroup -> RiskToolEvent.EventName.RiskCountrySelectedRecent.value
            notSetGroup -> throw Exception(notSetGroupExceptionMsg)
            else -> RiskToolEvent.EventName.RiskCountrySelected.value
        }
    }

    /**
     * Unlike checkCountry, this separates the all-geographies group from any other named group,
     * which is reported as MyRegion.
     */
    private fun RiskCountry.getCountryType(): RiskToolCountrySelectedEvent.Type {
        return when (group) {
            allGeographiesGroup -> RiskToolCountrySelectedEvent.Type.Normal
            recentGroup -> RiskToolCountrySelectedEvent.Type.Recent
            notSetGroup -> throw Exception(notSetGroupExceptionMsg)
            else -> RiskToolCountrySelectedEvent.Type.MyRegion
        }

    }
}
