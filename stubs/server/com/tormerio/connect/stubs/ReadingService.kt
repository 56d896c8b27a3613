// Stand-in for the backend's reading calls (tests and local runs only): article containers
// (DocumentSmartphone/GetDocumentContainer) and their HTML parts, send a copy, analyst details,
// Tableau urls, attachment downloads, the files behind absolute attachment urls and the pages
// under web_base_url (videos, /Document/Show/ links, Infogram objects).
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** One DocumentSmartphone/SendACopy call: the e-mail the backend was asked to send. */
class SentCopy(val userName: String, val email: String, val title: String, val link: String)

class ReadingService(private val server: StandInServer) {
    private val data get() = server.data
    private val file = data.read("containers.json")
    private val containers: JsonObject = file.getAsJsonObject("containers")
    private val analysts: JsonObject = file.getAsJsonObject("analysts")
    private val filesDir = File(data.dir, "files")

    /** The copies sent, oldest first. */
    val sentCopies: MutableList<SentCopy> = CopyOnWriteArrayList()

    fun register() {
        val backend = BackendService(server)
        backend.signedIn("POST", "DocumentSmartphone/GetDocumentContainer") { _, call -> container(call) }
        backend.signedIn("GET", "DocumentSmartphone/GetHtmlContent") { _, call -> htmlContent(call) }
        backend.signedIn("POST", "DocumentSmartphone/SendACopy", ::sendACopy)
        backend.signedIn("POST", "DocumentSmartphone/GetTableauUrl") { _, call -> tableauUrl(call) }
        analysts.keySet().forEach { id ->
            backend.signedIn("GET", "Analysts/GetAnalystDetails/$id") { _, _ -> Answer.json(analystDetails(id)) }
        }
        // Attachments held by the backend, by their source and id.
        allAttachments().filter { it["Id"].asString.isNotEmpty() }.forEach { attachment ->
            backend.signedIn("GET", "AttachmentsService/Download/${attachment["Source"].asString}/${attachment["Id"].asString}") { _, _ ->
                fileAnswer(attachment["File"].asString)
            }
        }
        // Files at absolute urls and under web_base_url (videos by their ShareRelativeUrl).
        filesDir.listFiles().orEmpty().forEach { f ->
            server.route("GET", "/files/${f.name}") { fileAnswer(f.name) }
            server.route("GET", "/web/files/${f.name}") { fileAnswer(f.name) }
        }
        // The web pages of the articles (/Document/Show/ links) and of the Infogram objects.
        containers.entrySet().forEach { (key, value) ->
            server.route("GET", "/web/Document/Show/$key") { Answer.html(articlePage(value.asJsonObject)) }
            value.asJsonObject.getAsJsonArray("Cells").map { it.asJsonObject }
                .filter { it["Type"].asString == "infogram" }
                .forEach { cell ->
                    val edo = cell.getAsJsonObject("Value")
                    server.route("GET", java.net.URI(edo["Url"].asString).path) {
                        Answer.html("<html><body><div id=\"infogram\">${edo["ResourceId"].asString}</div></body></html>")
                    }
                }
        }
    }

    /** The container of the requested document (its part when MapId names one), or one built from a listed document. */
    private fun container(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val source = request["Source"]?.takeIf { !it.isJsonNull }?.asString ?: ""
        val sourceId = request["SourceId"]?.takeIf { !it.isJsonNull }?.asString ?: ""
        val mapId = request["MapId"]?.takeIf { !it.isJsonNull }?.asString ?: ""
        // Document ids are matched regardless of case, as the backend does (links may come lower-cased).
        val stored = stored(source, sourceId)
            ?: return listedDocument(source, sourceId)?.let { Answer.json(plainContainer(it)) }
                ?: Answer.status(404, "No document $sourceId in $source")
        val part = stored.getAsJsonObject("Parts")?.getAsJsonObject(mapId)
        if (mapId.isNotEmpty() && part == null) return Answer.status(404, "No part $mapId in $sourceId")
        val definition = stored.getAsJsonObject("DocumentDefinitionBase").deepCopy().apply {
            remove("Attachments")
            add("Attachments", stored.getAsJsonObject("DocumentDefinitionBase")["Attachments"]?.let(::withoutFiles))
            if (part != null) {
                addProperty("MapId", mapId)
                addProperty("Title", part["Title"].asString)
            }
        }
        val toc = stored.getAsJsonObject("TableOfContent").deepCopy()
        markSelected(toc.getAsJsonArray("Items"), mapId)
        return Answer.json(JsonObject().apply {
            add("DocumentDefinitionBase", definition)
            add("Cells", cellsAsSent((part ?: stored).getAsJsonArray("Cells")))
            add("TableOfContent", toc)
            add("VoiceReaderData", stored["VoiceReaderData"])
        })
    }

