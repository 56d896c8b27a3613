/*
 * Renders an HTML article cell in a WebView. On bind it enables JavaScript, copies the app's
 * cookies into WebKit, loads the model's HTML against the environment base URL with a dark
 * stylesheet in night mode, routes internal links into the app, and drives the error, content and
 * loading views from the model's observables. Every subscription goes into compositeDisposable,
 * which the base cell owns.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tormerio.connect.connect.databinding.ArticleWebviewCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.LinkHelper
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.helpers.addCssToHtml
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import io.reactivex.rxkotlin.addTo
import java.net.CookieHandler
import java.net.CookieManager

class ArticleWebViewCellView(context: Context) :
    BaseCellView<ArticleWebviewCellBinding>(context, ArticleWebviewCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        val viewModel = cellViewModel as ArticleWebViewCellViewModel

        childViewBinding.webviewHtml.settings.javaScriptEnabled = true
        childViewBinding.webviewHtml.setBackgroundColor(Color.TRANSPARENT)

        // Runs before the HTML is handed to the WebView so the page's requests can carry the
        // copied cookies.
        configureWebViewCookies()

        // Each emission reloads the whole document; the base URL makes relative links and
        // resources resolve against Enviroment.webBaseUrl.
        viewModel.getData()
            .subscribe { html -> childViewBinding.webviewHtml.loadDataWithBaseURL(Enviroment.webBaseUrl, html.addCssIfNeeded(), "text/html; charset=UTF-8", null, null) }
            .addTo(compositeDisposable)

        childViewBinding.webviewHtml.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Any finished page hides the error view.
                childViewBinding.htmlviewErrorView.visibility = View.GONE
            }

            // Returning true keeps the WebView from loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                var url = request?.url.toString()

                if (url != null && LinkHelper.isInternalUrl(url)) {
                    // Internal links open inside the app, passing the cell's document and section
                    // for the open-document event.
                    LinkLauncher.openUrlInApp(
                        url,
                        context,
                        (cellViewModel as ArticleWebViewCellViewModel).document,
                        OpenDocumentEvent.Data(
                            OpenDocumentEvent.ScreenType.ArticleViewer,
                            (cellViewModel as ArticleWebViewCellViewModel).document,
                            (cellViewModel as ArticleWebViewCellViewModel).section
                        )
                    )
                    return true
                }

                // Only about:blank is blocked; any other non-internal URL returns false and the
                // WebView navigates to it.
                return request?.url.toString() == "about:blank"
            }
        }

        // Both observers hide the loading indicator on their first emission, whatever the value.
        viewModel.showError.observable
            .subscribe { show ->
                if (show) {
                    childViewBinding.htmlviewErrorView.visibility = View.VISIBLE
                } else {
                    childViewBinding.htmlviewErrorView.visibility = View.GONE
                }
                childViewBinding.htmlviewLoadingIndicator.visibility = View.GONE
            }
            .addTo(compositeDisposable)

        viewModel.showWebView.observable
            .subscribe { show ->
                if (show) {
                    childViewBinding.webviewHtml.visibility = View.VISIBLE
                } else {
                    childViewBinding.webviewHtml.visibility = View.GONE
                }
                childViewBinding.htmlviewLoadingIndicator.visibility = View.GONE
            }
            .addTo(compositeDisposable)
    }

    private fun String.addCssIfNeeded(): String {
        // uiMode is masked to its night bits; with UI_MODE_NIGHT_YES the HTML gets
        // webViewCellDark.css, otherwise it passes through unchanged.
        return if ((resources.configuration.uiMode  and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            this.addCssToHtml("webViewCellDark.css")
        } else {
            this
        }
    }


    // Copies the app's network cookies into the WebView's cookie store
    private fun configureWebViewCookies() {
        try {
            // If the default handler is missing or not a java.net.CookieManager, this throws and
            // the catch below handles it.
            val cookieManager = CookieHandler.getDefault() as CookieManager
            val cookieWebkitManager = android.webkit.CookieManager.getInstance();
            cookieWebkitManager.setAcceptThirdPartyCookies(childViewBinding.webviewHtml, true);

            for (cookie in cookieManager.cookieStore.cookies) {
                // Only name, value and domain are copied; path, expiry and secure flags are not.
                val cookieString = cookie.name + "=" + cookie.value + "; domain=" + cookie.domain
                // The cookie's domain is also the URL argument WebKit stores it under.
                cookieWebkitManager.setCookie(cookie.domain, cookieString)
            }


        } catch (e: Exception) {
            // Failures go to the bound model, and the HTML still loads without the cookies.
            viewModelCell.value?.onException(e)
        }
    }
}
