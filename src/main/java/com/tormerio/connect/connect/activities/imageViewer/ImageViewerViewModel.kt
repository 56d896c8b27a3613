/*
 * Holds the parsed document images that ImageViewer passes on to its fragment.
 */
package com.tormerio.connect.connect.activities.imageViewer

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.models.document.DocumentImage

open class ImageViewerViewModel(var documentImages: Array<DocumentImage>) : ViewModel()
