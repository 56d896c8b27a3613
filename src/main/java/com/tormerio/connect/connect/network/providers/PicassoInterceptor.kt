/*
 * Sends every image request it handles to the backend image service as a JSON POST, in place of
 * fetching the original URL. HttpUrlHelper pulls the image address, URL type and proportion out of
 * the requested URL. These are sent as the Url, UrlType and Proportion fields.
 */
package com.tormerio.connect.connect.network.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.helpers.HttpUrlHelper
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class PicassoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBody = getBodyRequest2(chain.request().url)

        val newRequest = chain.request().newBuilder()
            .url(Enviroment.baseUrl + "/ImageService/GetImage")
            .post(newRequestBody)
            .build()

        return chain.proceed(newRequest)
    }

    private fun getBodyRequest2(
        url: HttpUrl,
    ): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val json = getBodyParameters(url)
        // A new Gson is created on each call; the map is written as a flat JSON object of string
        // fields.
        val strJson = Gson().toJson(json)

        return strJson.toRequestBody(mediaType)
    }

    private fun getBodyParameters(url: HttpUrl): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["Url"] = HttpUrlHelper.getRequestedImage(url)
        map["UrlType"] = HttpUrlHelper.getUrlType(url)
        map["Proportion"] = HttpUrlHelper.getProportion(url)

        return map
    }

}
