// Stand-in for the app's backend tools under http://localhost:8089/api/v40/ (tests and local runs
// only): the data browser (DataBrowser/...) with saved queries, and the pitchbook (Pitchbook/...)
// with its attachments. Answers are made from databrowser.json, pitchbook.json and the request.
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** One Pitchbook/SendFeedback call as the server stored it. */
class PitchbookFeedback(
    val userName: String, val pitchcardId: Int, val feedbackVersion: Int,
    val feedbackValue: Int, val option: String, val comment: String
)

class ToolsService(private val server: StandInServer) {
    private val backend = BackendService(server)
    private val browser: JsonObject by lazy { server.data.read("databrowser.json") }
    private val pitchbook: JsonObject by lazy { server.data.read("pitchbook.json") }

    fun register() {
        backend.signedIn("POST", "DataBrowser/Filters") { _, call -> filters(call) }
        backend.signedIn("POST", "DataBrowser/GetSeries") { _, call -> series(call) }
        backend.signedIn("GET", "DataBrowser/GetSavedQuerySeries") { _, call -> savedQuery(call) }
        backend.signedIn("POST", "DataBrowser/GetSavedQuerySeries") { _, call -> savedQueryPage(call) }
        pitchbookRoute("GET", "Pitchbook/GetPitchbookMap") { _, _ -> Answer.json(home()) }
        pitchbookRoute("GET", "Pitchbook/GetRecentlyUpdated") { _, _ -> Answer.json(recentlyUpdated()) }
        pitchbookRoute("GET", "Pitchbook/GetElevatorPitch") { _, _ -> Answer.json(pitchbook["elevatorPitch"]) }
        pitchbookRoute("POST", "Pitchbook/Search") { _, call -> search(call) }
        pitchbookRoute("POST", "Pitchbook/GetPitchcard") { _, call -> pitchcard(call) }
        pitchbookRoute("POST", "Pitchbook/SendFeedback", ::sendFeedback)
        // One route per stored attachment: AttachmentsService/Download/{source}/{id}.
        pitchbook.getAsJsonObject("attachments").entrySet().forEach { (key, content) ->
            pitchbookRoute("GET", "AttachmentsService/Download/$key") { _, _ ->
                Answer(200, content.asString, "application/pdf")
            }
        }
    }

    /** Pitchbook calls answer 403 to users who are not entitled to the pitchbook. */
    private fun pitchbookRoute(method: String, path: String, handler: (User, Call) -> Answer) =
        backend.signedIn(method, path) { user, call ->
            if (user.entitledToPitchbook) handler(user, call) else Answer.status(403, "Not entitled to the pitchbook")
        }

    // ---------------------------------------------------------------- data browser

    private fun dataSet(name: String?): JsonObject? =
        browser.getAsJsonArray("dataSets").map { it.asJsonObject }.firstOrNull { it["Name"].asString.equals(name, true) }