    private fun stored(source: String, sourceId: String): JsonObject? =
        containers.entrySet().firstOrNull { it.key.equals("$source/$sourceId", true) }?.value?.asJsonObject

    /** Cell values that are objects travel as JSON strings. */
    private fun cellsAsSent(cells: JsonArray) = JsonArray().apply {
        cells.forEach { cell ->
            val value = cell.asJsonObject["Value"]
            add(JsonObject().apply {
                addProperty("Type", cell.asJsonObject["Type"].asString)
                addProperty("Value", if (value.isJsonPrimitive) value.asString else value.toString())
            })
        }
    }

    private fun markSelected(items: JsonArray?, mapId: String) {
        items?.forEach { item ->
            val o = item.asJsonObject
            o.addProperty("IsSelected", o["MapId"]?.asString.orEmpty() == mapId)
            markSelected(o.getAsJsonArray("Items"), mapId)
        }
    }

    /** A document of the lists (documents*.json) with this source and id, found wherever it sits. */
    private fun listedDocument(source: String, sourceId: String): JsonObject? {
        fun find(e: JsonElement): JsonObject? = when {
            e.isJsonObject -> e.asJsonObject.takeIf {
                it["SourceId"]?.takeIf { v -> v.isJsonPrimitive }?.asString.equals(sourceId, true) &&
                    it["Source"]?.takeIf { v -> v.isJsonPrimitive }?.asString.equals(source, true)
            } ?: e.asJsonObject.entrySet().firstNotNullOfOrNull { find(it.value) }
            e.isJsonArray -> e.asJsonArray.firstNotNullOfOrNull { find(it) }
            else -> null
        }
        return data.dir.listFiles { f -> f.name.startsWith("documents") && f.name.endsWith(".json") }.orEmpty()
            .sortedBy { it.name }
            .firstNotNullOfOrNull { f -> runCatching { JsonParser.parseString(f.readText()) }.getOrNull()?.let(::find) }
    }

    /** A container of one paragraph made from a listed document's own title, date and abstract. */
    private fun plainContainer(document: JsonObject): JsonObject {
        val definition = JsonObject()
        listOf("Source", "SourceId", "MapId", "Title", "PublishedDate", "SourcePublishedDate", "Workbench", "ReadTime",
            "HasFullText", "Summary", "DocumentType", "DocumentContentType", "Attachments", "ItemType", "PublicationValue",
            "Geography", "Location", "Locations", "SecurityAlertCriticality", "SecurityAlertCategories", "SecurityAlertCities",
            "SecurityAlertsLocalStartDate", "SecurityAlertsLocalEndDate", "SecurityAlertsLocalTimeZone")
            .forEach { key -> document[key]?.let { definition.add(key, it) } }
        val summary = document["Summary"]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val title = document["Title"]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        return JsonObject().apply {
            add("DocumentDefinitionBase", definition)
            add("Cells", JsonArray().apply {
                if (summary.isNotEmpty()) add(JsonObject().apply {
                    addProperty("Type", "Text")
                    addProperty("Value", "<p>${summary.replace("<", "&lt;")}</p>")
                })
            })
            add("TableOfContent", JsonObject().apply { add("Items", JsonArray()) })
            add("VoiceReaderData", JsonObject().apply {
                add("TextToVoiceReader", JsonArray().apply { listOf(title, summary).filter { it.isNotEmpty() }.forEach { add(it) } })
                addProperty("VoiceType", "Polly")
            })
        }
    }

