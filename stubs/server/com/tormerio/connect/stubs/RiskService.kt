// Stand-in for the app's risk tool backend (Risk/GetRiskCountries, Risk/GetAvailableRisks,
// Risk/GetRiskSnapshot under /api/v40/) and for the location-risk map service the risk map reads
// (/mapservice/layers, identify, export), for tests and local runs only. Answers come from
// data/risk.json and the request.
package com.tormerio.connect.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

class RiskService(private val server: StandInServer) {
    private val data = server.data.read("risk.json")
    private val backend = BackendService(server)

    fun register() {
        backend.signedIn("POST", "Risk/GetRiskCountries") { user, _ -> Answer.json(countryGroups(user)) }
        backend.signedIn("POST", "Risk/GetAvailableRisks") { _, call -> availableRisks(call) }
        backend.signedIn("POST", "Risk/GetRiskSnapshot") { _, call -> snapshot(call) }
        server.route("GET", "$MAP/layers") { call -> layers(call) }
        server.route("GET", "$MAP/identify") { call -> identify(call) }
        server.route("GET", "$MAP/export") { call -> export(call) }
        answerMapDocuments()
    }

    /**
     * The map's GetDocuments (a GeographyLocationFilter box) is answered here; every other list goes
     * on to ListsService's handler, so RiskService must be registered after ListsService.
     */
    private fun answerMapDocuments() {
        val lists = server.routeOf("POST", "$API/DocumentSmartphone/GetDocuments")
            ?: error("register RiskService after ListsService: the map's lists go through ListsService's GetDocuments")
        backend.signedIn("POST", "DocumentSmartphone/GetDocuments") { _, call ->
            val request = call.json as? JsonObject
            val filters = request?.let { filtersById(it) }
            if (request == null || filters == null || "GeographyLocationFilter" !in filters) lists(call)
            else mapDocuments(request, filters)
        }
    }

    /** Each DynamicFilter's values by id ({"filterName", "filterValues": [{"id", "value"}]}). */
    private fun filtersById(request: JsonObject): Map<String, Map<String, String>>? =
        (request["DynamicFilters"] as? JsonArray)?.associate { f ->
            val filter = f.asJsonObject
            filter["filterName"].asString to ((filter["filterValues"] as? JsonArray)?.associate {
                it.asJsonObject["id"].asString to it.asJsonObject["value"].asString
            } ?: emptyMap())
        }

    /** "12.5 S,30.1 W" as (latitude, longitude). */
    private fun point(location: String): Pair<Double, Double>? {
        val parts = location.split(",").map { it.trim().split(" ") }
        if (parts.size != 2 || parts.any { it.size != 2 }) return null
        val lat = parts[0][0].toDoubleOrNull()?.let { if (parts[0][1] == "S") -it else it } ?: return null
        val lng = parts[1][0].toDoubleOrNull()?.let { if (parts[1][1] == "W") -it else it } ?: return null
        return lat to lng
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.strings(name: String) = (get(name) as? JsonArray)?.map { it.asString } ?: emptyList()
    private fun JsonObject.topics() = (getAsJsonObject("filters")?.get("TopicAndConcept") as? JsonArray)?.map { it.asString } ?: emptyList()

    private fun ageInDays(doc: JsonObject): Long =
        java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDateTime.parse(doc.text("PublishedDate")).toLocalDate(),
            LocalDate.parse(data["mapClock"].asString))

