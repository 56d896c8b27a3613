/*
 * Holds the filter choices shown to the user, their interactor, and whether the view is attached.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.models.document.SearchFilter

class FiltersViewModel(val filtersInteractor: DocumentsFilterInteractor, val filters: List<SearchFilter>) {
    var viewAttachedToWindow = Variable(false)
}
