/*
 * Shows the recently viewed documents by adding a child list fragment into this fragment's
 * container. onCreateView gives the container a generated id. onViewCreated builds a
 * RecentlyViewedListViewModel bound to that id and wraps it in a
 * RecentlyViewedDocumentListFragment. That fragment is stored in documentList and added through
 * the activity's fragment manager.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentMyConnectBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedDocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedListViewModel
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class RecentlyViewedFragment(
    section: Section
) : BaseSectorFragment(section) {

    /**
     * Created once per instance, so the layout container and the transaction target share the same
     * id.
     */
    private var containerId = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMyConnectBinding.inflate(inflater, container, false)
        binding.myConnectContainer.id = containerId
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addDocumentList()
    }

    override fun getConfiguration(): FragmentConfiguration {
        return FragmentConfiguration(false, true, getStringRes(R.string.title_my_connect))
    }

    private fun addDocumentList() {
        val viewModel = RecentlyViewedListViewModel(
            null,
            section = Section.getRecentlyViewedSection(),
            documentListContainerId = containerId,
            viewType = ViewType.MyConnect
        )
        // documentList is not declared in this class; the nullable let below adds the fragment
        // only when it is non-null.
        documentList = RecentlyViewedDocumentListFragment(viewModel)

        documentList?.let {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.add(containerId, it)
            transaction?.commit()
        }
    }
}
