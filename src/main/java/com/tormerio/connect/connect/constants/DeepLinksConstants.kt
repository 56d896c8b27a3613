/*
 * Path segments and query keys for deep-link URLs, gathered as string constants.
 */
package com.tormerio.connect.connect.constants

/**
 * an object that contains the deeplinks constants
 */
object DeepLinksConstants
{
	const val SHOW_ENDPOINT = "show/"
	const val MASTER_VIEWER_ENDPOINT = "master-viewer/"
	const val SHARING_ROUTINE_ENDPOINT = "sharingroutine/"
	const val EMAIL_ALERTS_ENDPOINT = "emailalerts/"
	const val DOCUMENT_ENDPOINT = "document/"

	const val DOC_ID = "docid"
	const val SOURCE = "source"
	// Unlike DOC_ID and SOURCE, this key keeps its trailing equals sign.
	const val REDIRECTION = "url="
}
