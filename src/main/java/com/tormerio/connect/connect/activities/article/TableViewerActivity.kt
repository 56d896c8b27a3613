/*
 * Shows one HTML table from an article in a WebView, taking the table from a JSON extra or,
 * without one, from the static tableData field. onCreate reads the table, the optional document
 * and the usage screen type from the intent and passes them to TableViewerViewModel. It then sets
 * up the toolbar and WebView and reports the open event. Internal links tapped in the table open
 * in the app through LinkLauncher, guarded by isInternalUrlOpen, which onResume clears. Both
 * system back and the toolbar home button go through the dispatcher callback, which requests
 * portrait orientation and clears tableData.
 */
package com.tormerio.connect.connect.activities.article

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.tormerio.connect.connect.databinding.ActivityTableViewerBinding
import com.tormerio.connect.connect.fragments.ConnectUsageActivity
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.helpers.LinkHelper
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.TableLinkData
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenTableViewerEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

class TableViewerActivity : ConnectUsageActivity(), AppScreenUsageSending {
    companion object {
        const val tableLinkDataKey = "TableLinkData"
        const val documentKey = "Document"
        const val usageDataKey = "UsageData"

        /**
         * Fallback source of the table when the intent has no tableLinkDataKey extra. It is shared
         * by every instance and set back to null on back.
         */
        var tableData: TableLinkData? = null
    }

    override var usageScreenId = UsageScreenId.TableViewer
    override var connectPath = "Android.ArticleViewer.TableViewer"

    private lateinit var binding: ActivityTableViewerBinding
    private lateinit var viewModel: TableViewerViewModel
    /**
     * Set when an internal link is launched and cleared in onResume. While it is true, the WebView
     * client blocks every navigation.
     */
    var isInternalUrlOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the table comes from the static field, which is empty again after
        // process death: then there is nothing to show.
        if (!intent.hasExtra(tableLinkDataKey) && tableData == null) { finish(); return }
        binding = ActivityTableViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tableLinkData = getTableLinkData(intent.getStringExtra(tableLinkDataKey))
        val document = getDocumentExtra()
        val screenType = JsonHelper.fromJson<OpenTableViewerEvent.ScreenType>(intent.getStringExtra(usageDataKey) ?: "")

        viewModel = TableViewerViewModel(tableLinkData, document, screenType)

        setupActionBar(tableLinkData.title)
        setupWebView()
        viewModel.sendOpenTableUsage()

        // The callback disables itself before dispatching again, so the second onBackPressed in
        // performBackPress reaches the default handling instead of coming back into this callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                performBackPress()
            }
        })
    }

    override fun onResume() {
        isInternalUrlOpen = false
        super.onResume()
        sendAppScreenUsage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar up arrow through the same dispatcher, so it runs the same
                // cleanup as system back.
                onBackPressedDispatcher.onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clearing tableData means a later launch without the extra hits the guard in onCreate and
     * finishes, instead of showing this table again.
     */
    private fun performBackPress() {
        onBackPressedDispatcher.onBackPressed()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        tableData = null
    }

    /**
     * Uses the JSON extra when present. Otherwise it falls back to tableData, which the guard in
     * onCreate has already checked is non-null, so the !! holds on that path.
     */
    private fun getTableLinkData(tableLinkData: String?): TableLinkData {
        return if (tableLinkData != null) {
            Gson().fromJson(tableLinkData, TableLinkData::class.java)
        } else {
            tableData!!
        }
    }

    /**
     * The document is optional: a missing extra or a null string both give null.
     */
    private fun getDocumentExtra(): Document? {
        return if (intent.hasExtra(documentKey)) {
            intent.getStringExtra(documentKey)?.let { JsonHelper.fromJson<Document>(it) }
        } else {
            null
        }
    }

    private fun setupWebView() {
        binding.tableViewerWebviewHtml.settings.javaScriptEnabled = true
        binding.tableViewerWebviewHtml.settings.setSupportZoom(true)
        binding.tableViewerWebviewHtml.settings.allowContentAccess = true
        // Pinch zoom is enabled, while displayZoomControls false hides the on-screen zoom buttons.
        binding.tableViewerWebviewHtml.settings.builtInZoomControls = true
        binding.tableViewerWebviewHtml.settings.displayZoomControls = false

        binding.tableViewerWebviewHtml.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.tableViewerLoadingIndicator.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // After one internal link opens a screen, every further navigation is swallowed
                // until onResume resets the flag, so repeated taps open only one screen.
                if (isInternalUrlOpen) return true

                val url = request?.url.toString()
                // Non-internal URLs go to the default WebViewClient behaviour, which loads them
                // inside this WebView.
                return when {
                    LinkHelper.isInternalUrl(url) -> {
                        isInternalUrlOpen = true
                        val openDocumentData = OpenDocumentEvent.Data(
                            OpenDocumentEvent.ScreenType.TableViewer, viewModel.document)
                        // The open event is tagged with TableViewer as its source and carries the
                        // current document, which may be null.
                        LinkLauncher.openUrlInApp(url, applicationContext, null, openDocumentData)
                        true
                    }

                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        val tableData = viewModel.getTableData()
        // The page is loaded from a string with no base URL. getTableData has already made
        // document links absolute, so they still resolve.
        binding.tableViewerWebviewHtml.loadDataWithBaseURL(null, tableData, "text/html; charset=UTF-8", "utf-8", null)
    }

    private fun setupActionBar(title: String) {
        setSupportActionBar(binding.tableViewerToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title goes into a TextView in the toolbar layout, not into the action bar's own
        // title.
        binding.tableViewerTitle.text = title
    }
}
