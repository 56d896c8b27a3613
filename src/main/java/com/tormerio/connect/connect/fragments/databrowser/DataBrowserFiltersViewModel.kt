/*
 * Backs the data browser filter screen, loading a nested filter tree, flattening it into one list
 * and keeping each filter's checked state in a local database. loadData fetches the tree from the
 * provider, stores the dataset and column ids, and publishes the flat list through filters.
 * restoreFromDatabase reacts to each published list by applying saved states and inserting rows
 * for new filters; saveFiltersStates later writes states back. Both database paths run on the
 * shared single scheduler, so their work runs in submission order. getMatchingFilters searches the
 * tree through the parent-to-child weak links that unpack builds.
 */
package com.tormerio.connect.connect.fragments.databrowser

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.DataBrowserFilterDao
import com.tormerio.connect.connect.database.DataBrowserFilterEntity
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilter
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilterModel
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.usage.events.DataBrowserEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

open class DataBrowserFiltersViewModel @Inject constructor() : ViewModel(), AppScreenUsageSending {

    /**
     * Stays 0 until loadData succeeds; the database inserts and lookups use it, so they should run
     * after loading.
     */
    var dataSetId = 0
    override var usageScreenId: UsageScreenId = UsageScreenId.DataBrowserFilters

    @Inject
    lateinit var dataBrowserProvider: DataBrowserProvider

    val isLoading = VariableWithoutInit<Boolean>()
    val errorType: PublishSubject<ErrorType> = PublishSubject.create()
    val filters = VariableWithoutInit<List<DataBrowserFilterModel>>()
    val canShowResults = Variable(false)
    val areAllNoneButtonsEnabled: PublishSubject<Boolean> = PublishSubject.create()

    val errorViewId = R.id.filters_list_root_layout
    open var showResultsButtonTitle: String = getStringRes(R.string.view_results)
    var datasetName = ""
    var filtersColumnId = ""



    init {
        // Injection runs during construction, so dataBrowserProvider is set before loadData can be
        // called.
        DaggerContainer.connectComponent.inject(this)
    }


    /** core */

    open fun loadData() {
        isLoading.value = true
        dataBrowserProvider.getDataBrowserFilters(datasetName, { errorType ->
            run {
                isLoading.value = false
                this.errorType.onNext(errorType)
            }
        }) { dataSetId, filtersColumnId, packedFilters ->
            run {
                // The ids are stored before filters.value is set, so subscribers of filters
                // already see the new ids.
                this.dataSetId = dataSetId
                this.filtersColumnId = filtersColumnId
                isLoading.value = false
                val filters: MutableList<DataBrowserFilterModel> = unpack(packedFilters)
                this.filters.value = filters
                // Only an empty result sends a value here; a non-empty result leaves the all/none
                // buttons as they were.
                if (packedFilters.isEmpty()) {
                    areAllNoneButtonsEnabled.onNext(false)
                }
            }
        }
    }

    /**
     * Flattens depth-first: parent A with children B (which has child C) and D gives [A level 0, B
     * 1, C 2, D 1].
     */
    private fun unpack(packedList: List<DataBrowserFilter>, parent: DataBrowserFilterModel? = null, level: Int = 0): MutableList<DataBrowserFilterModel> {
        val filters: MutableList<DataBrowserFilterModel> = mutableListOf()

        packedList.forEach { packedFilter ->
            val filter = DataBrowserFilterModel(
                    displayName = packedFilter.name,
                    id = packedFilter.id,
                    name = packedFilter.name,
                    level = level,
                    parent = parent?.let{ WeakReference(it) }
            )
            filters.add(filter)

            packedFilter.items?.let { subFilters ->
                val unpackedItems = unpack(subFilters, filter, level + 1)
                filters.addAll(unpackedItems)
                val lowerLevelFilters: ArrayList<WeakReference<DataBrowserFilterModel>> = arrayListOf()
                // unpackedItems also holds grandchildren, so only entries one level down become
                // this filter's items; in the example A gets B and D, not C.
                unpackedItems.filter { it.level == level + 1 }.forEach { subFilter ->
                    lowerLevelFilters.add(WeakReference(subFilter))
                }
                filter.items = lowerLevelFilters
                }
        }
        return filters
    }

