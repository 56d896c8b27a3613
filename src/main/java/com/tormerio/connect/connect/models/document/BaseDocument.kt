package com.tormerio.connect.connect.models.document

/**
 * sourceId and source are always set; the other members are nullable, so implementers may leave
 * them unset.
 */
interface BaseDocument {
    var mySavedItemId: Long?
    var sourceId: String
    var source: String
    var publicationValue: String?
}