    /**
     * The documents of the request's menu item with a location inside the box from (latitude,
     * longitude) to (latitudeSecond, longitudeSecond), no older than PublishedDayFilter's days or
     * PublishedSearchFilter's period, on TopicAndConcept; with the published-period and topic
     * navigators of the documents in the box.
     */
    private fun mapDocuments(request: JsonObject, filters: Map<String, Map<String, String>>): Answer {
        val box = filters.getValue("GeographyLocationFilter")
        val north = box["latitude"]?.toDoubleOrNull(); val west = box["longitude"]?.toDoubleOrNull()
        val south = box["latitudeSecond"]?.toDoubleOrNull(); val east = box["longitudeSecond"]?.toDoubleOrNull()
        if (north == null || west == null || south == null || east == null) return Answer.status(400, "GeographyLocationFilter needs both corners")
        fun inBox(lat: Double, lng: Double) = lat in south..north && (if (west <= east) lng in west..east else lng >= west || lng <= east)
        val menuItemId = request.text("MenuItemId")
        val boxed = server.service<ListsService>()!!.documents.filter { menuItemId in it.strings("menuItemIds") }
            .filter { doc -> doc.strings("Locations").mapNotNull(::point).any { (lat, lng) -> inBox(lat, lng) } }
        val days = filters["PublishedDayFilter"]?.get("days")?.toLongOrNull()
        val period = filters["PublishedSearchFilter"]?.get("Id")?.toLongOrNull()
        val topic = filters["TopicAndConcept"]?.get("TopicAndConcept")
        val matching = boxed.filter { doc -> (days == null || ageInDays(doc) <= days) && (period == null || ageInDays(doc) <= period) }
            .filter { topic == null || topic in it.topics() }
            .sortedByDescending { it.text("PublishedDate") }
        val offset = request["Offset"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val hits = request["Hits"]?.asInt?.takeIf { it > 0 } ?: 100
        val page = matching.drop(offset).take(hits)
        val periods = data.getAsJsonArray("publishedPeriods").map { it.asJsonObject }
            .filter { p -> boxed.any { ageInDays(it) <= p["days"].asLong } }
            .map { mapOf("DisplayName" to it["name"].asString, "Value" to it["days"].asString) }
        val topicNames = data.getAsJsonObject("topics")
        val topics = boxed.flatMap { it.topics() }.distinct().sorted()
            .map { mapOf("DisplayName" to (topicNames[it]?.asString ?: it), "Value" to it) }
        return Answer.json(linkedMapOf(
            "Documents" to page.map { it.deepCopy().apply { remove("menuItemIds"); remove("filters") } },
            "SearchFilters" to null,
            "Offset" to offset + page.size,
            "HasMore" to (offset + page.size < matching.size),
            "Navigators" to listOf(mapOf("Name" to "PublishedDate", "Values" to periods), mapOf("Name" to "TopicAndConcept", "Values" to topics))
        ))
    }

    private val countries get() = data.getAsJsonArray("countries").map { it.asJsonObject }

    private fun country(it: JsonObject) = JsonObject().apply {
        add("Id", it["Id"]); add("Name", it["Name"]); add("Code", it["Code"])
    }

    /** The user's regions (ids from 1, in the data's order) and then All Geographies (id 0), countries by name. */
    private fun countryGroups(user: User): JsonArray {
        val groups = JsonArray()
        val regions = data.getAsJsonObject("regionsByUser")[user.userName]?.asJsonArray?.map { it.asString }.orEmpty()
        regions.forEachIndexed { index, region ->
            groups.add(group(index + 1, region, countries.filter { it["Region"].asString == region }))
        }
        groups.add(group(0, data["allGeographies"].asString, countries))
        return groups
    }

    private fun group(id: Int, name: String, members: List<JsonObject>) = JsonObject().apply {
        addProperty("Id", id)
        addProperty("Name", name)
        add("Countries", JsonArray().also { list -> members.sortedBy { it["Name"].asString }.forEach { list.add(country(it)) } })
    }

    /** The rating tabs of the CountryId in the body; each score from its history: latest value, trend, band. */
    private fun availableRisks(call: Call): Answer {
        val countryId = (call.json as? JsonObject)?.get("CountryId")?.asString ?: return Answer.status(400, "CountryId expected")
        val tabs = JsonArray()
        data.getAsJsonObject("ratings")[countryId]?.asJsonArray?.forEach { tabElement ->
            val tab = tabElement.asJsonObject
            tabs.add(JsonObject().apply {
                add("Name", tab["Name"]); add("ServiceId", tab["ServiceId"]); add("WidgetId", tab["WidgetId"])
                add("RiskScores", JsonArray().also { scores -> tab.getAsJsonArray("RiskScores").forEach { scores.add(score(it.asJsonObject)) } })
            })
        }
        return Answer.json(tabs)
    }

    private fun history(rating: JsonObject) = rating.getAsJsonArray("History").map { it.asJsonArray[0].asString to it.asJsonArray[1].asDouble }

    private fun band(value: Double) = data.getAsJsonArray("scoreBands").map { it.asJsonObject }
        .firstOrNull { value < it["below"].asDouble } ?: data.getAsJsonArray("scoreBands").last().asJsonObject

    private fun score(rating: JsonObject): JsonObject {
        val history = history(rating)
        val latest = history.last().second
        val previous = history.getOrNull(history.size - 2)?.second
        val band = band(latest)
        return JsonObject().apply {
            add("RatingId", rating["RatingId"]); add("Name", rating["Name"])
            addProperty("Score", "%.1f".format(java.util.Locale.US, latest))
            add("ScoreDescription", band["description"]); add("Color", band["color"])
            addProperty("Description", "${rating["Name"].asString}: ${band["description"].asString}")
            if (previous == null) add("Trend", null) else addProperty("Trend", latest.compareTo(previous).coerceIn(-1, 1))
            addProperty("HasSnapshot", history.size > 1)
            add("Level", rating["Level"]); addProperty("IsMainScore", rating["IsMainScore"]?.asBoolean == true)
        }
    }

    /** The history of RiskId in the Service tab of CountryId as a chart, and its last change. */
    private fun snapshot(call: Call): Answer {
        val body = call.json as? JsonObject ?: return Answer.status(400, "RiskId, CountryId and Service expected")
        val rating = data.getAsJsonObject("ratings")[body["CountryId"]?.asString ?: ""]?.asJsonArray
            ?.map { it.asJsonObject }?.firstOrNull { it["ServiceId"].asString == body["Service"]?.asString }
            ?.getAsJsonArray("RiskScores")?.map { it.asJsonObject }?.firstOrNull { it["RatingId"].asString == body["RiskId"]?.asString }
            ?: return Answer.status(404, "No such rating")
        val history = history(rating)
        val points = JsonArray()
        history.forEach { (date, value) -> points.add(JsonObject().apply { addProperty("Value", value); addProperty("Date", jsonDate(date)) }) }
        val change = history.indices.drop(1).lastOrNull { history[it].second != history[it - 1].second }
        return Answer.json(JsonObject().apply {
            add("ChartData", JsonObject().apply {
                addProperty("DataStartDate", jsonDate(history.first().first))
                addProperty("DataEndDate", jsonDate(history.last().first))
                add("Data", points)
            })
            add("LastChangeDescription", change?.let {
                JsonObject().apply {
                    addProperty("From", "%.1f".format(java.util.Locale.US, history[it - 1].second))
                    addProperty("To", "%.1f".format(java.util.Locale.US, history[it].second))
                    addProperty("Date", jsonDate(history[it].first))
                }
            })
        })
    }

    private fun millis(date: String) = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    private fun jsonDate(date: String) = "/Date(${millis(date)})/"

    /** The map service's layers with their time extents (f=json only). */
    private fun layers(call: Call): Answer {
        if (call.query["f"] != "json") return Answer.status(400, "f=json expected")
        val layers = JsonArray()
        data.getAsJsonArray("layers").forEach { element ->
            val layer = element.asJsonObject
            layers.add(JsonObject().apply {
                add("id", layer["id"]); add("name", layer["name"])
                add("timeInfo", JsonObject().apply {
                    add("timeExtent", JsonArray().also { extent -> layer.getAsJsonArray("timeExtent").forEach { extent.add(millis(it.asString)) } })
                })
            })
        }
        return Answer.json(JsonObject().apply { add("layers", layers) })
    }

    /** Layer numbers of "all:23,3" or "show:11". */
    private fun layerNumbers(value: String?) = value?.substringAfter(":")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()

    private val areas get() = data.getAsJsonArray("areas").map { it.asJsonObject }

    private fun JsonObject.box() = getAsJsonArray("box").map { it.asDouble }

    /** The score of each asked layer at the geometry's point (x longitude, y latitude), from the area holding it. */
    private fun identify(call: Call): Answer {
        val geometry = runCatching { com.google.gson.JsonParser.parseString(call.query["geometry"]).asJsonObject }.getOrNull()
            ?: return Answer.status(400, "geometry expected")
        val lng = geometry["x"].asDouble
        val lat = geometry["y"].asDouble
        val names = data.getAsJsonArray("layers").associate { it.asJsonObject["id"].asInt + 3 to it.asJsonObject["name"].asString }
        val results = JsonArray()
        areas.firstOrNull { val b = it.box(); lat in b[0]..b[2] && lng in b[1]..b[3] }?.let { area ->
            layerNumbers(call.query["layers"]).forEach { number ->
                val score = area.getAsJsonObject("scores")[number.toString()]?.asDouble ?: return@forEach
                results.add(JsonObject().apply {
                    addProperty("layerId", number)
                    addProperty("layerName", names[number] ?: "Layer $number")
                    addProperty("displayFieldName", "Classify.Pixel Value")
                    add("attributes", JsonObject().apply {
                        addProperty("Classify.Class value", score.toInt() + 1)
                        addProperty("Classify.Pixel Value", "%.4f".format(java.util.Locale.US, score))
                    })
                })
            }
        }
        return Answer.json(JsonObject().apply { add("results", results) })
    }

    /** A transparent PNG of the asked size over bbox (degrees, Mercator rows) with the shown layer's areas in their band colours. */
    private fun export(call: Call): Answer {
        val box = call.query["bbox"]?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 4 }
            ?: return Answer.status(400, "bbox expected")
        val size = call.query["size"]?.split(",")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 && it.all { s -> s in 1..4096 } }
            ?: return Answer.status(400, "size expected")
        val (west, south, east, north) = box
        val image = BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_ARGB)
        val layer = layerNumbers(call.query["layers"]).firstOrNull()
        val graphics = image.createGraphics()
        fun px(lng: Double) = ((lng - west) / (east - west) * size[0]).toInt()
        fun py(lat: Double) = ((mercator(north) - mercator(lat)) / (mercator(north) - mercator(south)) * size[1]).toInt()
        if (layer != null) areas.forEach { area ->
            val score = area.getAsJsonObject("scores")[layer.toString()]?.asDouble ?: return@forEach
            val b = area.box()
            for (shift in listOf(0.0, 360.0)) {
                val x0 = px(b[1] + shift); val x1 = px(b[3] + shift); val y0 = py(b[2]); val y1 = py(b[0])
                if (x1 < 0 || x0 > size[0] || y1 < 0 || y0 > size[1]) continue
                graphics.color = Color.decode(band(score)["color"].asString)
                graphics.fillRect(x0, y0, maxOf(x1 - x0, 1), maxOf(y1 - y0, 1))
            }
        }
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Answer(200, contentType = "image/png", bytes = bytes)
    }

    private fun mercator(lat: Double): Double {
        val s = sin(Math.toRadians(lat.coerceIn(-85.0, 85.0)))
        return ln((1 + s) / (1 - s)) / (4 * PI)
    }

    companion object {
        const val API = "/api/v40"
        const val MAP = "/mapservice"
    }
}
