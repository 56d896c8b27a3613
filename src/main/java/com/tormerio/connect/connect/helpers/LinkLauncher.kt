/*
 * Starts activities for links. Documents open in ArticleViewer with the Document and event data as
 * JSON arguments, and map locations open in RiskMapActivity with serializable arguments. Other
 * URLs go to whatever app handles ACTION_VIEW, and ForceUpdateActivity is opened from the
 * application context. Each in-app launch builds a one-off ActivityNavigator destination whose
 * intent names the target activity, and isIntentSafe tells openUrlOutOfApp whether any activity
 * resolves the raw URL.
 */
package com.tormerio.connect.connect.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.activities.forceUpdate.ForceUpdateActivity
import com.tormerio.connect.connect.activities.map.RiskMapActivity
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentLink
import com.tormerio.connect.connect.models.map.MapLocation
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent

object LinkLauncher {
    /**
     * A public var created eagerly; openDocumentInApp logs through whichever instance it holds at
     * call time.
     */
    var crashReportingInteractor: ICrashReportingInteractor = CrashReportingInteractor()

    fun openUrlInApp(url: String, context: Context, document: Document?, openDocumentEventData: OpenDocumentEvent.Data) {
        // Callers must pass a URL that LinkHelper.isInternalUrl accepts. Otherwise
        // tryPrepareDocumentLink returns null and the !! below throws NullPointerException.
        val documentLink = LinkHelper.tryPrepareDocumentLink(url)?.apply {
            // The workbench is copied from the document that contained the link, or set to null
            // when there is none.
            workbench = document?.workbench
        }
        openDocumentInApp(documentLink!!, context, openDocumentEventData)
    }

    fun openDocumentInApp(docLink: DocumentLink, context: Context, data: OpenDocumentEvent.Data) {
        crashReportingInteractor.log("Trying to open ArticleViewer from link", "ArticleViewer.onNoExtraForDocumentName")

        val document = Document.documentFromDocumentLink(docLink)

        val args = Bundle()
        // The payload travels as JSON strings under the keys Document and OpenDocumentEventData;
        // the receiving activity must read the same keys.
        args.putString("Document", JsonHelper.toJson(document))
        args.putString("OpenDocumentEventData", JsonHelper.toJson(data))

        val navigator = ActivityNavigator(context)
        // navigate copies args into the intent extras and starts the activity. It adds
        // FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        navigator.navigate(
            navigator.createDestination()
                .setIntent(
                    Intent(context, ArticleViewer::class.java)
                ),
            args,
            null,
            null
        )
    }

    fun openUrlOutOfApp(url: String, context: Context) {
        if (url.isEmpty())
            return

        var uri = Uri.parse(url)

        if (!isIntentSafe(url, context) && uri.scheme == null)
            uri = Uri.parse("http://$url")

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no activity handles the final URI, startActivity throws ActivityNotFoundException to
        // the caller.
        context.startActivity(intent)
    }

    fun openMapAtLocation(location: MapLocation, eventType: EventType, document: Document, context: Context) {
        val args = Bundle()
        args.putSerializable("MapLocation", location)
        // EventType must implement Serializable, or this cast throws ClassCastException.
        args.putSerializable("MapEventType", eventType as java.io.Serializable)
        args.putSerializable("MapDocumentSelected", document)

        val navigator = ActivityNavigator(context)
        navigator.navigate(
            navigator.createDestination()
                .setIntent(
                    Intent(context,
                        RiskMapActivity::class.java)
                ),
            args,
            null,
            null
        )
    }

    fun isIntentSafe(url: String, context: Context): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        val packageManager = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, the ones an implicit
        // startActivity can reach.
        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        return resolveInfoList.isNotEmpty()
    }

    fun openForceUpdate() {
        // The application context is not an Activity, so ActivityNavigator launches this in a new
        // task.
        val navigator = ActivityNavigator(ConnectApp.context)
        navigator.navigate(
            navigator.createDestination()
                .setIntent(
                    Intent(ConnectApp.context, ForceUpdateActivity::class.java)
                ),
            null,
            null,
            null
        )
    }
}
