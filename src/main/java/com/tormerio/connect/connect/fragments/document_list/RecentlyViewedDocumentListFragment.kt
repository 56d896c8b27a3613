/*
 * A recently viewed document list fragment that disables pull-to-refresh after the base class sets
 * up its bindings.
 */
package com.tormerio.connect.connect.fragments.document_list

class RecentlyViewedDocumentListFragment(viewModel: RecentlyViewedListViewModel)
    : DocumentListFragment(viewModel, true, false) {

    override fun setupBindings() {
        super.setupBindings()
        binding.documentListContainerSwipeRefresh.isEnabled = false
    }
}
