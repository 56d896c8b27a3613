package com.tormerio.connect.connect.usage

/**
 * Reported when a content item is viewed; the item's fields go into the document fields of the
 * event. eventType is fixed at 2.
 */
class ConnectUsageViewEvent(connectPath: String,
                            contentItemId: String?,
                            contentSourceId: String?,
                            contentItemType: String?,
                            contentItemTitle: String?,
                            contentPublished: String?) : ConnectUsageEvent(connectPath) {
	override var documentId = contentItemId
	override var sourceContentId = contentSourceId
	override var documentSource = contentItemType
	override var documentTitle = contentItemTitle
	override var publishedDate = contentPublished

	override var eventType = 2
}
