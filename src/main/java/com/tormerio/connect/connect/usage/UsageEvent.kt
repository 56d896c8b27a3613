/*
 * Base type carrying a creation timestamp and a flag that selects the reporting route.
 */
package com.tormerio.connect.connect.usage

import java.util.Date

open class UsageEvent(var timeStamp: Date = Date(), open var isConnect: Boolean = false)
