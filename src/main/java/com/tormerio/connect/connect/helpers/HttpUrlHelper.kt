/*
 * Packs an image's URL type and proportion into query parameters of a URL, and unpacks them again.
 * getUrl builds that URL from a DocumentImage. getUrlType, getProportion and getRequestedImage
 * read it back and restore the original image reference.
 */
package com.tormerio.connect.connect.helpers

import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.network.providers.ImageProportion

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HttpUrlHelper {
    companion object {
        private const val fakeHost = "http://fake.com/"
        private const val UrlTypeParameter = "UrlType"
        private const val ProportionParameter = "Proportion"

        fun getUrl(docImage: DocumentImage, imageProportion: ImageProportion): String? {
            // An unknown urlType, or a URL that OkHttp cannot parse, gives null.
            return when (docImage.urlType) {
                "Absolute" -> getUrlFromDocImage(docImage.url, docImage.urlType, imageProportion)
                "Placeholder" -> getPlaceHolderUrl(docImage, imageProportion)
                "Relative" -> getRelativeUrl(docImage, imageProportion)
                else -> null
            }
        }

        private fun getPlaceHolderUrl(docImage: DocumentImage, imageProportion: ImageProportion): String? {
            return getRelativeUrl(docImage, imageProportion)
        }

        private fun getRelativeUrl(docImage: DocumentImage, imageProportion: ImageProportion): String? {
            // Relative paths get fakeHost in front so toHttpUrlOrNull can parse them, and
            // getRequestedImage removes it again. For example, img/a.png becomes fakeHost +
            // img/a.png?UrlType=Relative&Proportion=... and comes back as img/a.png.
            return getUrlFromDocImage(fakeHost + docImage.url, docImage.urlType, imageProportion)
        }

        private fun getUrlFromDocImage(url: String, urlType: String, imageProportion: ImageProportion): String? {
            val urlHttp: HttpUrl? = url.toHttpUrlOrNull()
            return urlHttp?.newBuilder()
                    ?.addQueryParameter(UrlTypeParameter, urlType)
                    ?.addQueryParameter(ProportionParameter, imageProportion.name)
                    ?.toString()
        }

        fun getUrlType(httpUrl: HttpUrl): String {
            // A URL without this parameter is treated as absolute.
            return httpUrl.queryParameter(UrlTypeParameter) ?: "Absolute"
        }

        fun getProportion(httpUrl: HttpUrl): String {
            return httpUrl.queryParameter(ProportionParameter) ?: ImageProportion.None.name
        }

        fun getRequestedImage(httpUrl: HttpUrl): String {
            val urlType = getUrlType(httpUrl)
            val httpUrlCleaned = httpUrl
                    .newBuilder()
                    .removeAllQueryParameters(UrlTypeParameter)
                    .removeAllQueryParameters(ProportionParameter)
                    .build()
            return when (urlType) {
                "Absolute" -> httpUrlCleaned.toString()
                "Placeholder" -> httpUrlCleaned.pathSegments.last()
                "Relative" -> httpUrlCleaned.toString().removePrefix(fakeHost)
                else -> ""
            }
        }
    }
}
