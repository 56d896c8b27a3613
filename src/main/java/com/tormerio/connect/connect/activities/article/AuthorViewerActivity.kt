/*
 * Shows an author's profile screen for the author placed in the companion field before launch. A
 * view model loads the details, and Rx subscriptions bind each result into rows that hide when
 * their value is blank. Separate loading and error streams switch a progress indicator and an
 * ErrorScreenFragment, which is added into the error view and calls back into onRetry to reload.
 * onCreate has to inflate the binding and set up the list before any subscription runs, and it
 * creates the view model before reading its streams. Leaving through back navigation clears the
 * companion field.
 */
package com.tormerio.connect.connect.activities.article

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.databinding.ActivityAuthorViewerBinding
import com.tormerio.connect.connect.fragments.ErrorScreenFragment
import com.tormerio.connect.connect.fragments.RetryHandling
import com.tormerio.connect.connect.fragments.customer_care.AndroidContactInteractor
import com.tormerio.connect.connect.fragments.document_list.RecyclerViewSectionItemDecorator
import com.tormerio.connect.connect.helpers.LoadImageFromUrl
import com.tormerio.connect.connect.models.document.AuthorData
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable

class AuthorViewerActivity : BaseAppCompatActivity(), AppScreenUsageSending, RetryHandling {

    override var usageScreenId = UsageScreenId.Authors
    /**
     * Holds the subscriptions to the view model's author, error and loading streams.
     */
    val compositeDisposable = CompositeDisposable()
    private val contactInteractor = AndroidContactInteractor(this)

    lateinit var viewModel: AuthorViewerViewModel

    private lateinit var binding: ActivityAuthorViewerBinding


    /**
     * Generated once per activity instance and given to the error view, so the fragment
     * transaction and findViewById both address the same container.
     */
    private val errorViewId = View.generateViewId()
    /**
     * Kept so the next showErrorScreen can remove this fragment before adding a new one.
     */
    private var errorScreenFragment: ErrorScreenFragment? = null

