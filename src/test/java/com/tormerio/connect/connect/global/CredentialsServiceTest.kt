/*
 * Checks that CredentialsService saves a sign-in to an AccountManager account of the app's type,
 * and that a new instance reads it back. AndroidKeyStoreStandIn is installed before each test
 * because the password is kept encrypted and read back decrypted. Separate instances save and
 * reload, so nothing passes between them in memory.
 */
package com.tormerio.connect.connect.global

import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.AndroidKeyStoreStandIn
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.connect.network.retrofit.OidcToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the account keeps between starts, and what a new start reads back. */
@RunWith(RobolectricTestRunner::class)
class CredentialsServiceTest {

    /**
     * A getter, so each use asks AccountManager for the application context anew.
     */
    private val accounts get() = AccountManager.get(ApplicationProvider.getApplicationContext<ConnectApp>())

    @Before
    fun keyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun `a password sign-in is read back decrypted, and one account is kept`() {
        // The second save under a different login replaces the first, leaving one account.
        CredentialsService().apply { addCredential("first", "One-1"); saveCredentials() }
        CredentialsService().apply { addCredential("reader", "Reader-2024"); saveCredentials() }

        val stored = accounts.getAccountsByType("com.tormerio.connect.connect")
        assertEquals(listOf("reader"), stored.map { it.name })
        // The stored password differs from the plain one, so it was encrypted before storing.
        assertNotEquals("Reader-2024", accounts.getPassword(stored[0]))
        val next = CredentialsService()
        assertEquals("reader" to "Reader-2024", next.login to next.password)
        assertEquals(AuthType.Basic, next.getAuthType())
        // A password sign-in leaves no token.
        assertNull(next.token)
    }

    @Test
    fun `an OIDC sign-in keeps only the refresh token, and an unknown stored type reads as Unknown`() {
        val idToken = "eyJhbGciOiJub25lIn0.eyJlbWFpbCI6ImFuYWx5c3RAZXhhbXBsZS5jb20ifQ."
        CredentialsService().apply { addCredential(OidcToken("refresh-1", idToken, "access-1")); saveCredentials() }

        val next = CredentialsService()
        assertEquals("analyst@example.com", next.login)
        // Only the refresh token survives the save: the id and access parts read back as null, yet
        // the login is still set.
        assertEquals(OidcToken("refresh-1", null, null), next.token)
        assertEquals(AuthType.Oidc, next.getAuthType())

        val account = accounts.getAccountsByType("com.tormerio.connect.connect").single()
        // Overwriting auth_type with a name AuthType does not map makes getAuthType fall back to
        // Unknown instead of failing.
        accounts.setUserData(account, "auth_type", "Saml")
        assertEquals(AuthType.Unknown, CredentialsService().getAuthType())
    }
}
