/*
 * Shows a web page whose URL and title arrive as intent extras. A toolbar, a loading indicator and
 * an error view sit around the WebView. onCreate copies the URL into the view model, sets up the
 * toolbar and then the WebView, which loads the URL or shows the error view when the URL is empty.
 * The WebViewClient switches between the three views: a page start shows the indicator, a finish
 * or a download shows the page, and any error shows the error view. Once the receivedError flag is
 * set, start and finish events stop changing the views, so the error stays visible. Subclasses can
 * swap the view model, intercept requests and change how loading and finishing work.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tormerio.connect.connect.databinding.InfogramActivityBinding
import com.tormerio.connect.connect.fragments.ConnectUsageActivity

open class InfogramActivity : ConnectUsageActivity() {
	protected lateinit var binding: InfogramActivityBinding
	override var connectPath: String = "Android.ArticleViewer.InfogramViewer"

	/**
	 * Open so a subclass can supply a view model with its own shouldOverrideUrlLoading value.
	 */
	open var viewModel = InfogramViewModel()

    companion object {

        // Intent extra keys read in onCreate: the URL to load and the toolbar title.
        const val infogramDataKey = "InfogramDataKey"
        const val infogramTitleKey = "InfogramTitleKey"
    }

    private fun setupActionBar(title: String) {
        setSupportActionBar(binding.infogramToolbar)
        binding.infogramToolbarTitle.text = title

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is shown in a separate toolbar text view, so the built-in title is blanked to
        // keep it from appearing twice.
        supportActionBar?.setTitle("")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfogramActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.url = intent.getStringExtra(infogramDataKey) ?: ""

        setupActionBar(intent.getStringExtra(infogramTitleKey) ?: "")

        setupWebView()
    }

    override fun onDestroy() {
        // Returns to portrait on the way out, undoing the free rotation allowed in setupWebView.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }

    private fun setupWebView() {
        setupWebViewSettings()
        setupWebViewClient()
        setupDownloadListner()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        // A missing URL extra has already become an empty string, which goes straight to the error
        // view without loading anything.
        if (viewModel.url.isNotEmpty()) loadWebView()
        else showError()
    }

    private fun setupWebViewSettings() {
        binding.infogramWebView.webChromeClient = WebChromeClient()
        val webSettings = binding.infogramWebView.settings
        webSettings.apply {
            setJavaScriptCanOpenWindowsAutomatically(true)
            javaScriptEnabled = true
            allowFileAccess
            domStorageEnabled = true
            setPluginState(WebSettings.PluginState.ON)
            useWideViewPort = true
            loadWithOverviewMode = true
            supportZoom()
            builtInZoomControls = true
            displayZoomControls = true
            setSupportZoom(true)
        }
    }

    protected open fun getInterceptedRequestResponse(request: WebResourceRequest?): WebResourceResponse? {
        return null
    }

    protected open fun setupWebViewClient() {
        binding.infogramWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // A page can still report finishing after an error. Skipping that event keeps the
                // web view from replacing the error view.
                if (!viewModel.receivedError) {
                    onWebViewFinishedLoading()
                    super.onPageFinished(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val scheme = request?.url?.scheme
                // Non-web schemes are never loaded in the web view; mail links go to a mail app
                if (scheme != null && !scheme.contains("http")) {
                    if (scheme == "mailto") {
                        val mailIntent = Intent(Intent.ACTION_SENDTO, request?.url)
                        // The mail app starts only if some activity can handle the intent;
                        // otherwise the link is dropped without feedback.
                        if (mailIntent.resolveActivity(packageManager) != null) {
                            startActivity(mailIntent)
                        }
                    }
                    return true
                }
                // Because the check above uses contains("http"), both http and https links reach
                // this line. The view model decides what happens to them, and its default of true
                // makes WebView cancel those navigations.
                return viewModel.shouldOverrideUrlLoading
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // WebView reports failed requests of any kind here, including subresources, so one
                // failed image or script also hides the page.
                viewModel.receivedError = true
                showError()
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                viewModel.receivedError = true
                showError()
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!viewModel.receivedError) {
                    startLoadingIndicator()
                    super.onPageStarted(view, url, favicon)
                }
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // A null result from the subclass hook lets WebView fetch the resource itself; any
                // other result is served in its place.
                val interceptedResponse = getInterceptedRequestResponse(request)
                if (interceptedResponse == null) {
                    return super.shouldInterceptRequest(view, request)
                } else {
                    return interceptedResponse
                }
            }
        }
    }

    private fun setupDownloadListner() {
        // Starting a download counts as the end of loading, so the indicator is replaced by the
        // web view.
        binding.infogramWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onWebViewFinishedLoading()
        }
    }

    protected open fun onWebViewFinishedLoading() {
        showWebViewOnFinish()
    }

    protected open fun loadWebView() {
        binding.infogramWebView.loadUrl(viewModel.url)
    }

    private fun showError() {
        binding.infogramLoadingIndicator.visibility = View.GONE
        binding.infogramWebView.visibility = View.GONE
        binding.infogramFragmentErrorView.visibility = View.VISIBLE
    }

    private fun startLoadingIndicator() {
        binding.infogramLoadingIndicator.visibility = View.VISIBLE
        binding.infogramWebView.visibility = View.GONE
    }

    private fun showWebViewOnFinish() {
		binding.infogramLoadingIndicator?.visibility = View.GONE
		binding.infogramFragmentErrorView?.visibility = View.GONE
		binding.infogramWebView?.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's up arrow acts like the system back button.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
