// Stand-in for the app's backend under http://localhost:8089/ (tests and local runs only):
// Authorization and session cookies, the account calls, notification tokens, usage, menu, feedback.
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64

class BackendService(private val server: StandInServer) {
    private val data get() = server.data
    private val state get() = server.state

    fun register() {
        server.route("GET", "$API/Authorization", ::authorization)
        server.route("POST", "$API/Authorization", ::authorization)
        server.route("POST", "$API/Account/ResetPassword", ::resetPassword)
        server.route("POST", "/Account/IsSamUser", ::isSamUser)
        signedIn("POST", "UserInfo/IsChinaUser") { user, _ -> Answer.json(user.chinaUser) }
        signedIn("POST", "NotificationsToken/SaveToken", ::saveToken)
        signedIn("POST", "Usage/ReportContentAccessPackage", ::reportUsage)
        signedIn("POST", "MenuSmartphone/GetMenu") { user, _ -> Answer.json(menuFor(user)) }
        signedIn("POST", "Feedback/GetFeedbackSurveyIfEnabled") { user, _ -> Answer.json(surveyIfEnabled(user)) }
        signedIn("POST", "Feedback/GetFeedbackSurvey") { _, _ -> Answer.json(data.feedback["survey"]) }
        signedIn("POST", "Feedback/SendFeedbackResponse", ::sendFeedback)
        signedIn("POST", "Feedback/DisableAfterNoThanks") { user, _ ->
            state.feedbackDisabledFor.add(user.userName)
            Answer.text("OK")
        }
    }

    /** Registers a handler under /api/v40/ that answers 401 unless the caller is signed in. */
    fun signedIn(method: String, path: String, handler: (User, Call) -> Answer) {
        server.route(method, "$API/$path") { call ->
            val session = state.sessions[call.cookie(SESSION_COOKIE) ?: ""]
            val xsrf = call.header("x-connect-xsrf-token")
            server.service<MiscService>()?.updateRequired(call)?.let { return@route it }
            when {
                session != null && call.method != "GET" && xsrf != null && xsrf != session.xsrfToken ->
                    Answer.status(403, "XSRF token mismatch")
                session != null -> handler(session.user, call)
                else -> headerUser(call)?.let { handler(it, call) } ?: unauthorized()
            }
        }
    }

    /** The user named by a Basic header (user name and password) or a Bearer header (issued access token). */
    private fun headerUser(call: Call): User? {
        val header = call.header("Authorization") ?: return null
        return when {
            header.startsWith("Basic ") -> runCatching {
                String(Base64.getDecoder().decode(header.removePrefix("Basic ").trim()), Charsets.UTF_8)
            }.getOrNull()?.let { pair ->
                data.users.firstOrNull { it.userName.equals(pair.substringBefore(":"), true) }
                    ?.takeIf { it.password == pair.substringAfter(":", "") }
            }
            header.startsWith("Bearer ") -> state.validGrant(header.removePrefix("Bearer ").trim())?.user
            else -> null
        }
    }

    private fun unauthorized() = Answer.status(401, "Unauthorized").withHeaders("WWW-Authenticate" to "Basic realm=\"Connect\"")

    /** Checks the credentials (or the session cookie) and starts a new session. */
    private fun authorization(call: Call): Answer {
        val user = if (call.header("Authorization") != null) headerUser(call)
            else state.sessions[call.cookie(SESSION_COOKIE) ?: ""]?.user
        user ?: return unauthorized()
        val session = newToken()
        val xsrf = newToken()
        state.sessions[session] = Session(user, xsrf)
        return Answer.json(linkedMapOf(
            "Result" to "Success",
            "IsEntitledToPitchbook" to user.entitledToPitchbook,
            "AmazonPollyConfig" to data.amazonPollyConfig
        )).withHeaders(
            "Set-Cookie" to "$SESSION_COOKIE=$session; Path=/; HttpOnly",
            "Set-Cookie" to "CONNECT-XSRF-TOKEN=$xsrf; Path=/"
        )
    }

    private fun resetPassword(call: Call): Answer {
        val email = call.form["email"] ?: ""
        val user = data.users.firstOrNull { it.email.equals(email, true) }
        user?.let { state.passwordResets.add(it.email) }
        return if (user != null) result(true, "Password reset e-mail sent to ${user.email}")
            else result(false, "No account with this e-mail address", "We could not find an account for $email.")
    }

    private fun isSamUser(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        if (request["AccountApiKey"]?.asString != data.accountApiKey) return Answer.status(403, "Wrong account API key")
        return Answer.json(data.user(request["Username"]?.asString)?.samUser ?: false)
    }

    private fun saveToken(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val token = request["token"]?.asString ?: ""
        if (token.isBlank()) return result(false, "Empty notification token")
        val enabled = request["areNotificationsEnabled"]?.asString.toBoolean()
        state.notificationTokens[user.userName] = NotificationTokenRecord(token, enabled)
        return result(true, "Token saved for ${user.userName}, notifications ${if (enabled) "enabled" else "disabled"}")
    }

    private fun reportUsage(user: User, call: Call): Answer {
        val events = (call.json as? JsonObject)?.get("UsageEvents") as? JsonArray
            ?: return Answer.status(400, "UsageEvents expected")
        state.usagePackages.add(UsagePackage(user.userName, events.toList()))
        return result(true, "Received ${events.size()} usage events")
    }

    /** The menu tree, keeping HOME and the top-level items of the user's domains (all when none are listed). */
    private fun menuFor(user: User): JsonObject {
        val domains = user.menuDomains
        val items = JsonArray()
        data.menu.getAsJsonArray("menu").forEach { item ->
            val domain = item.asJsonObject["id"].asString.substringBefore("_")
            if (domains == null || domain == "HOME" || domain in domains) items.add(item)
        }
        return JsonObject().apply { add("menu", items) }
    }

    private fun surveyIfEnabled(user: User): JsonElement {
        val survey = data.feedback.getAsJsonObject("survey")
        val id = survey["ConfigurationId"].asInt
        val answered = state.feedbackResponses.any { r ->
            r.userName == user.userName && (r.answer as? JsonObject)?.get("Id")?.asInt == id
        }
        val enabled = data.feedback["enabled"]?.asBoolean == true
        return if (enabled && !answered && user.userName !in state.feedbackDisabledFor) survey
            else JsonObject().apply {
                addProperty("ConfigurationId", 0)
                addProperty("Title", "")
                add("SurveyQuestions", JsonArray())
            }
    }

    /** The body is "Model=" followed by the answer as JSON (sent raw, or URL-encoded by some clients). */
    private fun sendFeedback(user: User, call: Call): Answer {
        val raw = call.body.substringAfter("Model=", "")
        val answer = runCatching { com.google.gson.JsonParser.parseString(raw) }.getOrNull()?.takeIf { it.isJsonObject }
            ?: runCatching { com.google.gson.JsonParser.parseString(java.net.URLDecoder.decode(raw, "UTF-8")) }.getOrNull()
            ?: return Answer.status(400, "Model expected")
        state.feedbackResponses.add(FeedbackResponse(user.userName, answer))
        return Answer.text("OK")
    }

    private fun result(success: Boolean, message: String, friendly: String = "") = Answer.json(
        mapOf("OperationResult" to linkedMapOf("OperationMessage" to message, "FriendlyMessage" to friendly, "IsSuccess" to success))
    )

    companion object {
        const val API = "/api/v40"
        const val SESSION_COOKIE = "ConnectSession"
    }
}
