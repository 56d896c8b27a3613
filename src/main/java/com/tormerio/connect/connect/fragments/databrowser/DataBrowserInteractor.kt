/*
 * Picks which data browser screen to show for a menu entry and caches the fragments and filter
 * list behind it. getFragmentToOpen builds a preference key for the data set and reads the saved
 * watchlist flag. It then loads that data set's filters from the database and returns either the
 * filters fragment or a results fragment. Filter changes arrive through saveFilters and flow,
 * through an observable, into the results view model as checked filters. adjustKey must run before
 * loadState or setShouldOpenWatchlistNextTime so that both use the right data set's key.
 */
package com.tormerio.connect.connect.fragments.databrowser

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.DataBrowserFilterEntity
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.models.databrowser.CheckedFilter
import com.tormerio.connect.connect.models.databrowser.CheckedFilters
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.menu.MenuItem

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DataBrowserInteractor @Inject constructor() {
    /**
     * Holds the current data set's filter rows; results fragments subscribe to its observable, so
     * saveFilters feeds them new values.
     */
    private val filters = VariableWithoutInit<List<DataBrowserFilterEntity>>()
    private var resultsFragment: DataBrowserResultsFragment? = null
    private var filtersFragment: DataBrowserFiltersFragment? = null
    val dataBrowserStateKeyConstPart = "data_browser_state"
    open var dataBrowserStateKey = dataBrowserStateKeyConstPart

    /**
     * Null until loadState runs; getFragmentToOpen unwraps it with !!, which relies on loadState
     * having run just before.
     */
    private var shouldOpenWatchlistNextTime: Boolean? = null

    fun destroyFragments() {
        filtersFragment = null
        resultsFragment = null
    }

    fun getFragmentToOpen(
        menuElement: MenuElement = MenuElement(MenuItem())
    ): Fragment {
        adjustKey(menuElement.title)
        loadState()

        filters.value = getFiltersFromDatabase(menuElement.title)
        return when {
            // The watchlist flag only matters when at least one filter is checked. With checked
            // filters and the flag false, the results fragment opens for the data set id of the
            // first filter row.
            selectedOnly(filters.value!!).isNotEmpty() && shouldOpenWatchlistNextTime!! -> getFiltersFragment(menuElement)
            selectedOnly(filters.value!!).isEmpty() -> getFiltersFragment(menuElement)
            else -> getResultsFragment(menuElement, filters.value!!.first().dataSetId)
        }
    }

    fun saveFilters(dataBrowserFilters: List<DataBrowserFilterEntity>) {
        filters.value = dataBrowserFilters
    }

    fun getFiltersFragment(menuElement: MenuElement = MenuElement(MenuItem())): DataBrowserFiltersFragment {
        // A new filters fragment is made when none is cached, the cached one is not added, or it
        // belongs to another menu title; otherwise the cached one is reused.
        filtersFragment = if (filtersFragment == null || !filtersFragment!!.isAdded || filtersFragment?.menuElement?.title != menuElement.title) {
            filtersFragment = createFiltersFragment(menuElement)
            filtersFragment!!
        } else {
            filtersFragment!!
        }
        return filtersFragment!!
    }

    /**
     * Open so a subclass can supply its own fragment instance.
     */
    open fun createFiltersFragment(menuElement: MenuElement): DataBrowserFiltersFragment {
        return DataBrowserFiltersFragment(menuElement)
    }

    fun getResultsFragment(
        menuElement: MenuElement = MenuElement(MenuItem()),
        dataSetId: Int = 0
    ): DataBrowserResultsFragment {
        // An attached fragment for the same menu entry is reused as it is
        if (resultsFragment != null && resultsFragment!!.isAdded && resultsFragment?.viewModel?.menuElement?.title == menuElement.title) {
            return resultsFragment!!
        }
        resultsFragment = createResultsFragment(menuElement, dataSetId)
        // Each CheckedFilters takes the column id from the first row, or an empty string for an
        // empty list, plus the code and grade code of the checked rows only.
        resultsFragment!!.viewModel!!.setUpCheckedFiltersObservable(
            filters.observable.map { list ->
                CheckedFilters(
                    list.firstOrNull()?.filterColumnId ?: "",
                    selectedOnly(list).map { CheckedFilter(it.code, it.gradeCode) }
                )
            }
        )
        return resultsFragment!!
    }

    open fun createResultsFragment(menuElement: MenuElement, dataSetId: Int): DataBrowserResultsFragment {
        return DataBrowserResultsFragment(
            listOf(Period.Monthly),
            menuElement,
            dataSetId
        )
    }

    /**
     * Example: "Crop Prices" becomes "crop_prices_data_browser_state", so each data set keeps its
     * own saved flag.
     */
    open fun adjustKey(dataSetName: String) {
        dataBrowserStateKey = "${dataSetName.lowercase(Locale.ROOT)
            .replace(" ", "_")}_${dataBrowserStateKeyConstPart}"
    }

    private fun loadState() {
        shouldOpenWatchlistNextTime =
            PreferenceManager.getDefaultSharedPreferences(ConnectApp.context)
                .getBoolean(dataBrowserStateKey, false)
    }

    fun setShouldOpenWatchlistNextTime(value: Boolean) {
        shouldOpenWatchlistNextTime = value
        PreferenceManager
            .getDefaultSharedPreferences(ConnectApp.context)
            .edit()
            .apply {
                // apply writes to storage asynchronously; the field set above already holds the
                // value for the rest of this session.
                putBoolean(dataBrowserStateKey, shouldOpenWatchlistNextTime!!)
                apply()
            }
    }

    private fun selectedOnly(list: List<DataBrowserFilterEntity>) = list.filter { it.isChecked }

    private fun getFiltersFromDatabase(dataSetName: String = ""): List<DataBrowserFilterEntity> {
        val db = AppDatabase.getInstance(ConnectApp.context)

        // The query runs on an io thread, but blockingFirst makes the caller wait for the list.
        // The database is closed only after the result has been taken.
        return Observable.just(db).subscribeOn(Schedulers.io())
            .map { myDb ->
                myDb.dataBrowserFilterDao().getAllForDataSet(dataSetName)
            }.blockingFirst().also {
                db.close()
            }
    }
}
