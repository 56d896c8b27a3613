/*
 * Renders one full-screen page of the image viewer: a zoomable image, optional description and
 * source captions, a waiting indicator and a retry button. Binding a model starts the image fetch
 * through the injected ImageFetching. The Picasso Target made in createView reports back and
 * updates the indicator, the retry button and the image. Tapping the retry button fetches the
 * current model again. Tapping the image toggles the activity's action bar together with the
 * captions.
 */
package com.tormerio.connect.connect.fragments.image_viewer.cells

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import com.tormerio.connect.connect.databinding.CellImageViewerBinding
import com.tormerio.connect.connect.extensions.fetch
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.Ref
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ImageViewerCellView(context: Context) : BaseCellView<CellImageViewerBinding>
    (context, CellImageViewerBinding::inflate) {

    /**
     * The getter reads the model from viewModelCell and yields null when it is not an
     * ImageViewerCellViewModel; the stored field is never read back.
     */
    var viewModel: ImageViewerCellViewModel? = null
        get() {
            return super.viewModelCell.value as? ImageViewerCellViewModel
        }
        set(value) {
            field = value
        }

    @Inject
    lateinit var imageFetching: ImageFetching

    init {
        // Injection runs at construction, so imageFetching is ready before any bind calls
        // fetchImage.
        DaggerContainer.getConnectComponent().inject(this)
    }

    override fun createView(): View {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = LinearLayout.VERTICAL
        val view = super.createView()
        // target is lateinit, so it has to be created here before any fetch passes it along.
        setupTarget()
        return view
    }

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // Any other CellViewModel subtype makes this cast throw a ClassCastException.
        val vm = cellViewModel as ImageViewerCellViewModel
        fetchImage(vm)
        showImageDescriptions(vm)
        setupClickBehaviour()
    }

    private fun showImageDescriptions(viewModel: ImageViewerCellViewModel) {
        // Each caption shows only when its text is non-empty; an empty source, for example, leaves
        // imageViewerSource GONE.
        if (viewModel.documentImage.description.isNotEmpty()) {
            childViewBinding.imageViewerDescription.text = viewModel.documentImage.description
            childViewBinding.imageViewerDescription.visibility = VISIBLE
        } else
            childViewBinding.imageViewerDescription.visibility = GONE

        if (viewModel.documentImage.source.isNotEmpty()) {
            childViewBinding.imageViewerSource.text = viewModel.documentImage.source
            childViewBinding.imageViewerSource.visibility = VISIBLE
        } else
            childViewBinding.imageViewerSource.visibility = GONE
    }

    private fun fetchImage(viewModel: ImageViewerCellViewModel) {
        // The retry button is hidden at the start of each attempt, and the target's callbacks
        // decide what shows next.
        childViewBinding.imageViewerDocumentImageRetry.visibility = GONE
        viewModel.documentImage.fetch(imageFetching, target)
    }

    private val This = Ref<ImageViewerCellView>(this)

    @SuppressLint("CheckResult")
    private fun setupClickBehaviour() {
        // Both handlers reach the cell through This.weak and skip their work when it yields null;
        // their subscriptions are collected in compositeDisposable.
        RxView.clicks(childViewBinding.imageViewerDocumentImageRetry).subscribe {
            This.weak?.viewModel?.let { vm ->
                This.weak?.fetchImage(vm)
            }
        }.addTo(compositeDisposable)
        RxView.clicks(childViewBinding.imageViewerScalable).subscribe {
            // This unchecked cast requires the cell's context to be an AppCompatActivity.
            val supportActionBar = (This.weak?.context as AppCompatActivity).supportActionBar
            // If the bar is showing, it is hidden along with both captions. Otherwise the bar is
            // shown, and each caption returns only where its text is non-empty.
            if (supportActionBar != null && supportActionBar.isShowing) {
                supportActionBar.hide()
                This.weak?.childViewBinding?.imageViewerDescription?.visibility = GONE
                This.weak?.childViewBinding?.imageViewerSource?.visibility = GONE
            } else {
                supportActionBar?.show()
                This.weak?.viewModel?.let { vm ->
                    This.weak?.showImageDescriptions(vm)
                }
            }
        }.addTo(compositeDisposable)
    }

    private fun setupImageViewerScalable() {
        childViewBinding.imageViewerScalable.setMinimumDpi(90)
        childViewBinding.imageViewerScalable.setDoubleTapZoomDpi(120)
    }

    private fun setupTarget() {
        target = object : Target {
            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                childViewBinding.imageViewerImageWaitingIndicator?.visibility = GONE
                childViewBinding.imageViewerDocumentImageRetry?.visibility = VISIBLE
                // A blank 1x1 bitmap replaces whatever the view showed, so no stale image stays
                // behind the retry button.
                childViewBinding.imageViewerScalable
                    .setImage(ImageSource.bitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                setupImageViewerScalable()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    childViewBinding.imageViewerImageWaitingIndicator?.visibility = GONE
                    childViewBinding.imageViewerScalable
                        .setImage(ImageSource.bitmap(Bitmap.createBitmap(it)))
                } ?: run {
                    // A null bitmap is handled like a failure: the indicator is hidden and retry
                    // is shown.
                    childViewBinding.imageViewerImageWaitingIndicator?.visibility = GONE
                    childViewBinding.imageViewerDocumentImageRetry?.visibility = VISIBLE
                }
                setupImageViewerScalable()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                childViewBinding.imageViewerImageWaitingIndicator?.visibility = VISIBLE
                childViewBinding.imageViewerDocumentImageRetry?.visibility = GONE
                // Clearing to a blank 1x1 bitmap keeps a recycled cell from showing the previous
                // page's image while this one loads.
                childViewBinding.imageViewerScalable
                    .setImage(ImageSource.bitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            }
        }
    }

    lateinit var target: Target
}
