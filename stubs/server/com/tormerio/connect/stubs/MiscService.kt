// Stand-in for the app's backend (tests and local runs only): the e-mail alert subscriptions
// (EmailAlertsSubscriptions GET and PATCH) and the update-required answer (HTTP 469) that the
// backend gives to app versions below its minimum. Data: subscriptions.json.
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class MiscService(private val server: StandInServer) {
    private val file = server.data.read("subscriptions.json")

    /** Backend calls from an app whose User-Agent version is lower get HTTP 469; tests may raise it. */
    @Volatile var minimumAppVersion: String = file["minimumAppVersion"].asString

    /** Each user's alerts, copied from the data file at the user's first call. */
    private val alertsByUser = ConcurrentHashMap<String, JsonArray>()

    fun register() {
        val backend = BackendService(server)
        backend.signedIn("GET", "EmailAlertsSubscriptions", ::subscriptions)
        backend.signedIn("PATCH", "EmailAlertsSubscriptions", ::update)
    }

    fun alertsOf(userName: String): JsonArray =
        alertsByUser.computeIfAbsent(userName) { file.getAsJsonArray("alerts").deepCopy() }

    /** The alerts of the scope; with onlySubscribed=true only those with a subscribed frequency. */
    private fun subscriptions(user: User, call: Call): Answer {
        val scope = call.query["scope"] ?: "AllAlerts"
        val inScope: (JsonObject) -> Boolean = when (scope) {
            "None" -> { _ -> false }
            "DailySummary" -> { a -> a["ItemType"].asString == "DailySummary" }
            "ServiceAlerts" -> { a -> a["ItemType"].asString == "ServiceAlert" }
            "MySaved" -> { a -> a["ItemType"].asString == "MySavedAlert" }
            "AllStandardAlerts" -> { a -> a["ItemType"].asString != "MySavedAlert" }
            "AllAlerts" -> { _ -> true }
            "OnlyCountryRiskIntelligence" -> { a -> a["Group"].asString == "Country Risk Intelligence" }
            else -> return Answer.status(400, "Unknown scope $scope")
        }
        val onlySubscribed = call.query["onlySubscribed"].toBoolean()
        val answer = JsonArray()
        alertsOf(user.userName).map { it.asJsonObject }
            .filter { inScope(it) && (!onlySubscribed || subscriptionsOf(it).any { s -> s["IsSubscribed"].asBoolean }) }
            .forEach { answer.add(it) }
        return Answer.json(answer)
    }

    /** AlertSubscriptionUpdate: sets IsSubscribed and the offered options of the alert's frequencies. */
    private fun update(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val alert = alertsOf(user.userName).map { it.asJsonObject }.firstOrNull {
            it["Id"].asInt == request["Id"]?.asInt && it["ItemType"].asString == request["ItemType"]?.asString
        } ?: return Answer.status(404, "No alert ${request["Id"]} for ${user.userName}")
        synchronized(alert) {
            request.getAsJsonArray("Subscriptions")?.map { it.asJsonObject }?.forEach { sent ->
                val kept = subscriptionsOf(alert).firstOrNull { it["Frequency"].asString == sent["Frequency"]?.asString }
                    ?: return@forEach
                sent["IsSubscribed"]?.let { kept.add("IsSubscribed", it) }
                val options = kept.getAsJsonObject("Options")
                sent.getAsJsonObject("Options")?.entrySet()?.forEach { (name, value) ->
                    if (options.has(name)) options.add(name, value)
                }
            }
        }
        return Answer.json(true)
    }

    private fun subscriptionsOf(alert: JsonObject): List<JsonObject> =
        alert.getAsJsonArray("Subscriptions").map { it.asJsonObject }

    /** HTTP 469 when the app version in the User-Agent ("Name/Platform/4.0.5") is below [minimumAppVersion]. */
    fun updateRequired(call: Call): Answer? {
        val version = call.header("User-Agent")?.substringAfterLast("/")?.let(::versionParts) ?: return null
        val minimum = versionParts(minimumAppVersion) ?: return null
        val lower = (0 until maxOf(version.size, minimum.size))
            .map { (version.getOrNull(it) ?: 0).compareTo(minimum.getOrNull(it) ?: 0) }
            .firstOrNull { it != 0 } == -1
        return if (lower) Answer.status(469, "Update required: version $minimumAppVersion or later") else null
    }

    private fun versionParts(text: String): List<Int>? =
        text.split(".").map { it.toIntOrNull() ?: return null }
}
