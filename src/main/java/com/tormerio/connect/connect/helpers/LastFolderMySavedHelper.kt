/*
 * Stores and reads back one string per login, the filterParameter of the last selected Filter, in
 * a private SharedPreferences file named after credentialsService.login under a key taken from
 * string resources. Both methods resolve the same file and key, so a value saved under one login
 * is not seen under another.
 */
package com.tormerio.connect.connect.helpers

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Filter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastFolderMySavedHelper @Inject constructor() {
    @Inject lateinit var credentialsService: CredentialsService

    /**
     * Field injection runs here, so credentialsService is set before either method can read the
     * login.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun getLastSelectedFilterFolderFromDataBase(): String? {
        val sharedPreferences = ConnectApp.context.getSharedPreferences(credentialsService.login, MODE_PRIVATE)

        val key = ConnectApp.context.getString(R.string.my_saved_last_selected_folder_key)
        // When nothing has been saved for this login, the empty default is returned.
        return sharedPreferences.getString(key, "")
    }

    fun saveLastSelectedFilterFolder(filter: Filter) {
        val sharedPreferences: SharedPreferences? = ConnectApp.context.getSharedPreferences(credentialsService.login, MODE_PRIVATE) ?: return

        sharedPreferences?.apply {
            edit().apply {
                val key = ConnectApp.context.getString(R.string.my_saved_last_selected_folder_key)
                putString(key, filter.filterParameter)
                // apply() writes to disk asynchronously, but the in-memory copy updates at once,
                // so a following read sees the new value.
                apply()
            }
        }
    }
}
