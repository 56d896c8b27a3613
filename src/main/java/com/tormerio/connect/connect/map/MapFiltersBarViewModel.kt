/*
 * Keeps the state of a map filter bar whose cells are built from SearchFilter lists, with code
 * reading cells 0 to 2 directly. The update methods rewrite a cell and raise a flag; combineLatest
 * merges the five flags, and once a complete set is raised the bar is enabled, the current
 * selection is published and a reload is signalled. Tapping an enabled cell opens a popup fragment
 * with a child view model. That model's changes flow back into this bar, and its subscriptions are
 * dropped whenever another popup opens.
 */
package com.tormerio.connect.connect.map

import android.view.View
import androidx.fragment.app.FragmentManager
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.models.document.SearchFilter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.addTo

class MapFiltersBarViewModel(initialFilters: List<SearchFilter>){

    /**
     * Stays false until the combined flags first pass the filter in setupBindings, so every cell
     * reports INVISIBLE before then.
     */
    internal var filtersEnabled: Boolean = false
    /**
     * Assigned in setupModel from init; later code indexes 0, 1 and 2, so the initial list needs
     * at least three filters.
     */
    internal lateinit var model: MutableList<MapFilter>
    internal var popupFragment: MapFiltersBarPopupFragment? = null
    /**
     * Only ever set to true here, on each published change; nothing in this class resets it.
     */
    val reloadTable: Variable<Boolean> = Variable(false)
    val currentlySelectedValues: VariableWithoutInit<FilterSelectionInfo> = VariableWithoutInit()
    val showLoadingIndicator = Variable(true)

    /**
     * These five flags feed the combineLatest in setupBindings; each update method raises its own
     * flag and lowers the one from the rival pair.
     */
    private val serviceFilterUpdated: Variable<Boolean> = Variable(false)
    private val layersFilterUpdated: Variable<Boolean> = Variable(false)
    private val datesFilterUpdated: Variable<Boolean> = Variable(false)
    private val publishedDateFilterUpdated: Variable<Boolean> = Variable(false)
    private val topicAndConceptFilterUpdated: Variable<Boolean> = Variable(false)

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val popupDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * False when the layer cell's selection is "None", which hides cell 2.
     */
    private var datesFilterEnabled: Boolean = true

    private var layersFilterEnabled: Boolean = true

    init {
        // setupModel must run first because the subscription made in setupBindings reads model.
        setupModel(initialFilters)
        setupBindings()
    }

    fun getFiltersCount(): Int {
        return model.size
    }

    /**
     * Services starts on its first value marked selected and throws if none is; any other filter
     * starts on its first value and throws on an empty list.
     */
    private fun setupModel(filters: List<SearchFilter>) {
        model = filters.map {filter ->
            val name = filter.name
            val values = filter.visibleByDefaultValues.map { it.filterDisplay }
            val selectedValue = if (name == "Services") {
                filter.visibleByDefaultValues.first { it.isSelected }.filterDisplay
            } else {
                values[0]
            }
            MapFilter(name, values, selectedValue)
        }.toMutableList()
    }

    private fun setupBindings() {
        // True once the service filter and either the layers/dates or the published date/topic filters are updated
        val showPopup: Observable<Boolean> = Observable.combineLatest(
                serviceFilterUpdated.observable,
                layersFilterUpdated.observable,
                datesFilterUpdated.observable,
                publishedDateFilterUpdated.observable,
                topicAndConceptFilterUpdated.observable,
                Function5 { serviceUpdated: Boolean, layersUpdated: Boolean, datesUpdated: Boolean, publishedDateUpdated: Boolean, topicAndConceptUpdated: Boolean ->
                    (serviceUpdated && layersUpdated && datesUpdated) || (serviceUpdated && publishedDateUpdated && topicAndConceptUpdated)
                })

        showPopup
                .filter { it }
                .subscribe {
                    filtersEnabled = true
                    // Date visibility is recomputed from the current layer before the selection is
                    // published.
                    setupDatesFilterEnabledBasedOn(model[1].selectedValue)
                    // The publishedDate and topicAndConcept slots reuse cells 1 and 2, because
                    // those cells hold either the layer and date filters or the published date and
                    // topic filters.
                    currentlySelectedValues.value = FilterSelectionInfo(
                            model[0].selectedValue,
                            model[1].selectedValue,
                            model[2].selectedValue,
                            model[1].selectedValue,
                            model[2].selectedValue,
                            "FiltersUpdated")
                    showLoadingIndicator.value = false
                    reloadTable.value = true
                }
                .addTo(compositeDisposable)
    }

