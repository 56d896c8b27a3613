/*
 * Shows a set of document images, starting at a given position. The images arrive as a JSON array
 * in the launching intent and are parsed with Gson into a small view model. They are then passed,
 * with the start index, to an image viewer fragment placed in the container. The fragment's
 * counter observable drives the toolbar counter text, and that subscription is held in the
 * activity's composite disposable. When the images cannot be parsed, the failure is logged and
 * reported and no fragment is added.
 */
package com.tormerio.connect.connect.activities.imageViewer

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.ActivityImageViewerBinding
import com.tormerio.connect.connect.fragments.ConnectUsageActivity
import com.tormerio.connect.connect.fragments.image_viewer.ImageViewerFragment
import com.tormerio.connect.connect.fragments.image_viewer.ImageViewerFragmentViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.DocumentImage
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ImageViewer() : ConnectUsageActivity(), AppScreenUsageSending {

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    override var connectPath: String

    /**
     * Injection runs at construction, before onCreate, so crashReportingInteractor is ready when
     * getDocumentImages needs it.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
        connectPath = "Anroid.ArticleViewer.ImageViewer"
    }

    companion object {
        const val documentImageList = "documentImageList"
        const val imagePosition = "imagePosition"
        const val imageViewerFragmentIdentity = "imageViewerFragmentIdentity"
        const val crashLogTag = "ArticleViewer.getDocumentImages"
    }

    private lateinit var binding: ActivityImageViewerBinding
    private var imageViewerViewModel: ImageViewerViewModel? = null
    private var enteredPosition = 0
    override var usageScreenId = UsageScreenId.ImageViewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAppBar()
        getDocumentImages()
        setupImageViewer(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        sendAppScreenUsage()
    }

    private fun setupAppBar() {
        setSupportActionBar(this.binding.imageViewerToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = ""
    }

    private fun getDocumentImages() {
        // A missing extra becomes an empty string, for which Gson returns null, so that case takes
        // the reporting branch below.
        val documentImageListJson = intent.getStringExtra(documentImageList) ?: ""
        val documentImages: Array<DocumentImage>? = Gson().fromJson<Array<DocumentImage>>(
            documentImageListJson,
            object : TypeToken<Array<DocumentImage>>() {}.type
        )

        if (documentImages != null) {
            imageViewerViewModel = ImageViewerViewModel(documentImages)
            // The start index defaults to 0, the first image, when the caller passes none.
            enteredPosition = intent.getIntExtra(imagePosition, 0)
        } else {
            crashReportingInteractor.log(
                "ImageViewer couldn't show images for documentImageListJson equal: \"$documentImageListJson\"",
                crashLogTag
            )
            // The report carries a new Exception with the same tag, while the log call above
            // records the JSON that failed.
            crashReportingInteractor.report(Exception(), crashLogTag)
        }
    }

    private fun setupImageViewer(savedInstanceState: Bundle?) {
        // This block is skipped when parsing failed, leaving only the toolbar on screen.
        imageViewerViewModel?.let { model ->
            var imageViewerFragment: Fragment?

            val transaction = supportFragmentManager.beginTransaction()
            // After recreation the framework has already restored the fragment under its tag, so
            // it is reused rather than adding a second copy. On first creation a new one is made.
            if (savedInstanceState != null) {
                imageViewerFragment =
                    supportFragmentManager.findFragmentByTag(imageViewerFragmentIdentity)
            } else {
                imageViewerFragment = null
            }
            if (imageViewerFragment == null) {
                imageViewerFragment = ImageViewerFragment()
            }
            (imageViewerFragment as ImageViewerFragment).viewModel =
                ImageViewerFragmentViewModel(model.documentImages, enteredPosition)

            // The view model is set anew on every creation, even on a reused fragment, and replace
            // under the same tag leaves just this fragment in the container.
            transaction.replace(
                R.id.image_viewer_container,
                imageViewerFragment,
                imageViewerFragmentIdentity
            )
            transaction.commit()
            // Each emitted counter string is written to the toolbar counter view, and the
            // subscription is added to compositeDisposable.
            imageViewerFragment
                .counter
                .observable
                .subscribe {
                    val imageViewerCounter = binding.imageViewerCounter
                    imageViewerCounter.text = it
                }
                .addTo(compositeDisposable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the back dispatcher, so it acts like the system back key.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    var compositeDisposable: CompositeDisposable = CompositeDisposable()
}