    private fun htmlContent(call: Call): Answer {
        val stored = stored(call.query["source"].orEmpty(), call.query["sourceId"].orEmpty())
        val html = stored?.getAsJsonObject("Html")?.get(call.query["name"] ?: "")?.asString
            ?: return Answer.status(404, "No such content")
        return Answer.html(html)
    }

    /** Records the e-mail to send with the document's title and link; a malformed address is refused. */
    private fun sendACopy(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val email = request["email"]?.asString.orEmpty()
        val link = request["link"]?.asString.orEmpty()
        val valid = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$").matches(email) && link.isNotEmpty()
        if (valid) sentCopies.add(SentCopy(user.userName, email, request["title"]?.asString.orEmpty(), link))
        return Answer.json(mapOf("IsSuccess" to valid))
    }

    /** The analyst with the documents whose author cells name them, newest first. */
    private fun analystDetails(id: String): JsonObject = analysts.getAsJsonObject(id).deepCopy().apply {
        val published = containers.entrySet().map { it.value.asJsonObject }
            .filter { c -> c.getAsJsonArray("Cells").any { cell ->
                cell.asJsonObject["Type"].asString == "Author" && cell.asJsonObject.getAsJsonObject("Value")["Id"].asString == id
            } }
            .map { c -> c.getAsJsonObject("DocumentDefinitionBase").deepCopy().apply { remove("Attachments") } }
            .sortedByDescending { it["PublishedDate"].asString }
        add("PublishedArticles", JsonArray().apply { published.forEach { add(it) } })
    }

    /** A signed view url on the requested Tableau server for the requested workbook view. */
    private fun tableauUrl(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val serverUrl = request["Server"]?.asString.orEmpty()
        val resource = request["ResourceId"]?.asString.orEmpty()
        if (serverUrl.isEmpty() || resource.isEmpty()) return Answer.status(400, "Server and ResourceId expected")
        val filter = request["Filter"]?.asString.orEmpty()
        return Answer.json(mapOf("Url" to "$serverUrl/trusted/${newToken()}/views/$resource?:embed=y&:showVizHome=no" +
            (if (filter.isNotEmpty()) "&$filter" else "")))
    }

    private fun allAttachments(): List<JsonObject> = containers.entrySet().flatMap { (_, c) ->
        val attachments = c.asJsonObject.getAsJsonObject("DocumentDefinitionBase").getAsJsonObject("Attachments")
        listOf("MajorAttachments", "MinorAttachments").flatMap { attachments?.getAsJsonArray(it)?.map { a -> a.asJsonObject }.orEmpty() }
    }

    private fun withoutFiles(attachments: JsonElement): JsonElement = attachments.deepCopy().apply {
        asJsonObject.entrySet().forEach { (_, list) -> list.asJsonArray.forEach { it.asJsonObject.remove("File") } }
    }

    private fun fileAnswer(name: String): Answer {
        val f = File(filesDir, name)
        if (!f.isFile) return Answer.status(404, "No file $name")
        return Answer.bytes(f.readBytes(), contentTypes[f.extension.lowercase()] ?: "application/octet-stream")
            .withHeaders("Content-Disposition" to "attachment; filename=\"${f.name}\"")
    }

    private fun articlePage(container: JsonObject): String {
        val definition = container.getAsJsonObject("DocumentDefinitionBase")
        val paragraphs = container.getAsJsonArray("Cells").map { it.asJsonObject }
            .filter { it["Type"].asString == "Text" }.joinToString("") { it["Value"].asString }
        return "<html><head><title>${definition["Title"].asString}</title></head><body><h1>${definition["Title"].asString}</h1>$paragraphs</body></html>"
    }

    companion object {
        private val contentTypes = mapOf("pdf" to "application/pdf", "png" to "image/png", "mp4" to "video/mp4",
            "jpg" to "image/jpeg", "html" to "text/html; charset=utf-8")
    }
}