    fun getCellTextAtPosition(position: Int): String {
        return model[position].selectedValue
    }

    fun getCellVisibilityAtPosition(position: Int): Int {
        return if (isCellEnabledAtPosition(position)) View.VISIBLE else View.INVISIBLE
    }

    private fun isCellEnabledAtPosition(position: Int): Boolean {
        // Cell 1 also needs layersFilterEnabled, and cell 2 also needs datesFilterEnabled. For
        // example, with filtersEnabled true and datesFilterEnabled false, position 2 gives false,
        // while position 0 gives true.
        return filtersEnabled && ((position == 1 && layersFilterEnabled) || (position != 1)) && ((position == 2 && datesFilterEnabled) || (position != 2))
    }

    /**
     * Runs on each popup change: a Layers change re-evaluates date visibility, then a reload and a
     * new selection are published, tagged with the filter's type.
     */
    private fun bindToModelUpdated(from: MapFiltersBarPopupViewModel, to: MapFiltersBarViewModel) {
        from.modelUpdated
                .observable
                .subscribe{ filter: MapFilter ->
                    if (filter.type == "Layers") {
                        to.setupDatesFilterEnabledBasedOn(filter.selectedValue)
                    }

                    to.reloadTable.value = true;
                    to.currentlySelectedValues.value =  FilterSelectionInfo(
                            to.model[0].selectedValue,
                            to.model[1].selectedValue,
                            to.model[2].selectedValue,
                            to.model[1].selectedValue,
                            to.model[2].selectedValue,
                            filter.type)

                }
                .addTo(to.popupDisposable)
    }

    /**
     * Drops the bar's fragment reference once the popup emits true on closePopup.
     */
    private fun bindToClosePopup(from: MapFiltersBarPopupViewModel, to: MapFiltersBarViewModel) {

        from.closePopup
                .observable
                .filter { it }
                .subscribe {
                    to.popupFragment = null
                }
                .addTo(to.popupDisposable)
    }


    /**
     * Passes the popup model as the source and this bar as the target; both subscriptions go into
     * popupDisposable.
     */
    private fun bindToPopupModelUpdated(from: MapFiltersBarViewModel, to: MapFiltersBarPopupViewModel) {
        bindToModelUpdated(to, from)
        bindToClosePopup(to, from)
    }


    private fun openFiltersPopup(fragmentManager: FragmentManager, parentModel: MapFiltersBarViewModel, itemPosition: Int, itemLayout: View): MapFiltersBarPopupFragment {
        val openTransaction = fragmentManager.beginTransaction()

        val filter = parentModel.model[itemPosition]
        val childModel = MapFiltersBarPopupViewModel(filter)

        // Clearing first ensures that only the newest popup's subscriptions can change this bar.
        parentModel.popupDisposable.clear()
        bindToPopupModelUpdated(parentModel, childModel)

        val dialogFragment = MapFiltersBarPopupFragment(childModel, itemLayout)

        // Added with no tag and pushed to the back stack, so back navigation dismisses it.
        openTransaction.add(dialogFragment, null)
        openTransaction.addToBackStack(null)
        openTransaction.commit()

        return dialogFragment
    }

