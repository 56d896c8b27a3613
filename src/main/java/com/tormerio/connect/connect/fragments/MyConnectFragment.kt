/*
 * Screen listing the user's own documents, where a swipe deletes an item and a snackbar offers
 * undo. The view model is built at construction and observed with the given lifecycle owner.
 * onViewCreated adds a DocumentListFragment into a container whose id was replaced by a generated
 * one. Once the list's RecyclerView exists, a swipe handler is attached. A swipe starts a local
 * deletion and shows a snackbar. The remote delete runs only when the snackbar closes without
 * undo. The binding is released in onDestroyView, and folders are cleared in onDestroy.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.databinding.FragmentMyConnectBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.showErrorMessageToast
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellListViewModel
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.shortMessage

class MyConnectFragment(myConnectDelegate: LifecycleOwner, section: Section) : BaseSectorFragment(section), ScrollableFragment {

    private var _binding: FragmentMyConnectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Declared before viewModel, so it is already set when the view model's initializer passes it
     * along.
     */
    private var containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyConnectBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The generated id must be on the container before addDocumentList targets it in a
        // transaction.
        binding.myConnectContainer.id = containerId


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new list fragment is added on each view creation, using the activity's fragment
        // manager.
        addDocumentList()
    }


    private fun addDocumentList() {
        val transaction = activity?.let { activity ->
            activity.supportFragmentManager.beginTransaction()
        }
        documentList = DocumentListFragment(viewModel, true, false)

        documentList?.let {
            // The callback is set before the fragment is added, so it is in place when the list
            // creates its RecyclerView.
            setupSwipeToDelete(it, viewModel)
            transaction?.add(containerId, it)
            transaction?.commit()
        }
    }

    private fun setupSwipeToDelete(fragment: DocumentListFragment, viewModel: MyConnectCellListViewModel) {
        // The outer it is the created RecyclerView. Inside the swipe lambda, it is whatever
        // SwipeToDeleteCallback passes for the swiped item.
        fragment.recyclerViewCreatedCallback = {
            val swipeHandler = SwipeToDeleteCallback(requireContext(), {
                // Returns a handle used later either to delete remotely or to restore the
                // document.
                val pendingOperationCallback = viewModel.startDocumentDeletion(it)
                // Anchored to the activity's content view, so it stays visible whatever list
                // layout is shown.
                val snackbar = Snackbar
                    .make(requireActivity().window.decorView.findViewById(android.R.id.content), R.string.document_deleted_snackbar_message, Snackbar.LENGTH_LONG)

                // Deletes the document remotely once the snackbar goes away without undo.
                val snackbarCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Only the undo action skips the remote delete. A timeout, a swipe-away, a
                        // manual dismissal or replacement by another snackbar all delete.
                        if (event != DISMISS_EVENT_ACTION) // if the snackbar was not dismissed in order to perform the snackbar action
                            // On failure a short toast is shown, but only if the fragment still
                            // has an activity. Success needs no further action.
                            pendingOperationCallback.deleteDocumentRemotely().subscribe {
                                (it as? Either.Failure)?.also {
                                    activity?.showErrorMessageToast(it.error.shortMessage())
                                }
                            }
                    }
                }
                snackbar.setAction(R.string.undo) {
                    // Removing the callback first means onDismissed is never called for this
                    // dismissal, on top of the event check.
                    snackbar.removeCallback(snackbarCallback)
                    pendingOperationCallback.restoreDocument()
                }
                snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbarUndoColor))
                // The callback is registered before show, so every dismissal reaches it.
                snackbar.addCallback(snackbarCallback)
                snackbar.show()
            })
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(it)
        }
    }

    override fun getConfiguration(): FragmentConfiguration {
        return FragmentConfiguration(false, true, getStringRes(R.string.title_my_connect))
    }

    /**
     * Built during construction, after containerId, so the container id it receives matches the
     * one assigned in onCreateView. A second generated id is passed alongside it.
     */
    private val viewModel = MyConnectCellListViewModel(null, section, containerId, View.generateViewId(), ViewType.MyConnect)

    init {
        // The empty observer keeps the cells LiveData active for myConnectDelegate's lifecycle
        // without doing anything with the values.
        viewModel.cellsViewModel.observe(myConnectDelegate) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Folders are cleared only when the fragment itself is destroyed, not when just its view
        // is, so they outlive a view recreation.
        viewModel.clearFolders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

}
