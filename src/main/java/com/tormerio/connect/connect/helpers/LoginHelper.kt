/*
 * Answers two login questions, one from stored credentials and one from the username text.
 */
package com.tormerio.connect.connect.helpers

import com.tormerio.connect.connect.global.CredentialsService_Factory
import com.tormerio.connect.connect.interactors.AuthType

object LoginHelper {
    fun areCredentialsStored(): Boolean {
        // A fresh CredentialsService is built through its generated factory. Basic needs a
        // non-empty password, Oidc needs a non-null token, and Unknown never counts.
        val service = CredentialsService_Factory.newInstance()
        return when (service.authType) {
            AuthType.Basic -> service.password.isNotEmpty()
            AuthType.Oidc -> service.token != null
            AuthType.Unknown -> false
        }
    }

    fun isInternalUser(username: String?): Boolean {
        if (username == null) return false

        // A plain substring test, so either domain may appear anywhere in the name.
        return username.contains("groupmail.example") || username.contains("corpmail.example")
    }
}
