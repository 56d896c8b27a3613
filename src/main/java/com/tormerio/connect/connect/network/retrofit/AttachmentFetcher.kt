/*
 * Downloads raw files as unparsed ResponseBody streams, either by source and document id or from a
 * caller-given URL.
 */
package com.tormerio.connect.connect.network.retrofit

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface AttachmentFetcher {
    /**
     * Both path values are URL-encoded before being placed into the path.
     */
    @GET("AttachmentsService/Download/{source}/{docId}")
    fun getAttachment(@Path("source") source: String, @Path("docId") docId: String): Observable<ResponseBody>

    @GET
    fun getFileFromUrl(@Url fileUrl: String): Observable<ResponseBody>
}
