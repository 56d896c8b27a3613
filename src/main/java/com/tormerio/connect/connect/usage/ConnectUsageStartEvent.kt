package com.tormerio.connect.connect.usage

/**
 * Reported when a screen with a connect path is shown. eventType is fixed at 1.
 */
class ConnectUsageStartEvent(categoryName: String) : ConnectUsageEvent(categoryName) {
	override var eventType = 1
}
