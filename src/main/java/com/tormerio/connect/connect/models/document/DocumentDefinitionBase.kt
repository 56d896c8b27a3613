/*
 * Holds one document's metadata as it is read from or written to JSON with Gson, each property
 * bound to the JSON key named in its SerializedName annotation. All constructor parameters have
 * defaults, so Kotlin also generates a no-argument constructor, and keys missing from the JSON
 * keep those defaults. The class also serves the BaseDocument interface through its overridden
 * properties, and getId derives a key from two of them.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover only these constructor properties. JSON keys do not always
 * match property names: "DocumentContentType" fills type and "Result" fills workbenchId.
 */
data class DocumentDefinitionBase(

        @SerializedName("Source")
        override var source: String = "",

        @SerializedName("SourceId")
        override var sourceId:String = "",

        @SerializedName("MapId")
        var mapId:String? = null,

        @SerializedName("Title")
        var title: String = "",

        @SerializedName("PublishedDate")
        var publishedDate: String = "",

        @SerializedName("SourcePublishedDate")
        var sourcePublishedDate: String = "",

        @SerializedName("Workbench")
        var workbench: String = "",

        @SerializedName("Attachments")
        var attachments: DocumentAttachments? = null,

        @SerializedName("ReadTime")
        var readTime: Int = 0 ,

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

        @SerializedName("GroupedDocuments")
        var groupedDocuments: List<Document>? = null,

        @SerializedName("IsFeatured")
        var isFeatured: Boolean = false,

        @SerializedName("Geography")
        var geography: String = "",

        @SerializedName("Location")
        var location: String = "",

        @SerializedName("SecurityAlertsLocalStartDate")
        var alertStartDate: String? = null,

        @SerializedName("SecurityAlertsLocalEndDate")
        var alertEndDate: String? = null,

        @SerializedName("SecurityAlertsLocalTimeZone")
        var alertTimeZone: String? = null,


        @SerializedName("SecurityAlertCriticality")
        var alertCriticality: String? = null,

        @SerializedName("SecurityAlertCategories")
        var alertCategories: List<String>? = null,

        @SerializedName("Locations")
        var locations: List<String>? = null,

        @SerializedName("SecurityAlertCities")
        var alertCities: List<String>? = null,

        @SerializedName("PublicationValue")
        override var publicationValue: String? = null,

        @SerializedName("PublicationTitle")
        var publicationTitle: String = "",

        @SerializedName("ItemType")
        var itemType: Int = 0,

        @SerializedName("MySavedItemId")
        override var mySavedItemId: Long? = null
) : BaseDocument  {

        // Declared in the body, so it is left out of equals, hashCode, toString and copy, though
        // Gson still reads and writes it under the key "id".
        private var id: String = ""

        // Writes only the private id field; getId below does not read it.
        fun setId(id:String) {
                this.id = id
        }

        // Joins sourceId and source around "_in_"; for example, sourceId "42" and source "news"
        // give "42_in_news", and two empty defaults give "_in_".
        fun getId(): String {
                return "$sourceId" + "_in_" + "$source"
        }

}
