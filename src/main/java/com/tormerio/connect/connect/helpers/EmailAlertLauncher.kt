/*
 * Turns an email alert link into a screen. openEmailAlert URL-decodes the link, takes the text
 * after "url=" and pulls a source and document id from it. When both are found, it opens
 * ArticleViewer with the document serialized to JSON in the arguments. openAllHeadlineAnalysis
 * instead reports a section-open usage event and shows a HeadlineAnalysisFragment inside the given
 * NavigationActivity. The private helpers only parse and hold no state between calls.
 */
package com.tormerio.connect.connect.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.navigation.ActivityNavigator

import com.tormerio.connect.connect.activities.NavigationActivity
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.fragments.HeadlineAnalysisFragment
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentLink
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenSectionEvent

import java.net.URLDecoder

object EmailAlertLauncher {
    private val crashReportingInteractor: ICrashReportingInteractor = CrashReportingInteractor()

    fun openEmailAlert(url: String, context: Context) {
        // Decoding first lets an encoded inner link, such as url=https%3A%2F%2F..., be split and
        // parsed as plain text below.
        val decodedUrl = URLDecoder.decode(url, "UTF-8")

        val uri = Uri.parse(decodedUrl)
        val redirectionPart = getRedirectionPart(uri)

        val (source, docId) = getSourceAndDocIdFrom(redirectionPart)

        // If either value is missing, nothing opens and nothing is logged; the call returns
        // silently.
        if (source != null && docId != null ) {
            crashReportingInteractor.log("Trying to open ArticleViewer from email alert", "ArticleViewer.onNoExtraForDocumentName")
            val documentLink = DocumentLink.create(decodedUrl, source, docId, true)

            val document = Document.documentFromDocumentLink(documentLink)
            document.alternateUrl = null

            val arguments = Bundle()
            arguments.putString("Document", JsonHelper.toJson(document))
            // The undecoded link is passed on here, while the document link above was built from
            // the decoded one.
            arguments.putString("EmailAlert", url)
            arguments.putString("ConnectPath", "Android.EmailAlerts")
            arguments.putString("OpenDocumentEventData", JsonHelper.toJson(OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.EmailAlert, document)))

            val activityNavigator = ActivityNavigator(context)
            val node = activityNavigator.createDestination()
                    .setIntent(Intent(context, ArticleViewer::class.java))
            activityNavigator.navigate(node, arguments, null, null)
        }
    }

    private fun getRedirectionPart(uri: Uri): Uri {
        // substringAfter returns the whole string when "url=" is absent, so a link without it is
        // parsed as is.
        val uriAsString = uri.toString().substringAfter("url=")
        return Uri.parse(uriAsString)
    }

    private fun getSourceAndDocIdFrom(uri: Uri): Pair<String?, String?> {
        val (docShowSource, docShowDocId) = getSourceAndDocIdFor("document/show/", uri)
        val (ciqMVSource, ciqDocId) = getSourceAndDocIdFor("master-viewer/show/", uri)

        // Query parameters win over path segments, and document/show/ wins over
        // master-viewer/show/; both path forms are parsed on every call.
        val source = uri.getQueryParameter("source") ?: docShowSource ?: ciqMVSource
        val docId = uri.getQueryParameter("docid") ?: docShowDocId ?: ciqDocId

        return Pair(source, docId)
    }

    private fun getSourceAndDocIdFor(specialEndpoint: String, uri: Uri): Pair<String?, String?> {
        val path = uri.path
        when {
            (path?.contains(specialEndpoint) == true) -> {
                // For the path /document/show/abc/123 this gives [abc, 123]; with nothing after
                // the endpoint, the source is an empty string, not null.
                val docSplit = path.substringAfter(specialEndpoint).split("/")
                val source = docSplit[0]
                // A path that stops after the source yields that source with a null id, which
                // openEmailAlert treats as not found.
                var docId = docSplit.getOrNull(1) ?: return Pair(source, null)
                if (docId.contains("?")) {
                    docId = docId.split("?")[0]
                }
                return Pair(source, docId)
            }
            else -> {
                return Pair(null, null)
            }
        }
    }

    fun openAllHeadlineAnalysis(url: String, navigationActivity: NavigationActivity) {
        val section = Section.getHeadlineAnalysisSection()
        val fragment = HeadlineAnalysisFragment(section, url)
        sendOpenSectionUsage(section)
        navigationActivity.navigateTo(fragment)
    }

    private fun sendOpenSectionUsage(section: Section) {
        val data = OpenSectionEvent.Data(OpenSectionEvent.ScreenType.HeadlineAnalysis, section = section)
        OpenSectionEvent(data).report()
    }
}
