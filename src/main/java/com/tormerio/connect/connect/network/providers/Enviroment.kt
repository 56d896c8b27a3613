/*
 * Builds the backend, web, map and auth server URLs, plus a notification topic and an API key,
 * from string resources. Most values are getters that read the resource again on each access.
 * apiVersion and service are stored once, when the object is first used.
 */
package com.tormerio.connect.connect.network.providers

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes

object Enviroment {
    val apiVersion = "v40/"
    val baseUrl: String
        get() {
            // The three parts are joined with no separator added, so any slashes must come from
            // the resource values. HeaderInterceptor uses the result as a URL prefix to recognise
            // the app's own hosts.
            return getStringRes(R.string.base_url) + service + apiVersion
        }

    val webBaseUrl: String
        get() {
            return getStringRes(R.string.web_base_url)
        }

    val mapServiceUrl: String
        get() {
            return getStringRes(R.string.map_service_url)
        }

    val service: String = getStringRes(R.string.backend_service)

    val notificationTopic: String
        get() {
            return getStringRes(R.string.notification_topic)
        }

    val proxyUrl: String
        get() {
            // Reads the same resource as baseUrl, but without the service and version parts.
            return getStringRes(R.string.base_url)
        }

    val accessTokenUrl: String
        get() {
            // The auth endpoints are formed by adding a fixed suffix to the sam_auth_url resource.
            return getStringRes(R.string.sam_auth_url) + "access_token"
        }

    val authEndpointUrl: String
        get() {
            return getStringRes(R.string.sam_auth_url) + "authorize"
        }

    val userInfoUrl: String
        get() {
            return getStringRes(R.string.sam_auth_url) + "userinfo"
        }

    val accountApiKey: String
        get() {
            return getStringRes(R.string.account_api_key)
        }
}
