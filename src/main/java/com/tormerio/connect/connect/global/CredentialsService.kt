/*
 * Keeps the signed-in user's credentials in memory and persists them as one Android AccountManager
 * account. On construction it injects its dependencies, reads the entitlement flag from default
 * shared preferences, and restores login, decrypted password, refresh token and auth type from the
 * first stored account of its type. Any read failure is reported to crash reporting and that field
 * falls back to its empty value. Callers set credentials with an addCredential overload and then
 * call saveCredentials, which replaces every existing account of the type.
 */
package com.tormerio.connect.connect.global

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Base64

import androidx.preference.PreferenceManager

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.helpers.CryptographyHelper
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.network.retrofit.OidcToken

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CredentialsService @Inject constructor(): Service() {

    /**
     * Filled by the inject call in init, which must come before any catch block reports through
     * it.
     */
    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Property initializers run before the init block below, so the manager is ready when
     * restoring starts.
     */
    private val manager = AccountManager.get(ConnectApp.context)

    private val IV_KEY = "vector"
    private val PASSWORD_KEY_ALIAS = "lpswd"
    private val ACCOUNT_TYPE = "com.tormerio.connect.connect"
    private val DEFAULT_PASSWORD = ""
    private val PITCHBOOK_ENTITLED_KEY = "PitchbookEntitled"
    private val AUTH_TYPE_KEY = "auth_type"
    private val REFRESH_TOKEN_KEY = "refresh_token"

    /**
     * Stays null when no stored account exists, until saveCredentials creates one.
     */
    private var account: Account? = null

    var isEntitledToPitchbook: Boolean = false

    var login: String = ""
    var password: String = ""
    var token: OidcToken? = null
    var authType: AuthType = AuthType.Unknown
    /**
     * Renames this function on the JVM so it does not clash with the getter generated for
     * authType.
     */
    @JvmName("authType") fun getAuthType() = authType

    init {
        // Must run first; otherwise the lateinit crashReportingInteractor throws when a catch
        // block uses it.
        DaggerContainer.connectComponent.inject(this)


        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(ConnectApp.context)
            isEntitledToPitchbook = preferences.getBoolean(PITCHBOOK_ENTITLED_KEY, false)
        }
        catch (ex: Exception) {
            val nonFatal = ex
            crashReportingInteractor.report(nonFatal)
        }

        val accounts = manager.getAccountsByType(ACCOUNT_TYPE).toList()

        if (accounts.isNotEmpty()) {
            account = accounts.first()
        }

        if (account != null) {

            login = account!!.name

            try {
                val encryptedPassword = manager.getPassword(account)
                val encryptedIV = manager.getUserData(account, IV_KEY)

                // The password is decrypted only when both the IV and the stored ciphertext are
                // non-blank; otherwise it stays empty.
                if (encryptedIV != null && !encryptedIV.isBlank()) {
                    val decodeIV = Base64.decode(encryptedIV, Base64.DEFAULT)
                    if (decodeIV.isNotEmpty() && !encryptedPassword.isNullOrBlank())
                        password = CryptographyHelper.decrypt(
                            encryptedPassword?:"",
                            PASSWORD_KEY_ALIAS,
                            decodeIV
                        )
                }
            }
            catch (ex: Exception) {
                val nonFatal = ex
                crashReportingInteractor.report(nonFatal)
                password = DEFAULT_PASSWORD
            }

            try {
                val refreshTokenValue = manager.getUserData(account, REFRESH_TOKEN_KEY)
                // Only the refresh token is restored. saveCredentials stores an empty string when
                // there is no token, which maps back to null here.
                token = if (!refreshTokenValue.isNullOrEmpty()) OidcToken(refreshTokenValue, null, null) else null
            }
            catch (ex: Exception) {
                val nonFatal = ex
                crashReportingInteractor.report(nonFatal)
                token = null
            }

            authType = try {
                // valueOf throws for a stored name that no AuthType matches, which falls through
                // to Unknown.
                manager.getUserData(account, AUTH_TYPE_KEY)?.let { AuthType.valueOf(it) } ?: AuthType.Unknown
            }
            catch (ex: Exception) {
                val nonFatal = ex
                crashReportingInteractor.report(nonFatal)
                AuthType.Unknown
            }
        }
    }

    /**
     * Updates memory only; saveCredentials must follow to persist. Any earlier token is left in
     * place.
     */
    fun addCredential(login: String, password: String) {
        this.login = login
        this.password = password
        authType = AuthType.Basic
    }

    /**
     * The login comes from the token's username, and the password is left unchanged.
     */
    fun addCredential(token: OidcToken) {
        this.login = token.username
        this.token = token
        authType = AuthType.Oidc
    }

    fun saveCredentials() {
        // The account is named after the current login, so a changed login yields a new account.
        account = Account(login, ACCOUNT_TYPE)

        val existAccounts = manager.getAccountsByType(ACCOUNT_TYPE)

        //Remove all old credentials
        for (oldAccount in existAccounts) {
            manager.removeAccountExplicitly(oldAccount)
        }

        // Encrypts even an empty password, as in the OIDC case. The IV is kept so the constructor
        // can decrypt it later.
        val (encryptedPassword, encryptedIV) = CryptographyHelper.encrypt(password, PASSWORD_KEY_ALIAS)
        val base64IV: String = Base64.encodeToString(encryptedIV, Base64.DEFAULT)

        manager.addAccountExplicitly(account, encryptedPassword, null)
        manager.setUserData(account, IV_KEY, base64IV)
        // An empty string marks "no token" for the constructor.
        manager.setUserData(account, REFRESH_TOKEN_KEY, token?.refreshToken?:"")
        manager.setUserData(account, AUTH_TYPE_KEY, authType.name)
    }

    fun removeCredentials() {
        login = ""
        password = ""
        token = null
        authType = AuthType.Unknown
        // The entitlement flag in preferences is not cleared here.
        manager.removeAccountExplicitly(account)
    }

    /**
     * The in-memory flag changes even if the preferences write fails.
     */
    fun setPitchbookEntitled(isPitchbookEntitled: Boolean) {
        isEntitledToPitchbook = isPitchbookEntitled

        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(ConnectApp.context)
            preferences.edit().putBoolean(PITCHBOOK_ENTITLED_KEY, isEntitledToPitchbook).apply()
        }
        catch (ex: Exception) {
            val nonFatal = ex
            crashReportingInteractor.report(nonFatal)
        }
    }

    /**
     * Uses whatever login is current, so it should be called after credentials are restored or
     * added.
     */
    fun setAppDatabasePrefix(){
        AppDatabase.prefix = login
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
