/*
 * Asks a separate service whether a user is a SAM user, posting an IsSamRequest and receiving a
 * Boolean.
 */
package com.tormerio.connect.connect.network.retrofit

import com.tormerio.connect.connect.models.pitchbook.IsSamRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ConnectProxyFetcher {
    @POST("Account/IsSamUser")
    fun isSamUser(@Body requestBody: IsSamRequest): Observable<Boolean>
}
