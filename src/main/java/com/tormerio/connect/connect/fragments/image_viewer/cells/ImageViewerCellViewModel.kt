/*
 * Cell model that wraps the DocumentImage shown on one viewer page.
 */
package com.tormerio.connect.connect.fragments.image_viewer.cells

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.DocumentImage

class ImageViewerCellViewModel(var documentImage: DocumentImage) : CellViewModel()
