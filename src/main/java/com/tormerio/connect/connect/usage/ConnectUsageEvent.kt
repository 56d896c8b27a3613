package com.tormerio.connect.connect.usage

import java.util.HashMap

/**
 * categoryName becomes connectPath. An empty path means report() never sends the event.
 */
open class ConnectUsageEvent(categoryName: String) : UsageEvent() {
	// ===============================================================================================================
	// region [abstract] UsageEvent
	// ===============================================================================================================

	/**
	 * Property to determine whether or not the event is reported to the current host
	 *
	 * true -> The event should only be reported once UsageReporter is initialized
	 * false -> The event should only be reported if it's sent to all Hosts/Blitz. UsageReporter can immediately report it
	 */
	override var isConnect: Boolean = true

	/** Optional. Should include all additional parameters, such as FilterKeyword */
	open var additionalParameters: HashMap<String, String>? = null

	/** Optional, ex: "Phone" */
	open var deviceType: String? = null

	/** Optional. To be included in disconnect action **/
	open var documentHeight: String? = null

	/** Optional ex: d1832b01234fb79 */
	open var documentId: String? = null

	/** Optional, include source of document if available, ex: nouns */
	open var documentSource: String? = null

	/** Optional. For nouns documents, this would be just <h1> title **/
	open var documentTitle: String? = null

	/**
	 * Dwell time in milliseconds
	 *
	 * Recommended for All Connect Platsform (This should be the foreground dwell time. bg means from the time application went to bg to the time applicaion bckfrm to fg.)
	 * total Time = time spent on document + background time spent spent on apdocument + fg the foreground time. Required for DwellTIme Event
	 */
	open var dwellTime: String? = null

	/**
	 * Sent as a string in the EventType field. Subclasses override it; DwellTimeUsageEvent uses 4.
	 */
	open var eventType: Int = 0

	/** Optional. To be included in disconnect action **/
	open var openDocumentTime: String? = null

	/** Optional. To be included in disconnect action **/
	open var percentageOfDocumentSee: String? = null

	/** Optional. To be included in disconnect action **/
	open var publishedDate: String? = null

	/** Optional for now. Needed for infinite scroll documents like posts **/
	open var scrollValue: String? = null

	/** Optional. To be included in disconnect action **/
	open var sourceContentId: String? = null

	/** Optional. To be included in disconnect action **/
	open var textHeight: String? = null

	/** Optional. To be included in disconnect action **/
	open var windowHeight: String? = null

	/**
	 * Subclasses may override this with a fixed path, as DwellTimeUsageEvent does, which ignores
	 * the constructor value.
	 */
	open var connectPath = categoryName

	// endregion abstract

	// ===============================================================================================================
	// region methods
	// ===============================================================================================================

	fun report() {
		// An event with an empty connectPath is silently skipped and never reaches UsageReporter.
		if (this.connectPath.length > 0) {
			UsageReporter.report(this)
		}
	}

	// endregion methods
}
