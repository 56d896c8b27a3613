/*
 * Builds a dwell-time usage event from the given measurements, overriding the base class's
 * optional properties with the constructor values. It also fixes connectPath to "DwellTime" and
 * eventType to 4.
 */
package com.tormerio.connect.connect.usage

class DwellTimeUsageEvent(categoryName: String,
                          dwellTime: String?,
                          documentSource: String?,
                          deviceType: String?,
                          sourceContentId: String?,
                          scrollValue: String?,
                          windowHeight: String?,
                          openDocumentTime: String?,
                          documentHeight: String?,
                          textHeight: String?,
                          percentageOfDocumentSee: String?) : ConnectUsageEvent(categoryName) {
	override var dwellTime = dwellTime
	override var documentSource = documentSource
	override var deviceType = deviceType
	override var sourceContentId = sourceContentId
	override var scrollValue = scrollValue
	override var windowHeight = windowHeight
	override var openDocumentTime = openDocumentTime
	override var documentHeight = documentHeight
	override var textHeight = textHeight
	override var percentageOfDocumentSee = percentageOfDocumentSee

	/**
	 * This override replaces the categoryName passed to the base constructor, so the path is
	 * always "DwellTime" and toConnectEvent sends it without the Android prefix.
	 */
	override var connectPath = "DwellTime"
	override var eventType = 4
}
