package com.tormerio.connect.connect.models.document

/**
 * Every member is nullable, so implementers may leave any of them unset.
 */
interface BaseDocument {
    var mySavedItemId: Long?
    var sourceId: String?
    var source: String?
    var publicationValue: String?
}
