package com.tormerio.connect.connect.helpers

object UserAgentHelper {
	/**
	 * A fixed user-agent string shared as a single constant.
	 */
	val userAgentValue: String = "NewSmartphone/Android/4.0.5"
}
