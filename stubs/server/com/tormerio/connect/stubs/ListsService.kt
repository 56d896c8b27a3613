// Stand-in for the app's backend lists under http://localhost:8089/api/v40/ (tests and local runs
// only): document lists (DocumentSmartphone/GetDocuments, the headline-analysis list of e-mail
// alerts), search suggestions, My Saved (MyConnect/...), the notifications sent to a user and
// the app's images (ImageService/GetImage).
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** One saved item of a user (MyConnect); [document] is what GetItems lists for it. */
class SavedItem(val id: Long, val folderId: Int, val itemType: Int, val savedAt: String, val document: JsonObject)

class ListsService(private val server: StandInServer) {
    private val backend = BackendService(server)
    private val data get() = server.data

    /** The documents of every data file named documents*.json, in file-name order. */
    val documents: List<JsonObject> by lazy { documentFiles().flatMap { it.getAsJsonArray("documents").map { d -> d.asJsonObject } } }

    /** The filters a list may offer (searchFilters of the documents*.json files), by filter name. */
    private val offeredFilters: List<JsonObject> by lazy {
        documentFiles().flatMap { it.getAsJsonArray("searchFilters")?.map { f -> f.asJsonObject } ?: emptyList() }
            .distinctBy { it["FilterName"].asString }
    }

    private val mySaved: JsonObject by lazy { data.read("mysaved.json") }
    private val savedSearches: List<JsonObject> by lazy { mySaved.getAsJsonArray("searches").map { it.asJsonObject } }

    /** Each user's saved items, made from mysaved.json at the first call and changed by AddItem / RemoveItem. */
    private val items = ConcurrentHashMap<String, MutableList<SavedItem>>()
    private var nextItemId = 9100L

    fun register() {
        backend.signedIn("POST", "DocumentSmartphone/GetDocuments") { _, call -> documentList(call, null) }
        // The headline analysis of an e-mail alert: its link, made relative to the api base or kept whole.
        // The app lowercases e-mail alert links; the backend's paths are case-insensitive.
        for (path in listOf("EmailAlerts/AllHeadlineAnalysis", "emailalerts/allheadlineanalysis")) {
            backend.signedIn("POST", path) { _, call -> documentList(call, call.query["date"]) }
        }
        backend.signedIn("POST", "Autocomplete/GetSuggestions") { _, call -> suggestions(call) }
        backend.signedIn("GET", "Notifications/GetNotificationsSentForUser") { user, _ -> Answer.json(notifications(user)) }
        backend.signedIn("GET", "MyConnect/GetFolders") { user, _ -> Answer.json(mapOf("Folders" to folders(user))) }
        backend.signedIn("GET", "MyConnect/GetItems", ::getItems)
        backend.signedIn("POST", "MyConnect/AddItem", ::addItem)
        backend.signedIn("POST", "MyConnect/RemoveItem", ::removeItem)
        backend.signedIn("POST", "MyConnect/GetSearchDocuments", ::searchDocuments)
        // Every app image (PicassoInterceptor appends "/ImageService/GetImage" to a base ending in "/").
        backend.signedIn("POST", "/ImageService/GetImage") { _, call -> image(call) }
    }

