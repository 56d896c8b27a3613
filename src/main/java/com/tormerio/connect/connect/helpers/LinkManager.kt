/*
 * Routes a link either into the app or out to another app. openDocument decides by the
 * DocumentLink's flags and ids, and openUrl decides by LinkHelper's URL pattern. Both external
 * paths go through openExternalLink, which reports an OpenExternalLinkEvent for the ArticleViewer
 * screen. It then launches the URL, or shows an alert holding the URL when no activity resolves
 * it.
 */
package com.tormerio.connect.connect.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentLink
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenExternalLinkEvent

object LinkManager {
    fun openDocument(document: DocumentLink, context: Context, openDocumentEventData: OpenDocumentEvent.Data) {
        // In-app opening needs isLocal to be true and both source and sourceId to be non-blank.
        // Otherwise the url is used, and a null url does nothing.
        if (document.isLocal && !document.source.isNullOrBlank() && !document.sourceId.isNullOrBlank())
            LinkLauncher.openDocumentInApp(document, context, openDocumentEventData)
        else
            document.url?.let { url ->
                val link = if (LinkHelper.isRelative(url))
                    "${Enviroment.webBaseUrl}$url"
                else
                    url

                openExternalLink(link, context, document?.workbench)
            }
    }

    fun openUrl(url: String, context: Context, document: Document?, openDocumentEventData: OpenDocumentEvent.Data) {
        // LinkLauncher.openUrlInApp requires exactly this check to have passed.
        if (LinkHelper.isInternalUrl(url))
            LinkLauncher.openUrlInApp(url, context, document, openDocumentEventData)
        else
            openExternalLink(url, context, document?.workbench)
    }

    private fun openExternalLink(url: String, context: Context, documentWorkbench: String?) {
        // Resolution is checked first, and the event is reported whether or not the link then
        // opens.
        val isSafe = LinkLauncher.isIntentSafe(url, context)

        OpenExternalLinkEvent()
            .withScreen(OpenExternalLinkEvent.ScreenType.ArticleViewer, documentWorkbench)
            .report()

        // isSafe is true here, so openUrlOutOfApp never prepends http on this path.
        if (isSafe)
            LinkLauncher.openUrlOutOfApp(url, context)
        else
            showAlert(url, context)
    }

    private fun showAlert(url: String, context: Context) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.invalid_link)
        builder.setMessage(url)
        builder.setCancelable(true)
        // The button, the back key and a tap outside all just dismiss the dialog.
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
        }

        val alert = builder.create()
        alert.show()
    }
}
