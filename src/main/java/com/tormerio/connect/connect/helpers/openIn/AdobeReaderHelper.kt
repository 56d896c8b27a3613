/*
 * Wraps the steps for handing a PDF to Adobe Reader: checking that the reader package is
 * installed, sending the user to its store page with a usage event, and launching it on a local
 * file shared through a FileProvider. The helper holds its Context only weakly, so each action
 * first resolves the reference and quietly does nothing once the Context is gone. Dagger injects
 * the crash reporter during construction, before any method can run.
 */
package com.tormerio.connect.connect.helpers.openIn

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Inject

class AdobeReaderHelper(
    var context: WeakReference<Context>,
    val screenType: OpenGooglePlayEvent.ScreenType,
    val section: Section? = null,
    val documentWorkbench: String? = null) {

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Must run at construction, because isAdobeReaderInstalled reads the lateinit
     * crashReportingInteractor, and reading it uninjected throws.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * Returns false when the Context has been collected or when getPackageInfo throws
     * NameNotFoundException because the package is absent.
     */
    fun isAdobeReaderInstalled(): Boolean {
        var installed = false
        context.get()?.let {
            try {
                it.packageManager.getPackageInfo("com.adobe.reader", 0)
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
                crashReportingInteractor.report(e)
                e.printStackTrace()
            }
        }
        return installed
    }

    fun installAdobeReader() {
        // Runs before the Context check, so the usage event is reported even when the store page
        // can't be opened.
        sendInstallAdobeReaderUsage()
        val context = this.context.get() ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        val data = Uri.parse("http://play.google.com/store/apps/details?id=com.adobe.reader")
        intent.data = data
        context.startActivity(intent)
    }

    /**
     * The event carries screenType, documentWorkbench and section, which are the only uses of
     * those constructor values here.
     */
    @Suppress("DEPRECATION")
    private fun sendInstallAdobeReaderUsage() {
        OpenGooglePlayEvent()
            .withSubjectOfUpdate(OpenGooglePlayEvent.SubjectOfUpdate.AdobeReader)
            .withScreen(screenType, documentWorkbench, section)
            .report()
    }

    fun openInAdobeReader(file: File) {
        val context = this.context.get() ?: return
        // This returns null when the reader isn't installed, and then nothing is launched.
        val pdfIntent = context.packageManager.getLaunchIntentForPackage("com.adobe.reader")
        if (pdfIntent != null) {
            pdfIntent.setPackage("com.adobe.reader")
            // Plain assignment replaces any flags the launch intent already had, leaving only the
            // read grant for the content URI.
            pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority is the app's package name plus ".fileprovider", which has to match a
            // provider the app declares, or the call throws for files outside its configured
            // paths.
            val photoURI: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            pdfIntent.setDataAndType(photoURI, "application/pdf")
            context.startActivity(pdfIntent)
        }
    }
}
