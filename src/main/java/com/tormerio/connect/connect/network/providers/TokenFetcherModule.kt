/*
 * A Dagger module that provides the TokenFetcher Retrofit service for the auth server.
 * tokenFetcher builds an OkHttp client from the injected interceptors, cookie manager and cache.
 * It wraps that client in Retrofit with scalar and Gson converters and an RxJava2 call adapter,
 * rooted at the sam_auth_url resource. Within ApiFetcherScope the provided service is reused, so
 * the client is built once per scope.
 */
package com.tormerio.connect.connect.network.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.network.retrofit.TokenFetcher
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class TokenFetcherModule {
    @Provides
    @ApiFetcherScope
    fun tokenFetcher(
        gson: Gson,
        headerInterceptor: HeaderInterceptor,
        cacheInterceptor: CacheInterceptor,
        cookieManager: CookieManager,
        cache: Cache
    ): TokenFetcher {
        return retrofit(
            okHttpClient(headerInterceptor, cacheInterceptor, cookieManager, cache),
            gson
        ).create(TokenFetcher::class.java)
    }

    fun retrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(baseUrl())
            .build()
    }


    // region Internals

    private fun okHttpClient(
        headerInterceptor: HeaderInterceptor,
        cacheInterceptor: CacheInterceptor,
        cookieManager: CookieManager,
        cache: Cache
    ): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            // Only HTTP/1.1 is offered to servers.
            protocols(listOf(Protocol.HTTP_1_1))
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so the cache interceptor
            // sees each request before HeaderInterceptor adds its headers.
            addInterceptor(cacheInterceptor)
            addInterceptor(headerInterceptor)
            // Response cookies are stored in this manager. HeaderInterceptor reads XSRF tokens
            // from the default CookieManager, which is the same store only if this manager is the
            // default.
            cookieJar(JavaNetCookieJar(cookieManager))
            cache(cache)
            build()
        }
    }

    private fun baseUrl(): String {
        return getStringRes(R.string.sam_auth_url)
    }

}
