/*
 * Contract for sending a token when needed, given an Android Context.
 */
package com.tormerio.connect.connect.providers

import android.content.Context

interface INotificationsProvider {
    fun sendTokenIfNeeded(token: String, context: Context)
}