    // restores checked states from the database, storing filters not saved yet
    open fun restoreFromDatabase(): Observable<List<DataBrowserFilterModel>> {
        // Runs again for every new list set on filters, with the database work moved to the single
        // scheduler.
        return filters.observable
            .observeOn(Schedulers.single())
            .flatMap { filters ->
                val db: AppDatabase = AppDatabase.getInstance(ConnectApp.context)
                val dao: DataBrowserFilterDao = db.dataBrowserFilterDao()
                val savedFilters: List<DataBrowserFilterEntity> = dao.getAllForDataSet(datasetName)
                filters.forEach { filter ->
                    val savedFilter = savedFilters.firstOrNull { it.code == filter.id }
                    savedFilter?.let {
                        filter.isChecked = it.isChecked
                    } ?: run {
                        // A filter without a saved row gets one stored as unchecked, while its
                        // in-memory isChecked is left unchanged.
                        val newSavedItem = DataBrowserFilterEntity(
                            0,
                            filter.displayName,
                            filter.id,
                            "",
                            false,
                            dataSetId,
                            datasetName,
                            filtersColumnId
                        )
                        dao.insert(newSavedItem)
                    }
                }
                db.close()
                // Reads filters.value, which is the list just updated in place, so the button
                // state reflects the restored checks.
                refreshShowResultsState()

                Observable.just(filters)
            }
    }

    fun saveAllState() {
        filters.value?.let { filters ->
            saveFiltersStates(filters)
        }
    }

    // writes checked states to the database on a background thread
    open fun saveFiltersStates(filters: List<DataBrowserFilterModel>) {
        // Returns at once; the writes run later on the same single scheduler as
        // restoreFromDatabase, behind any restore already queued.
        Schedulers.single().scheduleDirect {
            val db: AppDatabase = AppDatabase.getInstance(ConnectApp.context)
            val dao: DataBrowserFilterDao = db.dataBrowserFilterDao()

            filters.forEach { filter ->
                dao.getByCode(filter.id, dataSetId)?.let {
                    it.isChecked = filter.isChecked
                    it.dataSetName = datasetName
                    dao.update(it)
                }
            }
            db.close()
        }
    }

    fun refreshShowResultsState() {
        val selectedFilters = filters.value?.filter { it.isChecked }
        selectedFilters?.let {
            // Writes only on a change to avoid repeated emissions; a null filter list leaves the
            // flag as it is.
            if (canShowResults.value != selectedFilters.isNotEmpty()) {
                canShowResults.value = selectedFilters.isNotEmpty()
            }
        }
    }

    // search by name
    fun getMatchingFilters(txt: String, filters: List<DataBrowserFilterModel>?): List<DataBrowserFilterModel> {
        // Each top-level filter contributes its matches in tree order, so parents always come
        // before their descendants.
        val matchingFilters: MutableList<DataBrowserFilterModel> = mutableListOf()
        filters?.forEach { filter ->
            val matches = getChildrenMatchingFilters(txt, filter)
            matchingFilters.addAll(matches)
        }
        return matchingFilters
    }

    private fun getChildrenMatchingFilters(txt: String, parent: DataBrowserFilterModel): List<DataBrowserFilterModel> {
        val matchedFilters: MutableList<DataBrowserFilterModel> = mutableListOf()
        // Reset first so a header marked uncheckable by an earlier search becomes checkable again.
        parent.isCheckable = true
        // Case-insensitive substring test using Locale.ROOT; an empty txt matches every filter.
        if (parent.displayName.toLowerCase(Locale.ROOT).contains(txt.toLowerCase(Locale.ROOT))) {
            matchedFilters.add(parent)
            // A matching filter brings along all its descendants, even those that do not match.
            matchedFilters.addAll(unpackChildren(parent))
        } else {
            val matches = getMatchingFiltersByWeak(txt, parent.items)
            if (matches.isNotEmpty()) {
                // A non-matching parent is kept only as an uncheckable header for matching
                // descendants: searching "ber" over A with child Berlin gives [A uncheckable,
                // Berlin].
                parent.isCheckable = false
                matchedFilters.add(parent)
                matchedFilters.addAll(matches)
            }
        }
        return matchedFilters
    }

    private fun unpackChildren(parent: DataBrowserFilterModel): Collection<DataBrowserFilterModel> {
        val childFilters: MutableList<DataBrowserFilterModel> = mutableListOf()
        // Children whose weak reference has been cleared are skipped together with their subtrees.
        parent.items?.forEach { weakFilter ->
            weakFilter.get()?.let { item ->
                childFilters.add(item)
                childFilters.addAll(unpackChildren(item))
            }
        }
        return childFilters
    }

    private fun getMatchingFiltersByWeak(txt: String, filters: List<WeakReference<DataBrowserFilterModel>>?): List<DataBrowserFilterModel> {
        val matchingFilters: MutableList<DataBrowserFilterModel> = mutableListOf()
        filters?.forEach { weakFilter ->
            weakFilter.get()?.let { filter ->
                val matches = getChildrenMatchingFilters(txt, filter)
                matchingFilters.addAll(matches)
            }
        }
        return matchingFilters
    }

    /** data usage reporting */

    open fun sendFilterWatchlistUsage() {
        // Reports a Filter event whose name is built from the current datasetName.
        DataBrowserEvent()
            .withEventName(DataBrowserEvent.EventName.Filter.toString(datasetName))
            .report()
    }


}
