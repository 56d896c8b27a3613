/*
 * Converts a document list request into a MyConnectOpenSearchDocumentsContext, carrying over its
 * paging values, keyword and search context id.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.models.mysaved.MyConnectOpenSearchDocumentsContext
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.requests.SavedSearchDocumentListRequest

fun DocumentListRequest.toMyConnectOpenSearchDocumentsContext(): MyConnectOpenSearchDocumentsContext =
	MyConnectOpenSearchDocumentsContext(
		this.offset,
		this.hits,
		(this as SavedSearchDocumentListRequest).savedSearchId!!,
		this.keyword,
		this.searchContextId
	)
