// Stand-in for the app's backend and sign-in service (tests and local runs only): the data files
// the stand-in server reads, and the state that calls to it change.
package com.tormerio.connect.stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class User(
    val userName: String = "",
    val password: String = "",
    val email: String = "",
    val displayName: String = "",
    val entitledToPitchbook: Boolean = false,
    val chinaUser: Boolean = false,
    val samUser: Boolean = false,
    val menuDomains: List<String>? = null
)

class Client(
    val clientId: String = "",
    val clientSecret: String = "",
    val redirectUris: List<String> = emptyList()
)

/** Reads users.json, clients.json, menu.json and feedback.json from [dir]. */
class StandInData(val dir: File) {
    /** A JSON object data file of [dir]. */
    fun read(name: String): JsonObject {
        val file = File(dir, name)
        require(file.isFile) { "Stand-in data file missing: ${file.absolutePath} (set -Dstandin.data)" }
        return gson.fromJson(file.readText(), JsonObject::class.java)
    }

    val users: List<User> = gson.fromJson(read("users.json")["users"], Array<User>::class.java).toList()
    private val clientsFile = read("clients.json")
    val clients: List<Client> = gson.fromJson(clientsFile["clients"], Array<Client>::class.java).toList()
    val accountApiKey: String = clientsFile["accountApiKey"].asString
    val amazonPollyConfig: JsonElement = clientsFile["amazonPollyConfig"]
    val accessTokenSeconds: Long = clientsFile["accessTokenSeconds"]?.asLong ?: 3600L
    val menu: JsonObject = read("menu.json")
    val feedback: JsonObject = read("feedback.json")

    /** A user by user name or e-mail address, case-insensitively. */
    fun user(name: String?): User? =
        users.firstOrNull { name != null && (it.userName.equals(name, true) || it.email.equals(name, true)) }

    fun client(id: String?): Client? = clients.firstOrNull { it.clientId == id }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}

class AuthCode(
    val user: User, val clientId: String, val redirectUri: String, val nonce: String?,
    val codeChallenge: String?, val codeChallengeMethod: String?, val expiresAt: Long
)

class Grant(val user: User, val clientId: String, val accessToken: String, val refreshToken: String, var accessExpiresAt: Long)

class Session(val user: User, val xsrfToken: String)

class NotificationTokenRecord(val token: String, val notificationsEnabled: Boolean)

class UsagePackage(val userName: String, val events: List<JsonElement>)

class FeedbackResponse(val userName: String, val answer: JsonElement?)

/** Everything the server's calls change; tests may read it and change it. */
class StandInState {
    val codes = ConcurrentHashMap<String, AuthCode>()
    val grantsByAccessToken = ConcurrentHashMap<String, Grant>()
    val grantsByRefreshToken = ConcurrentHashMap<String, Grant>()
    val sessions = ConcurrentHashMap<String, Session>()
    /** Saved by NotificationsToken/SaveToken, by user name. */
    val notificationTokens = ConcurrentHashMap<String, NotificationTokenRecord>()
    /** Received by Usage/ReportContentAccessPackage. */
    val usagePackages: MutableList<UsagePackage> = CopyOnWriteArrayList()
    val feedbackResponses: MutableList<FeedbackResponse> = CopyOnWriteArrayList()
    /** User names that said "no thanks" to the survey. */
    val feedbackDisabledFor: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** E-mail addresses of Account/ResetPassword calls for known users. */
    val passwordResets: MutableList<String> = CopyOnWriteArrayList()
    /** "logout-ms:<user>" and "logout-sso:<user>" per end-session call. */
    val logouts: MutableList<String> = CopyOnWriteArrayList()
    /** Received by Pitchbook/SendFeedback (ToolsService). */
    val pitchbookFeedback: MutableList<PitchbookFeedback> = CopyOnWriteArrayList()

    /** Lets every issued access token run out, so the app has to refresh. */
    fun expireAccessTokens() = grantsByAccessToken.values.forEach { it.accessExpiresAt = 0L }

    fun validGrant(accessToken: String?): Grant? =
        grantsByAccessToken[accessToken ?: ""]?.takeIf { it.accessExpiresAt > System.currentTimeMillis() }

    /** Drops the tokens and sessions of [userName]. */
    fun signOut(userName: String) {
        grantsByAccessToken.values.removeIf { it.user.userName == userName }
        grantsByRefreshToken.values.removeIf { it.user.userName == userName }
        sessions.values.removeIf { it.user.userName == userName }
    }
}
