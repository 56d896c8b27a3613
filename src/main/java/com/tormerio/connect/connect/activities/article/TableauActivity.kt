/*
 * Variant of InfogramActivity for Tableau content, which needs a signed-in web session before the
 * real page loads. loadWebView first posts authorization data from the WebView. That request is
 * intercepted and run through OkHttp with an authorization header, and its Set-Cookie headers are
 * copied into CookieManager for the web base URL. When the page reaches full progress without
 * error, onWebViewFinishedLoading marks the model authorized and calls loadWebView again, which
 * now adjusts and loads the real URL. onDestroy removes all cookies and destroys the WebView.
 */
package com.tormerio.connect.connect.activities.article

import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.tormerio.connect.connect.network.providers.Enviroment
import okhttp3.OkHttpClient

class TableauActivity : InfogramActivity() {
    override var viewModel: InfogramViewModel = TableauViewModel()
    override var connectPath: String = "Android.ArticleViewer.TableauViewer"

    override fun onDestroy() {
        super.onDestroy()
        CookieManager.getInstance().removeAllCookies {}
        binding.infogramWebView.destroy()
    }

    override fun setupWebViewClient() {
        super.setupWebViewClient()
        binding.infogramWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // This only acts during the authorization pass. Once authorized, or after an
                // error, the callback triggers nothing.
                if (newProgress == 100 && !viewModel().isAuthorized && !viewModel().receivedError) {
                    onWebViewFinishedLoading()
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun loadWebView() {
        if (!viewModel().isAuthorized) {
            authorize()
        } else if (!viewModel().receivedError) {
            viewModel().adjustUrl()
            binding.infogramWebView.loadUrl(viewModel.url)
        }
    }

    override fun getInterceptedRequestResponse(request: WebResourceRequest?): WebResourceResponse? {
        var response: WebResourceResponse? = null
        if (viewModel().isAuthorizationRequest(request)) {
            try {
                val authorizationRequest = viewModel().getRequestWithAuthorizationHeader()
                val okHttpClient = OkHttpClient()
                val resp = okHttpClient.newCall(authorizationRequest).execute()
                // Hand the session cookies over to the WebView
                resp.headers
                    .filter { it.first.lowercase() == "set-cookie" }
                    .forEach {
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setCookie(Enviroment.webBaseUrl, it.second)
                    }
                // If the response lacks these headers, the content type defaults to JSON and the
                // encoding to utf-8.
                response = WebResourceResponse(resp.header("content-type", "application/json; charset=utf-8"),
                    resp.header("content-encoding", "utf-8"), resp.body?.byteStream())
            } catch (_: Exception) {
            }
        }
        // When an exception is thrown, or the request is not the authorization request, this
        // returns null.
        return response
    }

    /**
     * The first completion sets isAuthorized and reloads with the real URL. Later completions go
     * to the base handling.
     */
    override fun onWebViewFinishedLoading() {
        if (!viewModel().isAuthorized) {
            viewModel().isAuthorized = true
            this.loadWebView()
        } else {
            super.onWebViewFinishedLoading()
        }
    }

    private fun viewModel() = (viewModel as TableauViewModel)

    private fun authorize() {
        val authData = viewModel().getAuthorizationData()
        binding.infogramWebView.postUrl(authData.first, authData.second.toByteArray())
    }
}
