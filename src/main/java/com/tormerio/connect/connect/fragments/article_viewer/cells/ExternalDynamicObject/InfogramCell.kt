/*
 * Binds an InfogramCellViewModel to a grouped card that loads the object's URL into an embedded
 * web view and opens InfogramActivity when tapped. The card title starts as a string resource and
 * is replaced by the page's own title once the web view reports a non-empty one. A tap sends
 * whatever title is current, along with the URL, in a Bundle. bind must run before any click or
 * web callback, because those read the lateinit viewModel.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.navigation.ActivityNavigator

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.InfogramActivity
import com.tormerio.connect.connect.databinding.InfogramCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.GroupedCell
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class InfogramCell(context: Context) : GroupedCell<InfogramCellBinding>(context, InfogramCellBinding::inflate) {

    lateinit var viewModel: InfogramCellViewModel
    /**
     * Holds the resource title until bind runs or a page title arrives.
     */
    var webViewTitle: String = resources.getString(R.string.infogram_title)

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        viewModel = cellViewModel as InfogramCellViewModel
        // Reset on each bind, so a reused cell shows the default title rather than the last page's
        // title until the new page reports its own.
        webViewTitle = resources.getString(R.string.infogram_title)
        childViewBinding.infogramTitle.text = webViewTitle

        setupColors(ContextCompat.getColor(context, R.color.tableLinkCellShadowColor))
        setupGroupedView(
            childViewBinding.infogramShadow,
            childViewBinding.infogramMainLinearLayout
        )
        childViewBinding.infogramLayout.setOnClickListener {
            openInfogramFragment()
        }

        // Runs last, once viewModel has been assigned, because the web view reads its URL.
        setupWebView()
    }

    private fun setupWebView() {
        childViewBinding.infogramWebView.loadUrl(viewModel.externalDynamicObject.url)
        childViewBinding.infogramWebView.webChromeClient = object: WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null or empty page title leaves the current title in place.
                if (!title.isNullOrEmpty()) {
                    webViewTitle = title
                    childViewBinding.infogramTitle.text = title
                }
                super.onReceivedTitle(view, title)
            }
        }
    }

    fun openInfogramFragment() {
        val bundle = Bundle()
        // These key strings are the same literals that TableauCell uses for its activity.
        bundle.putString("InfogramDataKey", viewModel.externalDynamicObject.url)
        bundle.putString("InfogramTitleKey", webViewTitle)
        // The destination is built from an explicit Intent, the bundle goes in as the arguments,
        // and no navigation options or extras are passed.
        val navigator = ActivityNavigator(context)
        navigator.navigate(
            navigator.createDestination()
                .setIntent(Intent(context, InfogramActivity::class.java)),
            bundle,
            null,
            null
        )
    }
}