    /** The file of data/images named by the request's Url (placeholder.png for a placeholder), or 404. */
    private fun image(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "ImageRequest expected")
        val name = if (request["UrlType"].str() == "Placeholder") "placeholder.png" else request["Url"].str().substringAfterLast('/')
        val f = File(data.dir, "images/$name")
        return if (name.isNotEmpty() && f.isFile) Answer.bytes(f.readBytes(), "image/png") else Answer.status(404, "No image $name")
    }

    private fun documentFiles(): List<JsonObject> =
        (data.dir.listFiles { f: File -> f.name.startsWith("documents") && f.name.endsWith(".json") } ?: emptyArray())
            .sortedBy { it.name }.map { data.read(it.name) }

    // ---- document lists ----

    private fun documentList(call: Call, date: String?): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "DocumentListRequest expected")
        val menuItemId = request["MenuItemId"].str()
        val keyword = request["Keyword"].str()
        val chosen = dynamicFilters(request["DynamicFilters"])
        // A search (no menu item) looks in every list of the app's sections; headline analysis has its own.
        val inScope = documents.filter { doc ->
            if (menuItemId.isEmpty()) doc.menuItemIds().any { it != "HeadlineAnalysis" } else menuItemId in doc.menuItemIds()
        }.filter { doc -> date == null || doc["PublishedDate"].str().startsWith(date) }
            .filter { matchesKeyword(it, keyword) }
        val matching = inScope.filter { matchesFilters(it, chosen) }.sortedByDescending { it["PublishedDate"].str() }
        val offset = request["Offset"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val hits = request["Hits"]?.asInt?.takeIf { it > 0 } ?: 20
        val page = matching.drop(offset).take(hits)
        val next = offset + page.size
        // The groups (geographies) shown so far, the request's ones first.
        val shown = groupingValues(request["GroupingResults"], "Geography") +
            page.map { it["Geography"].str() }.filter { it.isNotEmpty() }
        return Answer.json(linkedMapOf(
            "Documents" to page.map(::forApp),
            "SearchFilters" to searchFilters(inScope),
            "GroupingResults" to listOf(mapOf("Field" to "Geography", "Values" to shown.distinct())),
            "Offset" to next,
            "HasMore" to (next < matching.size),
            "Keyword" to keyword,
            "SearchContextId" to if (keyword.isEmpty()) null else searchContextId(keyword, chosen),
            "Navigators" to null
        ))
    }

    /** The filter name and chosen values of each DynamicFilter ({"filterName", "filterValues": [{"id", "value"}]}). */
    private fun dynamicFilters(element: JsonElement?): Map<String, Set<String>> {
        val result = LinkedHashMap<String, MutableSet<String>>()
        (element as? JsonArray)?.forEach { f ->
            val o = f.asJsonObject
            val name = o["filterName"].str()
            val values = (o["filterValues"] as? JsonArray)?.map { it.asJsonObject["value"].str() } ?: emptyList()
            result.getOrPut(name) { LinkedHashSet() }.addAll(values)
        }
        return result
    }

    /** A document matches when, for each chosen filter, its own values of that filter contain a chosen value. */
    private fun matchesFilters(doc: JsonObject, chosen: Map<String, Set<String>>): Boolean =
        chosen.all { (name, values) -> doc.filterValues(name).any { it in values } }

    private fun matchesKeyword(doc: JsonObject, keyword: String): Boolean =
        keyword.isBlank() || keyword.trim().split(Regex("\\s+")).all { word ->
            listOf("Title", "Summary", "Geography", "Workbench").any { doc[it].str().contains(word, ignoreCase = true) }
        }

    /** The offered filters with the values the listed documents have: an "all" entry, then the values. */
    private fun searchFilters(docs: List<JsonObject>): List<Map<String, Any?>> = offeredFilters.mapNotNull { spec ->
        val name = spec["FilterName"].asString
        val values = docs.flatMap { it.filterValues(name) }.distinct().sorted()
        if (values.isEmpty()) return@mapNotNull null
        val featured = (spec["Featured"] as? JsonArray)?.map { it.asString }
        val displays = spec.getAsJsonObject("Displays")
        fun entry(filter: String, parameter: String, display: String, isFeatured: Boolean) = linkedMapOf(
            "SubFilters" to emptyList<Any>(), "Level" to 0, "Filter" to filter, "FilterParameter" to parameter,
            "FilterDisplay" to display, "Featured" to isFeatured, "InfoLabel" to null)
        val all = entry("NoneSearchFilter", "", spec["All"]?.asString ?: "All", true)
        linkedMapOf(
            "Value" to listOf(all) + values.map { v ->
                entry(name, v, displays?.get(v)?.asString ?: v, featured == null || v in featured)
            },
            "Type" to (spec["Type"]?.asString ?: "SimpleSelection"),
            "FilterName" to name
        )
    }

    private fun groupingValues(element: JsonElement?, field: String): List<String> =
        (element as? JsonArray)?.map { it.asJsonObject }?.filter { it["Field"].str() == field }
            ?.flatMap { (it["Values"] as? JsonArray)?.map { v -> v.str() } ?: emptyList() } ?: emptyList()

    private fun searchContextId(keyword: String, chosen: Map<String, Set<String>>) =
        "ctx-" + Integer.toHexString((keyword.lowercase() + chosen.toString()).hashCode())

    // ---- suggestions ----

    /** Title words and phrases that start with the typed text, most frequent first, at most HowMany. */
    private fun suggestions(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "SuggestionRequestContext expected")
        val term = request["Term"].str().trim()
        val howMany = request["HowMany"]?.asInt?.takeIf { it > 0 } ?: 10
        if (term.isEmpty()) return Answer.json(emptyList<Any>())
        val counts = LinkedHashMap<String, Int>()
        documents.forEach { doc ->
            val words = doc["Title"].str().split(Regex("[^\\p{L}\\p{N}+.%-]+")).filter { it.isNotEmpty() }
            words.indices.forEach { i ->
                for (n in 1..2) if (i + n <= words.size) {
                    val phrase = words.subList(i, i + n).joinToString(" ")
                    if (phrase.startsWith(term, ignoreCase = true)) counts.merge(phrase.lowercase(), 1, Int::plus)
                }
            }
        }
        val found = counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(howMany).map { mapOf("Keyword" to it.key) }
        return Answer.json(found)
    }

    // ---- notifications ----

    private fun notifications(user: User): List<JsonObject> =
        data.read("notifications.json").getAsJsonArray("sent").map { it.asJsonObject }
            .filter { it["userName"].str() == user.userName }
            .sortedByDescending { it["SentAt"].str() }
            .mapNotNull { n -> document(n["Source"].str(), n["SourceId"].str())?.let(::forApp) }

    // ---- My Saved ----

    private fun folders(user: User): List<JsonElement> =
        (mySaved.getAsJsonObject("users").getAsJsonObject(user.userName)?.getAsJsonArray("folders") ?: JsonArray()).toList()

    private fun itemsOf(user: User): MutableList<SavedItem> = items.getOrPut(user.userName) {
        val saved = mySaved.getAsJsonObject("users").getAsJsonObject(user.userName)?.getAsJsonArray("items") ?: JsonArray()
        saved.mapNotNull { e ->
            val o = e.asJsonObject
            savedDocument(o)?.let { SavedItem(o["MySavedItemId"].asLong, o["FolderId"].asInt, o["ItemType"].asInt, o["SavedAt"].str(), it) }
        }.toMutableList()
    }

    /** What GetItems lists for a saved item of mysaved.json: the document, the saved search or the saved query. */
    private fun savedDocument(item: JsonObject): JsonObject? {
        val type = item["ItemType"].asInt
        val doc = when (type) {
            SEARCH -> savedSearches.firstOrNull { it["SavedSearchId"].asLong == item["SavedSearchId"].asLong }?.let { s ->
                JsonObject().apply {
                    addProperty("Source", "SavedSearch"); addProperty("SourceId", s["SavedSearchId"].asString)
                    addProperty("Title", s["Title"].str()); addProperty("SavedSearchId", s["SavedSearchId"].asLong)
                    addProperty("DocumentContentType", "simple"); addProperty("HasFullText", false)
                }
            }
            SAVED_QUERY -> JsonObject().apply {
                addProperty("Source", "SavedQuery"); addProperty("SourceId", item["SourceId"].str())
                addProperty("Title", item["Title"].str()); addProperty("DocumentContentType", "simple")
                addProperty("HasFullText", false)
            }
            else -> document(item["Source"].str(), item["SourceId"].str())?.let(::forApp)
        } ?: return null
        doc.addProperty("ItemType", type)
        doc.addProperty("MySavedItemId", item["MySavedItemId"].asLong)
        doc.addProperty("SourcePublishedDate", item["SavedAt"].str())
        return doc
    }

    /** The items of folderId (any folder when it is not one of the user's) of the asked type ("all" for every type). */
    private fun getItems(user: User, call: Call): Answer {
        val folderId = call.query["folderId"]?.toIntOrNull() ?: return Answer.status(400, "folderId expected")
        val type = (call.query["type"] ?: "all").trim().lowercase()
        val types = when (type) {
            "all" -> null
            "documents" -> setOf(PUBLICATION, PUBLICATION_ARCHIVE, DOCUMENT)
            "searches" -> setOf(SEARCH)
            "queries" -> setOf(SAVED_QUERY)
            else -> return Answer.status(400, "Unknown type: ${call.query["type"]}")
        }
        val own = folders(user).map { it.asJsonObject["Id"].asInt }
        val listed = synchronized(this) {
            itemsOf(user).filter { (folderId !in own || it.folderId == folderId) && (types == null || it.itemType in types) }
                .sortedByDescending { it.savedAt }.map { it.document }
        }
        return Answer.json(mapOf("Items" to listed))
    }

    /** Saves a document (or a publication, with PublicationFilter) in the user's default folder; saving it again answers the same id. */
    private fun addItem(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "MyConnectAddItemContext expected")
        val source = request["Source"].str()
        val sourceId = request["DocumentId"].str()
        val publication = request["PublicationFilter"]?.takeIf { !it.isJsonNull }?.asString
        val doc = document(source, sourceId) ?: return Answer.json(mapOf("MySavedItemId" to null))
        val folder = folders(user).firstOrNull()?.asJsonObject?.get("Id")?.asInt
            ?: return Answer.json(mapOf("MySavedItemId" to null))
        val item = synchronized(this) {
            val list = itemsOf(user)
            list.firstOrNull { it.document["Source"].str() == source && it.document["SourceId"].str() == sourceId &&
                it.document["PublicationValue"]?.takeIf { v -> !v.isJsonNull }?.asString == publication }
                ?: run {
                    val id = nextItemId++
                    val saved = forApp(doc).apply {
                        addProperty("ItemType", if (publication != null) PUBLICATION else DOCUMENT)
                        addProperty("MySavedItemId", id)
                        if (publication != null) addProperty("PublicationValue", publication)
                        addProperty("SourcePublishedDate", now())
                    }
                    SavedItem(id, folder, saved["ItemType"].asInt, now(), saved).also { list.add(it) }
                }
        }
        return Answer.json(mapOf("MySavedItemId" to item.id))
    }

    private fun removeItem(user: User, call: Call): Answer {
        val id = (call.json as? JsonObject)?.get("MySavedItemId")?.asLong ?: return Answer.status(400, "MySavedItemId expected")
        val removed = synchronized(this) { itemsOf(user).removeIf { it.id == id } }
        return Answer.json(mapOf("OperationResult" to linkedMapOf(
            "OperationMessage" to if (removed) "Item $id removed" else "No saved item $id",
            "FriendlyMessage" to if (removed) "" else "This item is no longer in My Saved.",
            "IsSuccess" to removed)))
    }

    /** The documents of a saved search (its keyword, or the request's Keyword when the user changed it, and its filters), in pages of Limit from Offset. */
    private fun searchDocuments(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "MyConnectOpenSearchDocumentsContext expected")
        val search = savedSearches.firstOrNull { it["SavedSearchId"].asLong == request["SavedSearchId"]?.asLong }
            ?: return Answer.status(404, "No saved search ${request["SavedSearchId"]}")
        val chosen = search.getAsJsonObject("filters")?.entrySet()?.associate { (k, v) -> k to v.asJsonArray.map { it.asString }.toSet() }
            ?: emptyMap()
        val keyword = request["Keyword"].str().ifBlank { search["Keyword"].str() }
        val matching = documents.filter { doc -> doc.menuItemIds().any { it != "HeadlineAnalysis" } }
            .filter { matchesKeyword(it, keyword) && matchesFilters(it, chosen) }
            .sortedByDescending { it["PublishedDate"].str() }
        val offset = request["Offset"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val limit = request["Limit"]?.asInt?.takeIf { it > 0 } ?: 20
        val page = matching.drop(offset).take(limit)
        return Answer.json(linkedMapOf(
            "Documents" to page.map(::forApp),
            "SearchFilters" to null,
            "GroupingResults" to emptyList<Any>(),
            "Offset" to offset + page.size,
            "HasMore" to (offset + page.size < matching.size),
            "Keyword" to keyword,
            "SearchContextId" to searchContextId(keyword, chosen),
            "Navigators" to null
        ))
    }

    // ---- helpers ----

    fun document(source: String, sourceId: String): JsonObject? =
        documents.firstOrNull { it["Source"].str() == source && it["SourceId"].str() == sourceId }

    /** A document as the app reads it: without the stand-in's own fields (menuItemIds, filters). */
    private fun forApp(doc: JsonObject): JsonObject = doc.deepCopy().apply { remove("menuItemIds"); remove("filters") }

    private fun JsonObject.menuItemIds(): List<String> = (this["menuItemIds"] as? JsonArray)?.map { it.asString } ?: emptyList()

    private fun JsonObject.filterValues(name: String): List<String> =
        (getAsJsonObject("filters")?.get(name) as? JsonArray)?.map { it.asString } ?: emptyList()

    private fun JsonElement?.str(): String = if (this == null || isJsonNull) "" else asString

    private fun now(): String = java.time.LocalDateTime.now().withNano(0).toString()

    companion object {
        // MySavedItemType by position: Publication, PublicationArchive, Document, Search, SavedQuery.
        const val PUBLICATION = 0
        const val PUBLICATION_ARCHIVE = 1
        const val DOCUMENT = 2
        const val SEARCH = 3
        const val SAVED_QUERY = 4
    }
}