    override fun onResume() {
        super.onResume()
        sendAppScreenUsage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The author is handed over in a static field, which is empty again after process death.
        if (authorData == null) { finish(); return }

        binding = ActivityAuthorViewerBinding.inflate(layoutInflater)
        // Runs after inflate because it uses binding.recyclerRecentResearch. The adapter it
        // attaches is a property initialised at construction, so it already exists.
        setupRecyclerView()
        setContentView(binding.root)

        // authorData was checked above, so this block always runs and viewModel is initialised
        // before the streams below read it.
        authorData?.let {
            viewModel = AuthorViewerViewModel(it, contactInteractor)
            viewModel.getAuthorDetails()

            // Each emission rebinds every field. A row is GONE when its value is null or blank: an
            // email of "" hides emailRow but still sets the text.
            viewModel.authorDetails.observable.subscribe { author ->
                binding.authorViewerScroll.visibility = View.VISIBLE
                binding.authorName.text = author.name
                binding.authorName.visibility = if (author.name.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.authorTitle.text = author.jobTitle
                binding.authorTitle.visibility = if (author.jobTitle.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.telephone.text = author.phoneNumber
                // A tap on the number asks the view model to place a call. The email row below
                // asks it to send mail the same way.
                binding.telephone.clicks()
                    .subscribe { viewModel.call() }
                binding.telephoneRow.visibility = if (author.phoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.email.text = author.email
                binding.email.clicks()
                    .subscribe { viewModel.email() }
                binding.emailRow.visibility = if (author.email.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.location.text = author.location
                binding.locationRow.visibility = if (author.location.isNullOrBlank()) View.GONE else View.VISIBLE

                binding.bio.text = author.bio
                binding.expandableBioContainer.visibility = if (author.bio.isNullOrBlank()) View.GONE else View.VISIBLE

                val auth = LoadImageFromUrl()
                auth.execute(binding.authorImage, author.imageUrl)

                // With no articles, the research section is hidden and the bio cannot expand.
                // Otherwise the adapter gets the list and is fully refreshed.
                if (author.publishedArticles.isNullOrEmpty()) {
                    binding.recentResearchTitle.visibility = View.GONE
                    binding.recyclerRecentResearch.visibility = View.GONE
                    binding.bioExpandable.setUnexpandable()
                } else {
                    binding.recentResearchTitle.visibility = View.VISIBLE
                    binding.recyclerRecentResearch.visibility = View.VISIBLE
                    binding.bioExpandable.setExpandable()
                    recentResearchAdapter.documents = author.publishedArticles
                    recentResearchAdapter.notifyDataSetChanged()
                }
            }
                .addTo(compositeDisposable)
        }

        setupActionBar()

        binding.buttonToCollapseExpand.setOnClickListener {
            binding.bioExpandable.toggle(binding.arrowBio, binding.expandableBioContainer)
        }

        // Set before subscribing, so the error handler can find the view by this id.
        binding.authorErrorView.id = errorViewId
        // The chain is null-safe: if errorType is null, no error subscription is made.
        viewModel.errorType?.observable?.subscribe { errorType ->
            binding.authorViewerScroll.visibility = View.GONE
            findViewById<View>(errorViewId)?.visibility = View.VISIBLE
            showErrorScreen(errorViewId, errorType)
        }?.addTo(compositeDisposable)

        // While loading, the scroll view becomes INVISIBLE rather than GONE, so it keeps its
        // layout until an author emission makes it VISIBLE. When loading ends, only the indicator
        // is hidden.
        viewModel.isLoading?.observable?.subscribe { isLoading ->
            if (isLoading) findViewById<View>(errorViewId)?.visibility = View.GONE
            binding.authorWaitingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) binding.authorViewerScroll.visibility = View.INVISIBLE
        }?.addTo(compositeDisposable)

        // The callback disables itself and then dispatches again, so the press falls through to
        // the next handler instead of looping back here.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                performBackPress()
            }
        })
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.authorViewerToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private val recentResearchAdapter = AuthorRecentResearchAdapter(arrayOf())

    private fun setupRecyclerView() {
        val recentResearchManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        RecyclerViewSectionItemDecorator.decorate(binding.recyclerRecentResearch, this, null)
        binding.recyclerRecentResearch.adapter = recentResearchAdapter
        binding.recyclerRecentResearch.layoutManager = recentResearchManager
        binding.recyclerRecentResearch.isNestedScrollingEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button goes through the dispatcher, so it takes the same path as a hardware
            // back press.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from the error fragment through its handler; reloads the author through the view
     * model.
     */
    override fun onRetry() {
        viewModel.getAuthorDetails()
    }

    /**
     * The back press is dispatched first, while this callback is disabled, and only then is the
     * static author cleared.
     */
    private fun performBackPress() {
        onBackPressedDispatcher.onBackPressed()
        authorData = null
    }

    /**
     * The earlier fragment is removed first, so repeated errors do not add several fragments
     * through this field.
     */
    fun showErrorScreen(containerId: Int, errorType: ErrorType) {
        removeErrorScreen()

        errorScreenFragment = ErrorScreenFragment()
        errorScreenFragment?.errorType = errorType
        errorScreenFragment?.handler = this
        // An IllegalArgumentException here is reported to the view model and logged instead of
        // ending the activity.
        try {
            showInContainer(containerId)
        } catch (e: IllegalArgumentException) {
            // Most likely the container view for containerId was not found
            viewModel.onExceptionDuringShowingErrorScreen(e)
            Log.e("", "Probably containerId not found for ErrorView" + e.message)
        }
    }

    /**
     * commitAllowingStateLoss lets the removal commit even after state has been saved. The field
     * itself is not cleared here, because showErrorScreen replaces it right away.
     */
    private fun removeErrorScreen() {
        errorScreenFragment?.let { fragment ->
            val fragmentManager: FragmentManager? = supportFragmentManager
            val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()

            fragmentTransaction?.remove(fragment)
            fragmentTransaction?.commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing when no error fragment has been created.
     */
    private fun showInContainer(containerId: Int) {
        errorScreenFragment?.let { fragment ->
            val fragmentManager: FragmentManager? = supportFragmentManager
            val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()

            fragmentTransaction?.add(containerId, fragment)
            fragmentTransaction?.commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Static hand-off of the author: callers set it before starting the activity, onCreate
         * finishes when it is null, and performBackPress clears it.
         */
        var authorData:AuthorData? = null
    }
}