    /** The body is the form "DataSetName=<name>"; answers the data set's filter column. */
    private fun filters(call: Call): Answer {
        val name = parseForm(call.body.trim().trim('"'))["DataSetName"]
        val set = dataSet(name) ?: return Answer.status(404, "No data set named $name")
        return Answer.json(JsonObject().apply {
            addProperty("DataSetId", set["Id"].asInt)
            add("FiltersColumns", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("Id", set["FilterColumnId"].asString)
                    add("Filters", set["Filters"])
                })
            })
        })
    }

    /** The filters of a tree in order, each with its descendants' ids. */
    private fun flatFilters(filters: JsonArray?): List<JsonObject> =
        filters?.flatMap { listOf(it.asJsonObject) + flatFilters(it.asJsonObject.getAsJsonArray("Items")) } ?: emptyList()

    private fun descendants(filter: JsonObject): List<String> =
        flatFilters(filter.getAsJsonArray("Items")).map { it["Id"].asString }

    /** Form field json: dataSetName, searchOptions.page (offset, hits) and the chosen filter values. */
    private fun series(call: Call): Answer {
        val request = call.param("json")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            ?: return Answer.status(400, "Form field json expected")
        val set = dataSet(request["dataSetName"]?.asString) ?: return Answer.status(404, "Unknown data set")
        val options = request.getAsJsonObject("searchOptions")
        val filters = options.getAsJsonObject("filters")
        if (filters.getAsJsonObject("dataSet")["id"].asString != set["Id"].asString) return Answer.status(400, "Data set id does not match its name")
        val taxonomy = filters.getAsJsonArray("taxonomy").map { it.asJsonObject }
            .firstOrNull { it["filterId"].asString == set["FilterColumnId"].asString }
            ?: return Answer.status(400, "Filter column ${set["FilterColumnId"].asString} expected")
        val chosen = taxonomy.getAsJsonArray("values").map { it.asString }.toSet()
        val tree = flatFilters(set.getAsJsonArray("Filters"))
        // A chosen filter brings the filters below it.
        val selected = tree.filter { it["Id"].asString in chosen }.flatMap { listOf(it["Id"].asString) + descendants(it) }.toSet()
        val frequency = options["frequency"]?.asString ?: "Monthly"
        val hits = tree.filter { it["Id"].asString in selected }.flatMap { filter ->
            set.getAsJsonArray("Series").map { it.asJsonObject }
                .filter { it["FilterId"].asString == filter["Id"].asString }.map { filter to it }
        }
        val offset = options.getAsJsonObject("page")["offset"].asInt
        val page = hits.drop(offset).take(options.getAsJsonObject("page")["hits"].asInt)
        val results = JsonArray()
        page.forEach { (filter, s) ->
            val last = results.lastOrNull()?.asJsonObject
            val entry = if (last != null && last["FilterId"].asString == filter["Id"].asString) last
                else JsonObject().apply {
                    addProperty("FilterName", filter["Name"].asString)
                    addProperty("FilterId", filter["Id"].asString)
                    add("Geographies", JsonArray())
                    results.add(this)
                }
            entry.getAsJsonArray("Geographies").add(geography(s, points(s, frequency), set["Published"].asString))
        }
        return Answer.json(JsonObject().apply {
            add("DataBrowserResults", results)
            addProperty("Offset", offset + page.size)
            addProperty("HasMore", offset + page.size < hits.size)
        })
    }

    /** A series' values by period: the months as stored, or the means of each quarter / year. */
    private fun points(series: JsonObject, frequency: String): List<Pair<YearMonth, Double>> {
        val start = YearMonth.parse(series["Start"].asString)
        val months = series.getAsJsonArray("Values").mapIndexed { i, v -> start.plusMonths(i.toLong()) to v.asDouble }
        val key: (YearMonth) -> YearMonth = when (frequency.lowercase(Locale.ROOT)) {
            "quarterly" -> { m -> YearMonth.of(m.year, (m.monthValue - 1) / 3 * 3 + 1) }
            "annual" -> { m -> YearMonth.of(m.year, 1) }
            else -> { m -> m }
        }
        return months.groupBy { key(it.first) }.map { (period, values) -> period to values.map { it.second }.average() }
    }

    private fun jsonDate(month: YearMonth) = "/Date(${month.atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()})/"

    private fun label(month: YearMonth) = month.format(DateTimeFormatter.ofPattern("MMM-yy", Locale.US))

    private fun value(point: Pair<YearMonth, Double>) = JsonObject().apply {
        addProperty("Value", point.second)
        addProperty("Date", jsonDate(point.first))
    }

    private fun chartData(points: List<Pair<YearMonth, Double>>, published: String) = JsonObject().apply {
        addProperty("DataStartDate", jsonDate(points.first().first))
        addProperty("DataEndDate", jsonDate(points.last().first))
        add("Data", JsonArray().apply { points.forEach { add(value(it)) } })
        addProperty("PublishedDate", published)
        addProperty("SourcePublishedDate", published)
    }

    /** One geography of a result: its chart and its last three periods as previous, current and next. */
    private fun geography(series: JsonObject, points: List<Pair<YearMonth, Double>>, published: String) = JsonObject().apply {
        listOf("Geography", "Concept", "Unit", "Terms").forEach { add(it, series[it]) }
        add("ChartData", chartData(points, published))
        listOf("Previous", "Current", "Next").zip(points.takeLast(3)).forEach { (name, point) ->
            add(name, JsonObject().apply {
                addProperty("UpdateDate", published)
                addProperty("PointInTimeLabel", label(point.first))
                add("SingleValue", value(point))
            })
        }
    }

    private fun savedQueryById(id: String?): JsonObject? =
        browser.getAsJsonArray("savedQueries").map { it.asJsonObject }.firstOrNull { it["QueryId"].asString == id }

    /** GET with queryId: the query's frequencies, options and its first page in the first frequency. */
    private fun savedQuery(call: Call): Answer {
        val query = savedQueryById(call.query["queryId"]) ?: return Answer.status(404, "No saved query ${call.query["queryId"]}")
        val options = JsonObject().apply {
            add("dataSet", query["DataSet"])
            add("series", query["Series"])
        }
        val frequencies = query.getAsJsonArray("Frequencies").map { it.asString }
        return Answer.json(JsonObject().apply {
            add("Frequencies", JsonArray().apply {
                frequencies.forEach { f -> add(JsonObject().apply { addProperty("Id", f); addProperty("Name", f) }) }
            })
            add("Data", savedQueryResults(options, frequencies.first(), 0, query.getAsJsonArray("Legend")))
            // Both are JSON texts the app sends back unchanged in its POST.
            addProperty("SearchOptions", options.toString())
            addProperty("DisplayDataLegend", query["Legend"].toString())
            add("NumberOfDecimals", query["NumberOfDecimals"])
            add("IsExportOnly", query["IsExportOnly"])
        })
    }

    /** POST with form field json: SearchOptions, FrequencyId, Offset and DisplayDataLegend. */
    private fun savedQueryPage(call: Call): Answer {
        val request = call.param("json")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            ?: return Answer.status(400, "Form field json expected")
        val options = request["SearchOptions"] as? JsonObject ?: return Answer.status(400, "SearchOptions expected")
        val frequency = request["FrequencyId"]?.asString ?: return Answer.status(400, "FrequencyId expected")
        return Answer.json(savedQueryResults(options, frequency, request["Offset"]?.asInt ?: 0,
            request["DisplayDataLegend"] as? JsonArray ?: JsonArray()))
    }

    private fun savedQueryResults(options: JsonObject, frequency: String, offset: Int, legend: JsonArray): JsonObject {
        val set = dataSet(options["dataSet"]?.asString)
        val ids = options.getAsJsonArray("series")?.map { it.asString } ?: emptyList()
        val series = ids.mapNotNull { id -> set?.getAsJsonArray("Series")?.map { it.asJsonObject }?.firstOrNull { it["Id"].asString == id } }
        val page = series.drop(offset).take(SAVED_QUERY_HITS)
        val legendValue = mapOf("Short Label" to "ShortLabel", "Unit" to "Unit", "Source" to "Source", "Geography" to "Geography")
        return JsonObject().apply {
            add("DataBrowserResults", JsonArray().apply {
                page.forEach { s ->
                    val points = points(s, frequency)
                    add(JsonObject().apply {
                        add("ChartData", chartData(points, set!!["Published"].asString))
                        add("DisplayData", JsonArray().apply {
                            legend.map { it.asString }.forEach { name ->
                                add(JsonObject().apply { addProperty("Name", name); addProperty("Value", s[legendValue[name] ?: name]?.asString ?: "") })
                            }
                        })
                        add("Points", JsonArray().apply {
                            points.takeLast(3).forEach { p -> add(JsonObject().apply { addProperty("Label", label(p.first)); add("Value", value(p)) }) }
                        })
                    })
                }
            })
            addProperty("Offset", offset + page.size)
            addProperty("HasMore", offset + page.size < series.size)
        }
    }

    // ---------------------------------------------------------------- pitchbook

    private val cards: List<JsonObject> get() = pitchbook.getAsJsonArray("pitchcards").map { it.asJsonObject }

    private fun card(id: Int?) = cards.firstOrNull { it["Id"].asInt == id }

    private fun parentId(card: JsonObject): Int? = card["ParentId"]?.takeIf { !it.isJsonNull }?.asInt

    private fun ancestors(card: JsonObject): List<JsonObject> =
        generateSequence(card(parentId(card))) { card(parentId(it)) }.toList().reversed()

    /** A card as a list entry (PitchcardDocument). */
    private fun document(card: JsonObject) = JsonObject().apply {
        add("Id", card["Id"])
        add("Title", card["Title"])
        add("IconId", card["IconId"])
        addProperty("IsDisabled", card["IsDisabled"]?.asBoolean ?: false)
    }

    private fun home() = JsonObject().apply {
        add("Pitchcards", JsonArray().apply { cards.filter { parentId(it) == null }.forEach { add(document(it)) } })
        add("About", pitchbook["about"])
    }

    private fun recentlyUpdated() = JsonArray().apply {
        cards.filter { it["IsDisabled"]?.asBoolean != true }
            .sortedByDescending { LocalDate.parse(it["Updated"].asString) }
            .take(pitchbook["recentlyUpdatedCount"].asInt)
            .forEach { add(document(it)) }
    }

    /** Body {keyword, page}: enabled cards whose title or path holds the keyword, pages of pageSize from page 1. */
    private fun search(call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val keyword = request["keyword"]?.asString?.trim().orEmpty()
        val page = request["page"]?.asInt ?: 1
        val size = pitchbook["pageSize"].asInt
        val matches = if (keyword.isEmpty()) emptyList() else cards.filter { card ->
            card["IsDisabled"]?.asBoolean != true &&
                (listOf(card) + ancestors(card)).any { it["Title"].asString.contains(keyword, ignoreCase = true) }
        }
        return Answer.json(JsonArray().apply {
            matches.drop((page - 1).coerceAtLeast(0) * size).take(size).forEach { card ->
                add(JsonObject().apply {
                    add("Id", card["Id"])
                    add("Title", card["Title"])
                    addProperty("Path", ancestors(card).joinToString(" / ") { it["Title"].asString })
                })
            }
        })
    }

    private fun cell(type: String, data: JsonElement) = JsonObject().apply {
        addProperty("Type", type)
        addProperty("Data", if (data.isJsonPrimitive) data.asString else data.toString())
    }

    /** Body {pitchcardId}: the Title cell, the stored cells, Breadcrumbs of the ancestors, children and feedback settings. */
    private fun pitchcard(call: Call): Answer {
        val id = (call.json as? JsonObject)?.get("pitchcardId")?.asInt
        val card = card(id) ?: return Answer.status(404, "No pitchcard $id")
        val cells = JsonArray().apply {
            add(cell("Title", JsonObject().apply { add("Title", card["Title"]); add("IconId", card["IconId"]) }))
            card.getAsJsonArray("Cells").forEach { add(cell(it.asJsonObject["Type"].asString, it.asJsonObject["Data"])) }
            val crumbs = ancestors(card)
            if (crumbs.isNotEmpty()) add(cell("Breadcrumbs", JsonArray().apply { crumbs.forEach { add(document(it)) } }))
        }
        return Answer.json(JsonObject().apply {
            add("PitchbookCells", cells)
            add("Children", JsonArray().apply { cards.filter { parentId(it) == card["Id"].asInt }.forEach { add(document(it)) } })
            add("PitchbookFeedbackConfiguration", pitchbook["feedback"])
        })
    }

    /** Body {pitchcardId, feedbackVersion, feedbackValue, option, comment}; stored in state.pitchbookFeedback. */
    private fun sendFeedback(user: User, call: Call): Answer {
        val request = call.json as? JsonObject ?: return Answer.status(400, "JSON body expected")
        val id = request["pitchcardId"]?.asInt
        card(id) ?: return Answer.status(404, "No pitchcard $id")
        val version = request["feedbackVersion"]?.asInt ?: 0
        if (version != pitchbook.getAsJsonObject("feedback")["PitchbookFeedbackVersion"].asInt) {
            return Answer.status(409, "Feedback version $version is not the current one")
        }
        server.state.pitchbookFeedback.add(PitchbookFeedback(user.userName, id!!, version,
            request["feedbackValue"]?.asInt ?: 0, request["option"]?.asString.orEmpty(), request["comment"]?.asString.orEmpty()))
        return Answer.text("OK")
    }

    companion object {
        const val SAVED_QUERY_HITS = 10
    }
}
