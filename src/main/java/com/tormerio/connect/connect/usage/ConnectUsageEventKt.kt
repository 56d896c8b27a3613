/*
 * Flattens a ConnectUsageEvent into the string-keyed map used for usage reporting and formats its
 * timestamp in UTC. ConnectPath, TimeStamp and EventType are always set. Every other property is
 * added only when non-null, so absent values leave no key at all.
 */
package com.tormerio.connect.connect.usage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * ConnectPath gets an "Android." prefix unless it already starts with one or equals "DwellTime":
 * "Search" becomes "Android.Search", while "Android.EmailAlerts" and "DwellTime" pass through
 * unchanged.
 */
fun ConnectUsageEvent.toConnectEvent(): HashMap<String, Any> {
	val eventMap = HashMap<String, Any>()

	// These values will be passed everytime event is posted
	eventMap["ConnectPath"] = if((this.connectPath.indexOf("Android.") == 0) || (this.connectPath == "DwellTime")) this.connectPath else "Android.${this.connectPath}"
	eventMap["TimeStamp"] = this.timeStamp.toStringFormatWithMillisecond()
	eventMap["EventType"] = this.eventType.toString()

	// These values are optional
	this.documentTitle?.let { eventMap["DocumentTitle"] = it }
	this.publishedDate?.let { eventMap["Date"] = it }
	this.documentId?.let { eventMap["DocumentId"] = it }
	this.documentSource?.let { eventMap["DocumentSource"] = it }
	this.additionalParameters?.let { eventMap["AdditionalParameters"] = it }
	this.dwellTime?.let { eventMap["DwellTime"] = it }
	this.deviceType?.let { eventMap["DeviceType"] = it }
	this.sourceContentId?.let { eventMap["SourceContentId"] = it }
	this.scrollValue?.let { eventMap["ScrollValue"] = it }
	this.windowHeight?.let { eventMap["WindowHeight"] = it }
	this.openDocumentTime?.let { eventMap["OpenDocumentTime"] = it }
	this.documentHeight?.let { eventMap["DocumentHeight"] = it }
	this.textHeight?.let { eventMap["TextHeight"] = it }
	this.percentageOfDocumentSee?.let { eventMap["PercentageOfDocumentSee"] = it }

	return eventMap
}

fun Date.toStringFormatWithMillisecond(): String {
	// SS pads milliseconds to at least two digits, not three: 5 ms prints as 05 and 123 ms prints
	// as 123.
	val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS", Locale.US);
	dateFormatter.timeZone = TimeZone.getTimeZone("UTC");

	return dateFormatter.format(this);
}
