/*
 * Adds enteredPosition, the index the viewer scrolls to first, to the base view model built from
 * documentImages.
 */
package com.tormerio.connect.connect.fragments.image_viewer

import com.tormerio.connect.connect.activities.imageViewer.ImageViewerViewModel
import com.tormerio.connect.connect.models.document.DocumentImage

class ImageViewerFragmentViewModel(documentImages: Array<DocumentImage>, var enteredPosition: Int) :
    ImageViewerViewModel(documentImages)
