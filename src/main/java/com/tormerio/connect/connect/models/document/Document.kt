/*
 * Models a document read from JSON, whose keys come from the SerializedName annotations on the
 * constructor properties. Instances come from parsing JSON, from the empty or id-and-event
 * constructors, or from the companion factories. Those factories either copy fields from a
 * DocumentLink or round-trip another object through JsonHelper and Gson. The id and title
 * accessors put derived or default strings in place of empty or null stored values.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.cost_and_prices.CostAndPricesTable
import java.io.Serializable

/**
 * Every parameter has a default, so Document() is valid and the secondary constructor builds on
 * it. Some JSON keys differ from the property names: for example, Result fills workbenchId and
 * TerrorTargetScore fills score.
 */
data class Document(
    @SerializedName("Source")
    override var source: String = "",
    @SerializedName("SourceId")
    override var sourceId: String = "",
    @SerializedName("PublicationValue")
    override var publicationValue: String? = null,
    @SerializedName("PublicationTitle")
    var publicationTitle: String = "",
    @SerializedName("ItemType")
    var itemType: Int = 0,
    @SerializedName("MySavedItemId")
    override var mySavedItemId: Long? = null,
    @SerializedName("MapId")
    var mapId: String? = null,
    @SerializedName("EntitlementsOverride")
    var entitlementsOverride: String? = null,
    @SerializedName("Title")
    private var _title: String? = "",
    @SerializedName("PublishedDate")
    var publishedDate: String = "",
    @SerializedName("SourcePublishedDate")
    var sourcePublishedDate: String = "",
    @SerializedName("Workbench")
    var workbench: String = "",
    @SerializedName("Attachments")
    var attachments: DocumentAttachments? = null,
    @SerializedName("ReadTime")
    var readTime: Int = 0,
    @SerializedName("HasFullText")
    var hasFullText: Boolean = true,
    @SerializedName("MenuItemId")
    var menuItemId: String? = null,
    @SerializedName("Summary")
    var summary: String? = "",
    @SerializedName("DocumentType")
    var documentType: String = "",
    @SerializedName("DocumentContentType")
    var type: String? = "",
    @SerializedName("Result")
    var workbenchId: String? = "",
    @SerializedName("GroupPosition")
    var groupPosition: String? = null,
    @SerializedName("GroupType")
    var groupType: String? = null,
    @SerializedName("CostAndPricesTable")
    var costAndPricesTable: CostAndPricesTable? = null,
    @SerializedName("Images")
    var documentImages: DocumentImages? = null,
    @SerializedName("GroupedDocuments")
    var groupedDocuments: List<Document>? = null,
    @SerializedName("IsFeatured")
    var isFeatured: Boolean = false,
    @SerializedName("Geography")
    var geography: String = "",
    @SerializedName("SourceLink")
    var sourceLink: String = "",
    @SerializedName("TerrorTargetScore")
    var score: String = "",
    @SerializedName("TerrorTargetType")
    var terroristTargetType: String = "",
    @SerializedName("Location")
    var location: String? = null,
    @SerializedName("VideoDefinitions")
    var videoDefinitions: List<VideoDefinition>? = null,
    @SerializedName("SecurityAlertsLocalStartDate")
    var alertStartDate: String? = null,
    @SerializedName("SecurityAlertsLocalEndDate")
    var alertEndDate: String? = null,
    @SerializedName("SecurityAlertsLocalTimeZone")
    var alertTimeZone: String? = null,
    @SerializedName("SecurityAlertCriticality")
    var alertCriticality: String? = null,
    @SerializedName("Locations")
    var locations: List<String>? = null,
    @SerializedName("SecurityAlertCities")
    var alertCities: List<String>? = null,
    @SerializedName("SavedSearchId")
    var savedSearchId: Long? = null,
) : BaseDocument, Serializable {

    // Declared in the body, so it is left out of equals, hashCode, toString and copy; only
    // documentFromDocumentLink sets it here.
    var alternateUrl: String? = null

    // A stored non-empty value is returned as is; otherwise the id is derived from source and sourceId
    var id: String = ""
        get() {
            // For example, an empty id with sourceId 42 and source abc yields 42_in_abc, and
            // setting id back to an empty string restores the derived value.
            if (field.isNotEmpty()) return field
            return "${sourceId}_in_$source"
        }

    // Reads a null stored title as an empty string, while the setter writes straight into the
    // serialized Title field.
    var title: String
        get() = _title ?: ""
        set(value) { _title = value }

    // Starts from all defaults and stores the given id, so the getter returns it unless it is
    // empty; documentType takes the event type's value.
    constructor(id: String, eventType: EventType) : this() {
        this.id = id
        documentType = eventType.value
    }

    companion object {
        fun documentFromDocumentLink(documentLink: DocumentLink): Document {
            val document = Document()
            document.source = documentLink.source
            document.sourceId = documentLink.sourceId
            document.mapId = documentLink.mapId
            document.alternateUrl = documentLink.url
            document.title = documentLink.title

            // A null link workbench leaves the default empty string in place.
            documentLink.workbench?.let {
                document.workbench = it
            }

            return document
        }

        /**
         * Converts a DocumentDefinitionBase object into a Document object
         * by serializing it with JsonHelper and parsing the JSON back as a Document
         */
        fun documentFromDocumentBase(doc: DocumentDefinitionBase): Document {
            val jsonString = JsonHelper.toJson(doc)

            // Only JSON keys matching Document's SerializedName names are carried over; Gson
            // ignores the rest.
            return Gson().fromJson(jsonString, object : TypeToken<Document>() {}.type)
        }

        /**
         * Round-trips through JSON rather than using copy(), so nested lists and objects are
         * parsed into new instances instead of being shared. Only what JsonHelper writes and Gson
         * maps back onto Document survives.
         */
        fun createCopy(doc: Document): Document {
            val jsonString = JsonHelper.toJson(doc)

            return Gson().fromJson(jsonString, object : TypeToken<Document>() {}.type)
        }
    }
}
