/*
 * Shows an external dynamic object inside an article as a list cell. bind casts the cell view
 * model, then either shows a fixed tableau view or sets up a WebView and loads the object's URL,
 * with the loading and error views driven by onPageFinished and the showError stream. When web
 * content asks for a custom (video) view and the view model allows true fullscreen, that view is
 * moved into an overlay on the activity's decor view, the voice reader is stopped and orientation
 * changed; onHideCustomView undoes each step. Libsyn pages are dropped on detach and reloaded on
 * reattach, and infograms get zoom and a tap that opens InfogramActivity.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.InfogramActivity
import com.tormerio.connect.connect.databinding.ArticleExternalDynamicObjectCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderManager
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPolly
import com.tormerio.connect.connect.models.document.ExternalDynamicObjectType

import io.reactivex.rxkotlin.addTo

class ArticleExternalDynamicObjectCell(context: Context) :
    BaseCellView<ArticleExternalDynamicObjectCellBinding>(
        context,
        ArticleExternalDynamicObjectCellBinding::inflate
    ) {

    /**
     * Overlay inflated from edo_fullscreen_view and added to the decor view; it is non-null only
     * between onShowCustomView and onHideCustomView, and the state save and restore overrides
     * below also include it.
     */
    var fullscreeenView: View? = null
    /**
     * Custom view handed over by the WebChromeClient, placed inside the overlay's full_content
     * frame.
     */
    var contentView: View? = null
    /**
     * Set on detach and not reset in this class, so every attach after the first detach can reload
     * a Libsyn page.
     */
    var wasDetachedFromWindow = false
    /**
     * Page title captured in onPageFinished; it stays null if the infogram is opened before the
     * page has finished loading.
     */
    var webViewTitle: String? = null
    /**
     * Assigned in bind; the detach, attach and WebView callbacks read it, so they must not run
     * before the first bind.
     */
    lateinit var viewModel: ArticleExternalDynamicObjectCellViewModel

    //region onConfigurationChanged
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    //region Libsyn stopping methods
    override fun onSaveInstanceState(): Parcelable? {
        // The overlay hangs off the decor view rather than this cell, so its state is saved here
        // together with the cell's own state.
        if (fullscreeenView != null) {
            fullscreeenView!!.isSaveFromParentEnabled = true
        }
        return super.onSaveInstanceState()
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        super.dispatchSaveInstanceState(container)
        if (fullscreeenView != null) {
            fullscreeenView!!.saveHierarchyState(container)
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        super.dispatchRestoreInstanceState(container)
        if (fullscreeenView != null) {
            fullscreeenView!!.restoreHierarchyState(container)
        }
    }

    /**
     * The Libsyn page is dropped before super runs, while the webview is still attached.
     */
    override fun onDetachedFromWindow() {
        clearLibsynOnDetachFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        reloadLibsynAfterDetached()
        super.onAttachedToWindow()
    }

    private fun clearLibsynOnDetachFromWindow() {
        // Only Libsyn pages are replaced; the flag is set for every type so the next attach knows
        // a detach happened.
        if (viewModel.externalDynamicObject.type == ExternalDynamicObjectType.libsyn.type) {
            childViewBinding.dynamicObjectWebview.loadUrl("")
        }
        wasDetachedFromWindow = true
    }

    private fun reloadLibsynAfterDetached() {
        // The first attach skips the reload because setupWebView has already loaded the URL in
        // bind.
        if (!wasDetachedFromWindow) {
            return
        }
        if (viewModel != null && viewModel.externalDynamicObject.type == ExternalDynamicObjectType.libsyn.type) {
            childViewBinding.dynamicObjectWebview
                .loadUrl(viewModel.externalDynamicObject.url)
        }
    }
    //endregion

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)

        // Throws ClassCastException if the cell is bound to any other view model type.
        viewModel = viewModelCell.value as ArticleExternalDynamicObjectCellViewModel

        childViewBinding.dynamicObjectWebview.settings.javaScriptEnabled = true

        // setupWebView reads viewModel, so the assignment above must come first; the error
        // subscription is added afterwards.
        setupWebView()
        subscribeShowError()
    }

    private fun subscribeShowError() {
        // The loading indicator is hidden for both values, so an error or a cleared error both end
        // the loading state.
        viewModel.showError.observable
            .subscribe { isError ->
                if (isError) {
                    childViewBinding.edoHtmlviewErrorView.visibility = VISIBLE
                } else {
                    childViewBinding.edoHtmlviewErrorView.visibility = GONE
                }
                childViewBinding.edoHtmlviewLoadingIndicator.visibility = GONE
            }
            .addTo(compositeDisposable)
    }

    /**
     * Tableau objects never load the webview: the separate teableauView is shown and the webview
     * and indicator stay hidden.
     */
    private fun turnOffTableu() {
        childViewBinding.teableauView.visibility = VISIBLE
        childViewBinding.edoHtmlviewLoadingIndicator.visibility = GONE
        childViewBinding.dynamicObjectWebview.visibility = GONE
    }

    private fun isTableu() =
        viewModel.externalDynamicObject.type == ExternalDynamicObjectType.tableau.type

    private fun showWebViewOnFinish() {
        childViewBinding.dynamicObjectWebview.visibility = VISIBLE
        childViewBinding.edoHtmlviewErrorView.visibility = GONE
        childViewBinding.edoHtmlviewLoadingIndicator.visibility = GONE
    }

    /**
     * If the webview has already been measured, that height is pinned; otherwise the view model
     * derives one from the screen height, e.g. getHeight(1920) on a 1920px-tall display.
     */
    private fun setProperHeight() {
        val height = childViewBinding.dynamicObjectWebview.measuredHeight
        if (height != 0) {
            childViewBinding.dynamicObjectWebview.layoutParams.height = height
        } else {
            childViewBinding.dynamicObjectWebview.layoutParams.height =
                viewModel.getHeight(context.resources.displayMetrics.heightPixels)
        }
        childViewBinding.dynamicObjectWebview.requestLayout()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewSettings() {
        val webView = childViewBinding.dynamicObjectWebview
        webView.webChromeClient = WebChromeClient() //Set WebChromeClient instance
        webView.setBackgroundColor(0x00000000) //IMPORTANT: For transparant background
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        val hasAccess = webSettings.allowFileAccess
        // The indicator stays visible until onPageFinished or the showError observer hides it.
        childViewBinding.edoHtmlviewLoadingIndicator.visibility = VISIBLE
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
    }

    private fun setupWebView() {

        // Tableau returns before any client, setting or URL is applied to the webview.
        if (isTableu()) {
            turnOffTableu()
            return
        }

        setupWebViewSettings()
        val webView = childViewBinding.dynamicObjectWebview
        // Kept hidden until onPageFinished shows it, so a half-rendered page is not displayed.
        webView.visibility = GONE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                webViewTitle = view?.title
                showWebViewOnFinish()
                setProperHeight()
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true tells WebView the host handled the navigation, so links clicked
                // inside the page do not load in the cell.
                return true
            }

        }
        if (viewModel.isInfogram()) setupWebviewOnTouchListener()
        // Runs on every focus change, gaining or losing, and lets the window draw behind the
        // system bars.
        webView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            getActivity()?.window?.setDecorFitsSystemWindows(false)
        }
        // Replaces the plain WebChromeClient set in setupWebViewSettings, so this call must come
        // after that one.
        webView.webChromeClient = object : WebChromeClient() {
            //region open video full screen
            private var mOriginalOrientation = 0
            private var mCustomViewCallback: CustomViewCallback? = null
            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback
            ) {
                // When true fullscreen is not allowed, only the default handling in super runs.
                if (viewModel.shouldOpenTrueFullscreen()) {
                    // The current orientation is stored before goFullScreen changes it, so
                    // onHideCustomView can restore it.
                    getActivity()?.requestedOrientation?.let { mOriginalOrientation = it }
                    goFullScreen(view)
                    mCustomViewCallback = callback
                }
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // Same check as in onShowCustomView, so nothing is undone when no overlay was
                // created.
                if (!viewModel.shouldOpenTrueFullscreen()) return
                // Teardown mirrors goFullScreen: restore orientation, remove and forget the
                // overlay, show the inline webview again, fit the decor to the system bars, then
                // notify WebView the custom view is gone.
                getActivity()?.requestedOrientation = mOriginalOrientation
                (getActivity()?.window?.decorView as FrameLayout)
                    .removeView(fullscreeenView)
                fullscreeenView?.visibility = GONE
                fullscreeenView = null
                childViewBinding.dynamicObjectWebview.visibility = VISIBLE
                getActivity()?.window?.setDecorFitsSystemWindows(true)
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
                super.onHideCustomView()
            }

            // Without an overlay no poster is given; while fullscreen the launcher icon is decoded
            // as the poster.
            override fun getDefaultVideoPoster(): Bitmap? {
                return if (fullscreeenView == null) {
                    null
                } else BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            }
        }

        setupZoomForInfogram(viewModel)
        webView.loadUrl(viewModel.externalDynamicObject.url)
    }
    //endregion

    private fun setupWebviewOnTouchListener() {
        // Every touch is consumed, so the webview itself gets none; a finger lift opens the
        // infogram screen.
        childViewBinding.dynamicObjectWebview.setOnTouchListener(OnTouchListener { view: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) openInfogramFragment()
            return@OnTouchListener true
        })
    }

    private fun setupZoomForInfogram(viewModel: ArticleExternalDynamicObjectCellViewModel) {
        // If the External Dynamic Object is (related to) an infogram, then the zoom setting should be on.
        if (viewModel.isInfogram()) {
            //region Zoom and scroll Infograms
            childViewBinding.dynamicObjectWebview.settings.builtInZoomControls = true
            childViewBinding.dynamicObjectWebview.settings.setSupportZoom(true)
            //endregion
        }
    }

    //region open fullscrren
    private fun getActivity(): Activity? {
        // Walks the chain of wrapped contexts until it finds an Activity, returning null if the
        // chain ends first.
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    private fun pauseVoiceReader() {
        // Stop audio player while opening video on fullscreen.
        val voiceReaderPolly = VoiceReaderPolly.voiceReaderPolly
        // Pauses the Polly reader only if one exists and its view model reports that it is
        // playing.
        if (voiceReaderPolly != null) {
            val viewModel = voiceReaderPolly.viewModel
            if (viewModel != null && viewModel.isPlaying) {
                voiceReaderPolly.viewModel.pause()
            }
        }
    }

    /**
     * The voice reader is stopped first, then the custom view is wrapped in the overlay, which is
     * laid over the whole decor view before system UI and orientation change.
     */
    private fun goFullScreen(view: View) {
        //region prepering for open fullscreen
        closeVoiceReader()
        val activity = getActivity()
        contentView = view
        val inflater = LayoutInflater.from(context)
        fullscreeenView =
            inflater.inflate(R.layout.edo_fullscreen_view, null)
        val frameLayout = fullscreeenView?.findViewById<FrameLayout>(R.id.full_content)
        frameLayout?.addView(contentView)
        val tempView = activity?.window?.decorView as FrameLayout

        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole window.
        tempView.addView(fullscreeenView, FrameLayout.LayoutParams(-1, -1))

        hideSystemUI()
        setupFullscreenOrientation(activity)
        //endregion
    }

    private fun closeVoiceReader() {
        // Pausing comes before closing, so playback stops even if no reader is returned.
        pauseVoiceReader()
        // Abort streaming audio.
        VoiceReaderManager.getVoiceReader(context)
            ?.closeVoiceReader()
    }

    private fun setupFullscreenOrientation(activity: Activity?) {
        // Vimeo videos may rotate freely, other videos are kept in landscape.
        if (viewModel.isVimeo()) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
    //endregion

    fun openInfogramFragment() {
        // The infogram URL and page title travel as extras under these keys.
        val args = Bundle()
        args.putString("InfogramDataKey", viewModel.externalDynamicObject.url)
        args.putString("InfogramTitleKey", webViewTitle)

        // Launches InfogramActivity through an ActivityNavigator destination; with no NavOptions
        // and no activity options it uses the defaults.
        val navigator = ActivityNavigator(context)
        val dest = navigator.createDestination()
        dest.setIntent(Intent(context, InfogramActivity::class.java))
        val activityOptions = null
        val navOptions: NavOptions? = null
        navigator.navigate(dest, args, navOptions, activityOptions)
    }

    //region hide statusbar and notification bar full screen
    private fun hideSystemUI() {
        // Only lets the window draw behind the system bars; onHideCustomView sets this back to
        // true.
        getActivity()?.window?.setDecorFitsSystemWindows(false)
    }
    //endregion
}
