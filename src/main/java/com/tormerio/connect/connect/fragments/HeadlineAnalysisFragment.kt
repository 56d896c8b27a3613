/*
 * Screen that shows a headline analysis document list for one url. onCreateView inflates the home
 * layout and gives its list container a freshly generated id. The addDocumentList hook stores the
 * url in a static on HeadlineAnalysisViewModel, builds a list view model and DocumentListFragment,
 * and adds that fragment into the container. getConfiguration supplies a toolbar with a back
 * button and the headline analysis title.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellListViewModel
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisViewModel
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class HeadlineAnalysisFragment(fragmentSection: Section, var url: String) : SectorFragment(fragmentSection, false, true) {


    /**
     * The layout's fixed container id is replaced by this generated one, so each instance's
     * transaction targets its own container. The same id is also handed to the list view model.
     */
    private var containerId: Int = View.generateViewId()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The options menu is enabled only when the search icon is to be shown.
        if (shouldShowSearchIcon())
            setHasOptionsMenu(true)

        val root = inflater.inflate(R.layout.fragment_home, container, false)
        root.findViewById<FrameLayout>(R.id.document_list_container).id = containerId

        return root
    }

    override fun addDocumentList() {
        // This is a shared static, so the last fragment to run this sets the url for all
        // instances. It is assigned before the view model below is created.
        HeadlineAnalysisViewModel.headlineAnalysisUrl = url
        // If the fragment has no activity, the transaction is null, and the list fragment is
        // created but never added.
        val transaction = activity?.let { lfnHeadlineActivity ->
            lfnHeadlineActivity.supportFragmentManager?.beginTransaction()
        }
        documentListViewModel = HeadlineAnalysisCellListViewModel(null, fragmentSection, containerId, ViewType.HeadlineAnalysis)
        documentList = DocumentListFragment(documentListViewModel)
        documentList?.let { documentListFragment ->
            transaction?.add(containerId, documentListFragment)
            transaction?.commit()
        }
    }

    override fun getConfiguration(): FragmentConfiguration {
        // Arguments mean no logo, bottom bar shown, and the headline analysis title.
        return FragmentConfiguration(false, true, getStringRes(R.string.title_headline_analysis))
            .also {
                it.shouldShowBackButton = true
            }
    }

}
