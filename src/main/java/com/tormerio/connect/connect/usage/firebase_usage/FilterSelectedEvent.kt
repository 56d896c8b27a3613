/*
 * Builds the "filter_selected" event from four chained values (type, category, selection and
 * section) and reports it only when all four are set and not blank.
 */
package com.tormerio.connect.connect.usage.firebase_usage

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class FilterSelectedEvent : FirebaseUsageEvent() {
    init {
        eventName = "filter_selected"
    }

    enum class Parameter(val value: String) {
        Type("type"),
        Category("category"),
        Selection("selection"),
        Section("section")
    }

    fun withType(type: FilterSelectedEvent.Type): FilterSelectedEvent {
        withParameter(Parameter.Type.value, type.value)
        return this
    }

    fun withCategory(category: String): FilterSelectedEvent {
        withParameter(Parameter.Category.value, category)
        return this
    }

    fun withSelection(selection: String): FilterSelectedEvent {
        withParameter(Parameter.Selection.value, selection)
        return this
    }

    fun withSection(section: String): FilterSelectedEvent {
        withParameter(Parameter.Section.value, section)
        return this
    }

    /**
     * All four keys are obligatory and are checked in enum order. With only Simple and category
     * "Region" set, the error message is "FilterSelectedEvent: type: simple, category: Region,
     * selection: null, section: null".
     */
    override fun report() = report(Parameter.values().map { it.value })

    enum class Type(val value: String) {
        Simple("simple"),
        Extended("extended")
    }
}
