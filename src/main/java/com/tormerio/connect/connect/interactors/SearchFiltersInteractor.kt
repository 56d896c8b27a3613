/*
 * Stores search filters for each section as JSON strings in the app's default SharedPreferences,
 * using Gson for both writing and reading. Saving, loading and clearing all derive their key
 * through getKeyName, so they agree on it, and clearing without a section removes every key that
 * starts with the base key.
 */
package com.tormerio.connect.connect.interactors

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.models.document.SearchFilter

class SearchFiltersInteractor {
    companion object {
        /**
         * Read once when the companion is first used, so ConnectApp.context must already be set by
         * then.
         */
        private val sharedPref = PreferenceManager.getDefaultSharedPreferences(ConnectApp.context)

        fun saveFilters(filters: List<SearchFilter>, sectionName: String) {
            val editor = sharedPref.edit()
            editor.putString(getKeyName(sectionName), gson.toJson(filters))
            editor.apply()
        }

        fun loadFilters(sectionName: String): List<SearchFilter>? {
            val keyName = getKeyName(sectionName)
            val filtersString = sharedPref.getString(keyName, "")
            // A missing or empty entry gives null rather than an empty list.
            return if (filtersString == "") null else gson.fromJson(
                filtersString,
                object : TypeToken<List<SearchFilter>>() {}.type
            )
        }

        fun clearFilters(sectionName: String? = null) {
            val editor = sharedPref.edit()
            val prefs = sharedPref.all
            val keyName = getKeyName(sectionName)
            for (entry in prefs) {
                // A named section removes only its own key, and a
                // null or blank section removes every section.
                if (entry.key == keyName || (sectionName.isNullOrBlank() && entry.key.startsWith(keyName))) {
                    editor.remove(entry.key)
                }
            }
            editor.apply()
        }

        private fun getKeyName(sectionName: String?): String {
            // For example "Deals" gives "search_filters_deals" and null gives "search_filters",
            // and lowercasing makes "Deals" and "deals" share one key.
            return (sharedPrefsKey + if (sectionName.isNullOrBlank()) "" else "_$sectionName").lowercase()
        }

        private val gson = Gson()

        private const val sharedPrefsKey = "search_filters"
    }
}
