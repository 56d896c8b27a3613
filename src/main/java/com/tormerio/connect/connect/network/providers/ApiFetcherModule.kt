/*
 * Builds the main Retrofit API stack for Dagger. It provides a Gson with a custom date reader, an
 * OkHttpClient whose interceptors add credentials, headers and cache rules, and a Retrofit that
 * turns the ApiFetcher interface into calls against Enviroment.baseUrl. Each provider is scoped
 * with ApiFetcherScope, so within one component the client, cookie manager and cache are single
 * instances. They are shared by the API, image fetching and any other module that injects them.
 * Context comes from the included ContextModule.
 */
package com.tormerio.connect.connect.network.providers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import dagger.Module
import dagger.Provides
import java.io.File
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.CookieManager
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [ContextModule::class])
class ApiFetcherModule {

    /**
     * Scalars is registered before Gson, and Retrofit uses the first converter that accepts a
     * type. String and primitive bodies are therefore read as plain text, while other types go to
     * Gson.
     */
    @ApiFetcherScope
    @Provides fun retrofit(okHttpClient:OkHttpClient, gson: Gson, baseUrl: String): Retrofit = Retrofit
            .Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .build()

    /**
     * OkHttp runs application interceptors in the order they are added: basic auth, then OIDC,
     * then headers, then cache rules. The cache interceptor therefore sees requests that already
     * carry auth headers. Reads may take 60 seconds, while connecting and writing each get 5.
     */
    @ApiFetcherScope
    @Provides fun okHttpClient(
            basicAuthInterceptor: BasicAuthInterceptor,
            oidcAuthInterceptor: OidcAuthInterceptor,
            headerInterceptor: HeaderInterceptor,
            cacheInterceptor: CacheInterceptor,
            cookieManager: CookieManager,
            cache: Cache ): OkHttpClient = OkHttpClient
            .Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .addInterceptor(basicAuthInterceptor)
            .addInterceptor(oidcAuthInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(cacheInterceptor)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .cache(cache)
            .build()

    @ApiFetcherScope
    @Provides fun gson(): Gson = GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapter(Date::class.java, JsonDateDeserializer())
            .create()

    @ApiFetcherScope
    @Provides fun loggingInterceptor() = LoggingInterceptor(LoggingLevel.None)

    @ApiFetcherScope
    @Provides fun basicAuthInterceptor(credentialsService: CredentialsService) = BasicAuthInterceptor(credentialsService)

    @ApiFetcherScope
    @Provides fun oidcAuthInterceptor(credentialsService: CredentialsService) = OidcAuthInterceptor(credentialsService)

    @ApiFetcherScope
    @Provides fun headerInterceptor() = HeaderInterceptor()

    @ApiFetcherScope
    @Provides fun cacheInterceptor(context: Context) = CacheInterceptor(context)

    /**
     * Casts the process-wide default handler, so this throws if no handler is installed or it is
     * not a CookieManager. BasicAuthInterceptor reads the same default store to decide whether
     * cookies exist.
     */
    @ApiFetcherScope
    @Provides fun cookiesManager() = CookieHandler.getDefault() as CookieManager

    /**
     * Disk cache under the app cache directory, capped at 100 MiB (100 × 1024 × 1024 bytes).
     */
    @ApiFetcherScope
    @Provides fun cacheOkHttp3(context: Context) = Cache(File(context.cacheDir, "http-cache"), 100L * 1024L * 1024L)

    @ApiFetcherScope
    @Provides fun picassoInterceptor() = PicassoInterceptor()

    /**
     * Shares the scoped client, so image requests get the same auth, cookies and cache as API
     * calls.
     */
    @ApiFetcherScope
    @Provides fun imageFetcher(okHttpClient: OkHttpClient): ImageFetching = ImageFetcher(okHttpClient)

    @ApiFetcherScope
    @Provides fun baseUrl(): String = Enviroment.baseUrl

    @ApiFetcherScope
    @Provides fun apiFetcher(retrofit: Retrofit): ApiFetcher = retrofit.create(ApiFetcher::class.java)

    // Reads dates sent as /Date(<milliseconds>)/
    private inner class JsonDateDeserializer : JsonDeserializer<Date> {
        // Example: "/Date(1500000000000)/" drops the 6-character prefix and the 2-character
        // suffix, leaving 1500000000000 ms. A string shorter than 8 characters makes substring
        // throw, and any non-digit left in the middle makes parseLong throw NumberFormatException.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
            val jsonDate = json.asJsonPrimitive.asString
            val cleanDate = jsonDate.substring(6, jsonDate.length - 2)
            val timeInMiliseconds = java.lang.Long.parseLong(cleanDate)
            return Date(timeInMiliseconds)
        }
    }

}
