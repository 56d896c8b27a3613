/*
 * Checks keyed filter storage in FiltersInteractor and SearchFiltersInteractor. Filters saved
 * under a list's name load back only under that name, clearing by name removes just that key, and
 * clearing with no name removes all. The second test uses names where one begins the other, so
 * clearing News must leave Newsfeed intact.
 */
package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.SearchFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiltersInteractorTest {

    @Test
    fun `filters are kept per list, and clearing one list leaves the others until all are cleared`() {
        // isSelected is set here, but only the filter text is checked on load.
        FiltersInteractor.saveFilters(listOf(Filter(filter = "energy", isSelected = true)), "Home")
        FiltersInteractor.saveFilters(listOf(Filter(filter = "asia")), "Risk")

        assertEquals("energy", FiltersInteractor.loadFilters("Home")!!.single().filter)
        FiltersInteractor.clearFilters("Home")
        // A cleared list loads as null, not as an empty list.
        assertNull(FiltersInteractor.loadFilters("Home"))
        assertEquals("asia", FiltersInteractor.loadFilters("Risk")!!.single().filter)

        // With no argument, every list's filters are cleared.
        FiltersInteractor.clearFilters()
        assertNull(FiltersInteractor.loadFilters("Risk"))
    }

    @Test
    fun `clearing one list's filters keeps those of a list whose name starts the same`() {
        FiltersInteractor.saveFilters(listOf(Filter(filter = "energy")), "News")
        FiltersInteractor.saveFilters(listOf(Filter(filter = "asia")), "Newsfeed")
        SearchFiltersInteractor.saveFilters(listOf(SearchFilter(name = "Region")), "News")
        SearchFiltersInteractor.saveFilters(listOf(SearchFilter(name = "Sector")), "Newsfeed")

        FiltersInteractor.clearFilters("News")
        // Both interactors are cleared by the same name and checked separately below.
        SearchFiltersInteractor.clearFilters("News")

        assertNull(FiltersInteractor.loadFilters("News"))
        assertEquals("asia", FiltersInteractor.loadFilters("Newsfeed")!!.single().filter)
        assertNull(SearchFiltersInteractor.loadFilters("News"))
        assertEquals("Sector", SearchFiltersInteractor.loadFilters("Newsfeed")!!.single().name)
    }
}