    fun onItemSelectedAtPosition(position: Int, sourceView: View, fragmentManager: FragmentManager) {
        // Taps on hidden or disabled cells are ignored, and no popup opens.
        if (!isCellEnabledAtPosition(position)) return

        popupFragment = openFiltersPopup(fragmentManager, this, position, sourceView)
    }

    fun updateServiceFilter(serviceFilter: SearchFilter, eventType: EventType) {
        // The service cell's selection comes from the event type, not from the filter's own
        // selected flags.
        updateFilterAtPosition(0, serviceFilter, false, getSelectedValue(eventType))

        topicAndConceptFilterUpdated.value = false
        serviceFilterUpdated.value = true
    }

    private fun disableLayersFilterIfThereIsOnlyLayerNone(filter: SearchFilter) {
        // A layer filter with a single value leaves cell 1 hidden. Any other count shows it.
        layersFilterEnabled = filter.visibleByDefaultValues.size != 1
    }

    fun updateLayerFilter(layerFilter: SearchFilter) {
        // The old layer selection is never kept here, because canUseOldValue stays false.
        updateFilterAtPosition(1, layerFilter)

        disableLayersFilterIfThereIsOnlyLayerNone(layerFilter)
        publishedDateFilterUpdated.value = false
        layersFilterUpdated.value = true

    }

    fun updateDateFilter(dateFilter: SearchFilter) {
        updateFilterAtPosition(2, dateFilter, false)

        topicAndConceptFilterUpdated.value = false
        datesFilterUpdated.value = true
    }

    fun updatePublishedDateFilter(publishedDateFilter: SearchFilter) {
        updateFilterAtPosition(1, publishedDateFilter, true)
        // Published date cells are always shown, unlike a single-value layer filter.
        layersFilterEnabled = true

        layersFilterUpdated.value = false
        publishedDateFilterUpdated.value = true
    }

    fun updateTopicAndConceptFilter(topicAndConceptFilter: SearchFilter) {
        updateFilterAtPosition(2, topicAndConceptFilter, true)

        datesFilterUpdated.value = false
        topicAndConceptFilterUpdated.value = true
    }

    /**
     * A Services filter takes selectedService if it is listed, else the first value. Otherwise,
     * with canUseOldValue and an unchanged type, the old selection survives. For example, with an
     * old selection "B" and new values [A, C], the cell becomes [A, C, B] with "B" selected. An
     * empty value list throws at values[0].
     */
    private fun updateFilterAtPosition(position: Int, newValue: SearchFilter, canUseOldValue: Boolean = false, selectedService: String = "" ) {
        val name = newValue.name
        val values = newValue.visibleByDefaultValues.map { it.filterDisplay }.toMutableList()
        var selectedValue = values[0]

        if (name == "Services") {
            selectedValue = values.firstOrNull { it == selectedService } ?: values[0]
        }
        else if (canUseOldValue) {
            if (name == model[position].type) {
                selectedValue = model[position].selectedValue
                if (!values.contains(selectedValue)) {
                    values.add(selectedValue)
                }
            }
        }
        model[position].type = name
        model[position].values = values
        model[position].selectedValue = selectedValue
    }

    private fun getSelectedValue(eventType: EventType): String {
        // The when is exhaustive over EventType, so adding a constant requires a branch here.
        return when (eventType) {
            EventType.Terrorist -> "Terrorist Targets"
            EventType.ResearchAndAnalysis, EventType.Intelligence -> "Intelligence Events"
        }
    }

    internal fun setupDatesFilterEnabledBasedOn(layerSelectedValue: String) {
        datesFilterEnabled = layerSelectedValue != "None"
    }

    /**
     * triggeredBy is "FiltersUpdated" when the combined flags publish, and the changed filter's
     * type when a popup publishes.
     */
    data class FilterSelectionInfo(val service: String,
                                   val layer: String,
                                   val date: String,
                                   val publishedDate: String,
                                   val topicAndConcept: String,
                                   val triggeredBy: String?)
}
