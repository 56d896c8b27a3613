/*
 * Shows a web page in a WebView and restyles it to the app's colors. The URL must be passed to
 * setUrl before the view is created, because it is loaded once in onViewCreated. When a page
 * finishes loading, a script sets the page background and text colors from app color resources.
 * Links containing mailto: or .pdf are handed to other apps through ACTION_VIEW; any other link
 * loads in the same WebView.
 */
package com.tormerio.connect.connect.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentStaticHtmlViewerBinding

class StaticHtmlViewerFragment : Fragment() {
    private var _binding: FragmentStaticHtmlViewerBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Empty until setUrl is called; changes after onViewCreated do not reload the page.
     */
    private var urlStr: String = ""

    fun setUrl(url: String) {
        urlStr = url
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStaticHtmlViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.staticWebViewer.setBackgroundColor(Color.TRANSPARENT)
        binding.staticWebViewer.loadUrl(urlStr)
        binding.staticWebViewer.settings.javaScriptEnabled = true

        binding.staticWebViewer.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

                adjustColors()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("mailto:", true) || url.contains(".pdf", true)) {
                    val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(myIntent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                } else {
                    // Loading it here and returning true keeps navigation inside this WebView.
                    view.loadUrl(url)
                    return true
                }
            }
        }
    }

    private fun adjustColors() {
        // Skipped when detached or without a view, because requireContext or binding would throw.
        if (context == null || _binding == null) return
        // Masking drops the alpha byte and %06x pads to six hex digits, so 0xFF112233 becomes
        // "#112233" and 0xFF0000FF becomes "#0000ff".
        val backgroundColor = String.format("#%06x",
            ContextCompat.getColor(requireContext(), R.color.backgroundColor) and 0xffffff)
        val textColor = String.format("#%06x",
            ContextCompat.getColor(requireContext(), R.color.textColorSecond) and 0xffffff)

        // Both assignments are joined into one string and run by a single evaluateJavascript call.
        var codeToInject = "javascript:document.documentElement.style.background=\"$backgroundColor\";"
        codeToInject += "javascript:document.documentElement.style.color=\"$textColor\";"
        binding.staticWebViewer.evaluateJavascript(codeToInject, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not held after destruction.
        _binding = null
    }
}
