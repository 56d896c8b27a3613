/*
 * Checks the rules between the server's search filters and a list's sections. SearchFiltersMapper
 * turns transport objects into SearchFilter values, flattening nested values with their levels and
 * splitting featured values from extra ones. DocumentsFilterInteractor takes offered filters from
 * a subject and keeps the chosen values in the section's dynamicFilters. FiltersInteractor stores
 * them under the section's name.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.models.document.FiltersTransportObject
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.document.SearchFiltersTransportObject
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.providers.SearchFiltersMapper
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the filters of a list: mapping the server's filters, choosing, keeping. */
@RunWith(RobolectricTestRunner::class)
class FilterRulesTest {

    /**
     * Builds a transport object with the given children; the parameter fills both of its string
     * slots.
     */
    private fun value(name: String, parameter: String, featured: Boolean, vararg sub: FiltersTransportObject) =
        FiltersTransportObject(sub.toList(), 0, name, parameter, parameter, featured)

    @Test
    fun `the mapper flattens nested values with their levels and splits featured values from extra ones`() {
        // Europe is featured with one featured child (Germany) and one that is not (France); Japan
        // is top level and not featured.
        val europe = value("Geography", "Europe", true, value("Geography", "France", false), value("Geography", "Germany", true))
        val filters = SearchFiltersMapper().map(listOf(SearchFiltersTransportObject(listOf(europe, value("Geography", "Japan", false)), "ExtendedSelection", "Geography")))

        val geography = filters.single()
        assertEquals("Geography", geography.name)
        // Traced: Europe (level 0) and Germany (level 1) are featured, while France (level 1) and
        // Japan (level 0) go to the extras, in tree order.
        assertEquals(listOf("Europe" to 0, "Germany" to 1), geography.visibleByDefaultValues.map { it.filterParameter to it.level })
        assertEquals(listOf("France" to 1, "Japan" to 0), geography.userSelectableExtraValues.map { it.filterParameter to it.level })
        assertTrue(geography.userSelectableExtraValues.all { it.isExtraFilter })
        // A null input gives an empty list.
        assertEquals(emptyList<SearchFilter>(), SearchFiltersMapper().map(null))
    }

    @Test
    fun `choosing a value replaces the old one in the section's filters, leaves out the all entry and is kept for the section`() {
        val mapper = SearchFiltersMapper()
        // Each filter offers a NoneSearchFilter value with an empty parameter first, which serves
        // as the all entry.
        val offered = mapper.map(listOf(
            SearchFiltersTransportObject(listOf(value("NoneSearchFilter", "", true), value("WorkbenchSearchFilter", "wb-energy", true)), "SimpleSelection", "WorkbenchSearchFilter"),
            SearchFiltersTransportObject(listOf(value("NoneSearchFilter", "", true), value("Geography", "France", true), value("Geography", "Norway", true)), "SimpleSelection", "Geography")))
        val available = PublishSubject.create<List<SearchFilter>>()
        val section = VariableWithoutInit<Section>().apply { value = Section("Energy", "Energy", "wb-energy", type = ViewType.Section) }
        // The interactor must subscribe before onNext, because a PublishSubject does not replay
        // earlier values.
        val interactor = DocumentsFilterInteractor(available, section)
        available.onNext(offered)

        val sector = offered[0].visibleByDefaultValues[1]
        // The sector value is matched to the section's own workbench, "wb-energy".
        assertTrue("the section's own sector is preselected", interactor.isSelected(sector))
        val (all, france, norway) = offered[1].visibleByDefaultValues
        // The first argument is the value chosen and the second the one it replaces: France takes
        // the place of all, then Norway the place of France.
        interactor.swapSelectionOfFilters(france, all)
        interactor.swapSelectionOfFilters(norway, france)

        fun chosen() = section.value!!.dynamicFilters.map { it.filterName to it.filterValues.single().value }.toSet()
        assertEquals(setOf("WorkbenchSearchFilter" to "wb-energy", "Geography" to "Norway"), chosen())
        // The stored choice for the section named Energy holds the same two parameters.
        assertEquals(setOf("wb-energy", "Norway"), FiltersInteractor.loadFilters("Energy")!!.map { it.filterParameter }.toSet())

        // Choosing the all entry again removes the Geography filter entirely.
        interactor.swapSelectionOfFilters(offered[1].visibleByDefaultValues[0], norway)
        assertEquals(setOf("WorkbenchSearchFilter" to "wb-energy"), chosen())

        // A new interactor on the same section starts from the kept choice; values no longer offered are dropped.
        val again = DocumentsFilterInteractor(available, section)
        // Only Geography is offered now, so the sector value is not among the offered values and
        // reads as not selected.
        available.onNext(listOf(offered[1]))
        assertTrue(!again.isSelected(sector))
    }
}
