package com.tormerio.connect.connect.interactors

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.models.document.Filter

/**
 * Keeps the selected document-list filters per name in the default shared preferences, the same
 * way SearchFiltersInteractor keeps the search filters.
 */
object FiltersInteractor {
    private val sharedPref by lazy { PreferenceManager.getDefaultSharedPreferences(ConnectApp.context) }

    private val gson = Gson()

    private const val sharedPrefsKey = "filters"

    fun saveFilters(filters: List<Filter>, name: String) {
        sharedPref.edit().putString(getKeyName(name), gson.toJson(filters)).apply()
    }

    fun loadFilters(name: String): List<Filter>? {
        val filtersString = sharedPref.getString(getKeyName(name), "")
        // A missing key reads as "", which gives null rather than an empty list.
        return if (filtersString == "") null else gson.fromJson(
            filtersString,
            object : TypeToken<List<Filter>>() {}.type
        )
    }

    /**
     * Removes the name's own key; a null or blank name removes all saved filters.
     */
    fun clearFilters(name: String? = null) {
        val editor = sharedPref.edit()
        val keyName = getKeyName(name)
        for (entry in sharedPref.all) {
            if (entry.key == keyName || (name.isNullOrBlank() && entry.key.startsWith(keyName))) {
                editor.remove(entry.key)
            }
        }
        editor.apply()
    }

    private fun getKeyName(name: String?): String =
        (sharedPrefsKey + if (name.isNullOrBlank()) "" else "_$name").lowercase()
}
