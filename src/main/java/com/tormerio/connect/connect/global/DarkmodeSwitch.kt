/*
 * Reads and writes the user's dark mode choice in a private shared preferences file and applies it
 * through AppCompatDelegate. getSavedDarkmodeStatus is the one read path, used by both setTheme
 * and isDarkMode. saveDarkmodeStatus only stores the choice, so setTheme has to be called
 * afterwards for it to take effect.
 */
package com.tormerio.connect.connect.global

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R

class DarkmodeSwitch {

    companion object {

        fun resetUIMode(context: Context) {
            //A WebView is created only for the side effects of its construction
            val webView = WebView(context)
        }

        fun setTheme(context: Context) {
            val mode = getSavedDarkmodeStatus(context)
            when(mode){
                DarkmodeStatus.on -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                DarkmodeStatus.off -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                DarkmodeStatus.system -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

        /**
         * The same string resource names both the preferences file and the key. The default is the
         * system setting, and valueOf throws if the stored text matches no constant.
         */
        fun getSavedDarkmodeStatus(context: Context) : DarkmodeStatus {
            val sharedPreference =  context.getSharedPreferences(context.getString(R.string.darkmode_status_key), Context.MODE_PRIVATE)
            val savedDarkmodeStatus = sharedPreference?.getString(context.getString(R.string.darkmode_status_key), DarkmodeStatus.system.name)
            return DarkmodeStatus.valueOf(savedDarkmodeStatus?:DarkmodeStatus.system.name)
        }

        fun saveDarkmodeStatus(context: Context, darkmodeStatus: DarkmodeStatus) {
            // apply writes to disk asynchronously, but a following read in the same process
            // already sees the new value.
            val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(context?.getString(R.string.darkmode_status_key), Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            editor?.putString(context.getString(R.string.darkmode_status_key), darkmodeStatus.name)
            editor?.apply()
        }

        fun isDarkMode(context: Context = ConnectApp.context): Boolean{
            val savedDarkmodeStatus = getSavedDarkmodeStatus(context)
            return when(savedDarkmodeStatus){
                DarkmodeStatus.on -> true
                DarkmodeStatus.off -> false
                DarkmodeStatus.system -> {
                    // For the system setting, the night bits are masked out of the passed
                    // context's current configuration. The default is the application context,
                    // whose configuration can differ from an activity's.
                    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    currentNightMode == Configuration.UI_MODE_NIGHT_YES
                }
            }
        }
    }
}
