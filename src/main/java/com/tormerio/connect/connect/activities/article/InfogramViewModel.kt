/*
 * Holds the infogram URL, the error flag and the navigation-override answer.
 */
package com.tormerio.connect.connect.activities.article

open class InfogramViewModel(val shouldOverrideUrlLoading: Boolean = true) {
	var url: String = ""
	var receivedError: Boolean = false
}
