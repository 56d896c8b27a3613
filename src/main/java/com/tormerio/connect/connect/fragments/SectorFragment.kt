/*
 * Shows a section's document list and reacts to keyword navigation. onCreateView gives the list
 * container a generated id. onViewCreated creates the DocumentListViewModel and child
 * DocumentListFragment, then subscribes to loading starts to show a feedback popup. Saved-search
 * sections also follow keyword changes while resumed. Those subscriptions sit in
 * resumeDisposables, cleared in onPause; view-lifetime subscriptions sit in compositeDisposable,
 * cleared in onDestroyView. A keyword either refines the current list or opens a new
 * SectorFragment for a keyword-filtered section.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.databinding.FragmentHomeBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.document_list.DocumentListFragment
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.models.section.fromKeywordWithSectorFilter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

open class SectorFragment(var fragmentSection: Section = Section.getDefaultSection(),
                          private var isAppBarHideable: Boolean = true,
                          private var isTabBarVisible: Boolean = false): ConnectUsageSectorFragment(fragmentSection), IFragmentConfiguration {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Created in addDocumentList; onResume and the keyword handlers read it, so they depend on
     * onViewCreated having run.
     */
    lateinit var documentListViewModel: DocumentListViewModel

    private var documentListContainerId = View.generateViewId()

    var compositeDisposable = CompositeDisposable()

    private val resumeDisposables = CompositeDisposable()

    /**
     * Always reads the current section's path; assigned values are discarded.
     */
    override var connectPath: String
        get() = this.section.connectPath
        set(value) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (shouldShowSearchIcon()) {
            setHasOptionsMenu(true)
        }
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.documentListContainer.id = documentListContainerId
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // Must come before subscribeOnLoadingDocuments, which reads the view model that
            // addDocumentList creates.
            addDocumentList()
        subscribeOnLoadingDocuments()
    }

    override fun onResume() {
        super.onResume()

        // Only SavedSearch sections follow keyword changes; the !! throws if the view model's
        // section holds no value.
        if (documentListViewModel.section.value!!.type == ViewType.SavedSearch) {
            documentListViewModel.keywordObservable.subscribe {
                val section = documentListViewModel.section.value!!
                // Each new keyword is written into the existing section object and passed to
                // searchCoordinator when one is present.
                section.keyword = it
                searchCoordinator?.initKeyword(it)
            }.addTo(resumeDisposables)
        }
    }

    override fun onNavigateKeyword(keyword: String) {
        super.onNavigateKeyword(keyword)

        // Search and SavedSearch sections refine their own list in place; any other type, such as
        // a sector, builds a keyword section with its sector filter and opens it in a new
        // fragment.
        if (section.type == ViewType.Search || section.type == ViewType.SavedSearch) {
            changeCurrentSection(keyword)
        } else {
            val keywordSection = section.fromKeywordWithSectorFilter(keyword)
            navigateSearchTypeSection(keywordSection)
        }
    }

    private fun changeCurrentSection(keyword: String) {
        documentListViewModel.onKeywordChanged(keyword)
    }

    private fun navigateSearchTypeSection(section: Section) {
        // The new fragment shows the tab bar and keeps the default hideable app bar.
        val sectorFragment = SectorFragment(section, isTabBarVisible = true)
        navigator().navigateTo(sectorFragment)
    }

    open fun addDocumentList() {
        documentListViewModel = DocumentListViewModel(
            null,
            section = section,
            documentListContainerId = documentListContainerId,
            viewType = fragmentSection.type
        )

        // Uses the activity's fragment manager; with no activity the transaction is null and
        // nothing is added.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        documentList = DocumentListFragment(documentListViewModel, isAppBarHideable, isTabBarVisible)
        documentList?.let {
            transaction?.add(documentListContainerId, it)
            transaction?.commit()
        }
    }

    fun subscribeOnLoadingDocuments() {
        // Skips subscribing when the view model was never created, unless the section is the home
        // section.
        if (!this::documentListViewModel.isInitialized && !section.isHome) {
            return
        }
        documentListViewModel.isLoadingDocumentsStarted.observable.subscribe {
            // The cast throws when the activity is null or another type; the exception is reported
            // and logged instead of crashing.
            try {
                (activity as MainConnectActivity).showFeedbackPopup()
            } catch (e: Exception) {
                crashReportingInteractor.report(e)
                Log.d("feedback", "Wrong activity, $e")
            }

        }.addTo(compositeDisposable)
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the container usable for the next onResume subscription.
        resumeDisposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared, not disposed, so subscriptions can be added again if the view is recreated.
        compositeDisposable.clear()
        _binding = null
    }
}
