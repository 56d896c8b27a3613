/*
 * Shows a document attachment as a PDF under a collapsing app bar. onCreate rebuilds the
 * attachment and an optional section from JSON intent extras, builds the view model, and only then
 * sets up the toolbar and the PDF view, because both read the view model. The view model's
 * observable supplies a stream, which goes back through saveStream and is then loaded into the PDF
 * view. The loading indicator is hidden on render, and both the fetch and load failure paths show
 * the error view. The subscription is held in a CompositeDisposable that is cleared in onDestroy,
 * and the share and open-in menu items delegate to the view model.
 */
package com.tormerio.connect.connect.activities.article

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.gson.Gson
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.ActivityAttachmentViewerBinding
import com.tormerio.connect.connect.fragments.ConnectUsageActivity
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.reflect.Method

class AttachmentViewerActivity : ConnectUsageActivity(), AppScreenUsageSending {

    override var usageScreenId: UsageScreenId = UsageScreenId.AttachmentViewer
    override var connectPath: String = "Android.AttachmentViewer"

    private lateinit var binding: ActivityAttachmentViewerBinding

    override fun onResume() {
        super.onResume()
        sendAppScreenUsage()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    lateinit var viewModel: AttachmentViewerViewModel

    /**
     * Holds the page-plus-offset value from the previous scroll callback. Starting at
     * Float.MAX_VALUE makes the first callback count as an upward scroll, so it can only expand a
     * collapsed bar before the real position is recorded.
     */
    var pageOffset = Float.MAX_VALUE
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The attachment extra is required and is expected as Gson JSON under the attachmentData
        // key.
        val attachment =
            intent.getStringExtra(attachmentData)
                .let { Gson().fromJson(it, Attachment::class.java) }
        // The section and workbench extras are optional, so the viewer still opens without them.
        val section = getSectionIfPossible()
        val documentWorkbench = intent.getStringExtra(Companion.documentWorkbench)
        viewModel = AttachmentViewerViewModel(
            attachment,
            this,
            section,
            documentWorkbench
        )

        setupActionBar()
        setupPdfViewer()
    }

    /**
     * Returns null when the Section extra is absent instead of parsing an empty value.
     */
    private fun getSectionIfPossible(): Section? {
        val serializedSection = intent.getStringExtra(section) ?: return null
        return Gson().fromJson(serializedSection, Section::class.java)
    }

    private fun setupPdfViewer() {
        viewModel.loadAttachmentFile(this)
            .subscribe({ stream ->
                val streamToLoad = viewModel.saveStream(stream, this)

                // The stream to load is the one returned by saveStream: either the original stream
                // or a new stream opened from the stored copy.
                binding.pdfViewer
                    .fromStream(streamToLoad)
                    .onPageScroll { page, offset ->
                        // Expand the app bar when scrolling up, collapse it when scrolling down
                        val currentPageOffset = page + offset
                        // The 0.003 dead band ignores jitter. With a previous value of 2.500, a
                        // current value of 2.498 does nothing but is recorded, while 2.496 counts
                        // as scrolling up and expands the bar if its top is above zero.
                        if (currentPageOffset < pageOffset - 0.003) {
                            if (binding.attachmentViewerAppbar.top < 0) {
                                binding.attachmentViewerAppbar.setExpanded(true, true)
                                pageOffset = currentPageOffset
                                // This early return already stored the new offset, so skipping the
                                // assignment below loses nothing.
                                return@onPageScroll
                            }
                        } else if (currentPageOffset > pageOffset + 0.003) {
                            // Collapses only when the bar is fully expanded, which avoids
                            // restarting the animation while it is already collapsing.
                            if (binding.attachmentViewerAppbar.top == 0) {
                                binding.attachmentViewerAppbar.setExpanded(false, true);
                            }
                        }
                        // Recording every value makes each callback compare with the one before
                        // it, not with a fixed anchor.
                        pageOffset = currentPageOffset
                    }
                    .onRender { pages ->
                        binding.attachmentViewerLoadingIndicator.visibility = View.GONE
                        // The PDF view becomes visible only after the first render, so the loading
                        // indicator covers the time spent decoding.
                        binding.pdfViewer.visibility = View.VISIBLE
                    }
                    .scrollHandle(DefaultScrollHandle(this))
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onError {
                        // Errors inside the PDF view share the same error UI as a failed fetch in
                        // the second subscribe callback.
                        showError()
                    }
                    .load()
            }, {
                showError()
            })
            .addTo(compositeDisposable)
    }

    private fun showError() {
        binding.attachmentErrorView.visibility = View.VISIBLE
        binding.attachmentViewerLoadingIndicator.visibility = View.GONE
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.attachmentViewerToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reads viewModel.attachment, which is why onCreate calls this only after the view model
        // is assigned.
        binding.attachmentViewerTitle.text = viewModel.attachment.title
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_attachment_viewer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share and open-in branches fall through and return the result of super rather than
        // true.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.menu_item_share -> {
                viewModel.shareFileOrLink()
            }
            R.id.menu_item_open_in -> {
                viewModel.openInWithOutDownloading()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Makes the menu show item icons through the hidden MenuBuilder method
        if (menu != null && menu::class.java.simpleName == "MenuBuilder") {
            try {
                val m: Method = menu::class.java.getDeclaredMethod(
                    "setOptionalIconsVisible", java.lang.Boolean.TYPE
                )
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: NoSuchMethodException) {
                // A missing method is only reported and the menu still opens; any other exception
                // is reported and then rethrown as a RuntimeException.
                viewModel.onExceptionDuringMenuOpening(e)
            } catch (e: Exception) {
                viewModel.onExceptionDuringMenuOpening(e)
                throw RuntimeException(e)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Intent extra keys that callers must fill with Gson JSON for the attachment and section, and
     * with a plain string for the workbench.
     */
    companion object {
        val attachmentData = "Attachment"
        val section = "Section"
        val documentWorkbench = "DocumentWorkbench"
    }
}
