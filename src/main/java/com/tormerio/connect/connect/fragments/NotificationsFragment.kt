/*
 * Shows the notifications document list inside this fragment's own container view. onCreateView
 * inflates the layout and gives the container a generated id. onViewCreated then builds a
 * NotificationsListViewModel and adds a DocumentListFragment into that container through the
 * activity's fragment manager. scrollToTop forwards to that child list, so it can only be called
 * after onViewCreated has set documentListFragment.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.databinding.FragmentMyConnectBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.NotificationsListViewModel
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class NotificationsFragment(
    section: Section
) : BaseSectorFragment(section), ScrollableFragment {

    /**
     * Set only by addDocumentList; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var documentListFragment: DocumentListFragment

    /**
     * Generated once per instance, so the container view id set in onCreateView matches the target
     * used by the transaction in addDocumentList.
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
        val viewModel = NotificationsListViewModel(
            null,
            section = Section.getNotificationsSection(),
            documentListContainerId = containerId,
            documentsErrorViewId = View.generateViewId(),
            viewType = ViewType.MyConnect
        )

        // The transaction is null when the fragment has no activity, so nothing is added in that
        // case, though documentListFragment is still assigned below.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        documentListFragment = DocumentListFragment(viewModel, isAppBarHideable = true, isTabBarVisible = false)
        transaction?.add(containerId, documentListFragment)
        transaction?.commit()
    }

    override fun scrollToTop() {
        // Position 0 is the first item of the child list.
        documentListFragment.smoothScrollToPosition(0)
    }
}
