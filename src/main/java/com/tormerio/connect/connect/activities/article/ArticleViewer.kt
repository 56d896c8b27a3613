/*
 * Shows a single article. It reads a JSON Document, optional JSON open-event data and a path
 * string from the launching intent, builds an ArticleViewerViewModel, and on every emission of the
 * view model's document replaces the list container with a list fragment. It also wires that
 * fragment's scroll offset to a collapsed toolbar title. A second mode starts when navigateTo
 * places a fragment over the main navigation area. The hasFragment flag and the fragment field
 * then drive back handling, menu visibility and toolbar styling through reloadConfiguration.
 * onCreate must call setupViewModel before setupArticleViewer, because the latter subscribes to
 * viewModel.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.ActivityNavigator
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.activities.legalNotice.LegalNoticeActivity
import com.tormerio.connect.connect.databinding.ActivityArticleViewerBinding
import com.tormerio.connect.connect.extensions.screenSizeDp
import com.tormerio.connect.connect.extensions.setBehaviour
import com.tormerio.connect.connect.fragments.BackPressHandling
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellListViewModel
import com.tormerio.connect.connect.fragments.article_viewer.ArticleViewerListViewFragment
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.setupVoiceReaderCurrentSourceId
import com.tormerio.connect.connect.fragments.search.ISearchViewCoordinatorActivity
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ArticleViewer : BaseAppCompatActivity(), AppScreenUsageSending, ISearchViewCoordinatorActivity {

    companion object {
        /**
         * Intent extra keys. documentName and openDocumentEventData carry JSON strings parsed with
         * Gson, and connectPath carries a plain string.
         */
        const val documentName = "Document"
        const val openDocumentEventData = "OpenDocumentEventData"
        const val connectPath = "ConnectPath"
        const val pushNotification = "PushNotification"
        const val emailAlert = "EmailAlert"

        /**
         * The same tag is passed to both the log and the report calls in onNoExtraForDocumentName.
         */
        const val crashLogTag = "ArticleViewer.onNoExtraForDocumentName"
    }

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    private lateinit var bindingAV: ActivityArticleViewerBinding

    lateinit var viewModel: ArticleViewerViewModel

    /**
     * True from navigateTo until a back press removes that fragment. It selects menu visibility,
     * back routing and toolbar styling.
     */
    private var hasFragment = false

    /**
     * Injection runs at construction, before onCreate, so crashReportingInteractor is already set
     * when getDocument may need it.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override val searchViewSupportFragmentManager: FragmentManager = this.supportFragmentManager

    /**
     * Runs when the activity was started without the document extra. It logs the missing key and
     * reports a bare Error, after which getDocument carries on with an empty Document instead of
     * failing.
     */
    fun onNoExtraForDocumentName() {
        crashReportingInteractor.log("Intent has no extra for key: $documentName", crashLogTag)
        crashReportingInteractor.report(Error(), crashLogTag)
    }

    override var usageScreenId: UsageScreenId = UsageScreenId.ArticleViewer

    /**
     * Swaps in another document without a new activity. It clears the old list, header title and
     * path, then hands loading to the view model; the new list arrives through the document
     * subscription made in setupArticleViewer.
     */
    fun loadDocument(document: Document, openDocumentEventData: OpenDocumentEvent.Data) {
        clearDocumentListAndTitle()
        sendAppScreenUsage()
        viewModel.onLoadDocument(document, openDocumentEventData)
    }

    val compositeDisposable = CompositeDisposable()

    /**
     * Setting a new subscription on the SerialDisposable disposes the previous one, so only the
     * latest list's scroll offset drives the title. It is also held by compositeDisposable.
     */
    private val scrollBinding = SerialDisposable().also { compositeDisposable.add(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingAV = ActivityArticleViewerBinding.inflate(layoutInflater)
        setContentView(bindingAV.root)

        setupActionBar()
        setupViewModel()
        setupArticleViewer()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The callback disables itself around performBackPress so that the dispatcher call inside
        // it reaches the default handling instead of re-entering this callback, then re-enables
        // itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                performBackPress()
                isEnabled = true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_article_viewer, menu)
        // While a fragment is shown, every inflated item, share included, is hidden.
        // reloadConfiguration calls invalidateOptionsMenu so this check runs again after each mode
        // switch.
        if (hasFragment) {
            menu?.iterator()?.forEach {
                it.isVisible = false
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        sendAppScreenUsage()
        // Re-applies the toolbar style for whichever mode is current.
        reloadConfiguration()
    }

    override val screenHeightDp: Int
        get() = this.screenSizeDp().y

    override val searchView: SearchView
        get() = findViewById<SearchView>(R.id.toolbar_search_input)

    override val toolbar: Toolbar
        get() = findViewById<Toolbar>(R.id.toolbar)

    private fun setupActionBar() {
        setSupportActionBar(bindingAV.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    private fun setupViewModel() {
        // If no event data was passed, a default Data with screen type ArticleViewer and the
        // document is used.
        val (document: Document, openDocumentEventData: OpenDocumentEvent.Data?, section: Section) = readFromIntent()
        viewModel =
            ArticleViewerViewModel(null, openDocumentEventData ?: OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.ArticleViewer, document), section)
        viewModel.getDocumentWithFullData(document)
    }

    private fun readFromIntent(): Triple<Document, OpenDocumentEvent.Data?, Section> {
        val document: Document = getDocument()
        val openDocumentEventData: OpenDocumentEvent.Data? = getOpenDocumentEventData()
        val section = Section.getDefaultSection()
        section.connectPath = getConnectPath()
        // After this the intent holds no extras, so any later read of these keys finds nothing.
        intent.replaceExtras(null as Bundle?)

        return Triple(document, openDocumentEventData, section)
    }

    private fun getDocument(): Document {
        return if (!intent.hasExtra(documentName)) {
            onNoExtraForDocumentName()
            Document()
        } else {
            val docJson: String? = intent.getStringExtra(documentName)
            val type = object :
                TypeToken<Document>() {}.type
            // Parsed with Gson using a TypeToken for Document.
            Gson().fromJson(docJson!!, type)
        }
    }

    private fun getConnectPath(): String {
        val section: String? = intent.getStringExtra(connectPath)
        // A missing path yields an empty string.
        return section ?: ""
    }

    private fun getOpenDocumentEventData(): OpenDocumentEvent.Data? {
        return if (!intent.hasExtra(openDocumentEventData)) {
            null
        } else {
            val OpenDocumentEventDataJson: String? = intent.getStringExtra(openDocumentEventData)
            val type = object :
                TypeToken<OpenDocumentEvent.Data>() {}.type
            Gson().fromJson(OpenDocumentEventDataJson, type)
        }
    }

    private fun setupArticleViewer() {
        // Each emitted document rebuilds the list fragment and resets the title.
        viewModel.document.observable.subscribe { document ->
            addDocumentList(document = document)
            setTitle(document = document)
        }.addTo(compositeDisposable)
    }

    private fun setTitle(document: Document) {
        // The activity title is set, but the toolbar title view starts invisible; setupBindings
        // reveals it once the header scrolls away.
        title = document.title
        bindingAV.articleViewerTitle.visibility = View.INVISIBLE
    }

    private fun clearDocumentListAndTitle() {
        findViewById<FrameLayout>(R.id.document_list_container).removeAllViews()
        bindingAV.articleViewerTitle.text = ""
        viewModel.section.connectPath = ""
    }

    private fun addDocumentList(document: Document) {
        // If the view model holds a factory, it becomes the list's data source factory; otherwise
        // the default constructor is used. The factory is cleared just below, so later documents
        // use the default.
        val articleCellListViewModel = viewModel.factory?.let {
            ArticleCellListViewModel(
                document = document,
                section = viewModel.section,
                dataSourceFactory = it
            )
        } ?: ArticleCellListViewModel(
            document = document,
            section = viewModel.section
        )

        clearUsedCellsForEmailAlert()
        bindingAV.loadingIndicator.visibility = View.GONE
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.document_list_container,
                ArticleViewerListViewFragment(articleCellListViewModel)
            )
            // Lets the replacement happen even if the emission arrives after state was saved; such
            // a transaction may be lost on restore.
            commitAllowingStateLoss()
        }
        setupBindings(articleCellListViewModel)
    }

    private fun clearUsedCellsForEmailAlert() {
        viewModel.factory = null
    }

    private fun setupBindings(vm: ArticleCellListViewModel) {
        vm.verticalScrollOffset.observable.subscribe {
            // If the header title view is not in the hierarchy, the scroll event changes nothing.
            findViewById<TextView>(R.id.article_viewer_title_in_header)?.apply {
                // The title text is filled lazily from the first ArticleHeaderCellViewModel while
                // it is empty. clearDocumentListAndTitle empties it so the next document refills
                // it.
                if (bindingAV.articleViewerTitle.text == "") {
                    bindingAV.articleViewerTitle.text =
                        vm.cellsViewModel.value?.filterIsInstance<ArticleHeaderCellViewModel>()
                            ?.firstOrNull()?.title
                }
                // Compares the offset with the header view's height. For example, with a height of
                // 200, an offset of 250 shows the title and an offset of 150 hides it.
                if (it > this.height) {
                    bindingAV.articleViewerTitle.visibility = View.VISIBLE
                } else {
                    bindingAV.articleViewerTitle.visibility = View.INVISIBLE
                }
            }

        }.let { scrollBinding.set(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the home button through the dispatcher so that the same callback handles
                // it.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            // Share falls through, so the result comes from super.
            R.id.menu_item_share -> onShareArticle()

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A placeholder until navigateTo runs. It is cast to BackPressHandling only while hasFragment
     * is true, so any fragment given to navigateTo must implement it or the cast throws.
     */
    private var fragment: Fragment = Fragment()

    private fun performBackPress() {
        if (hasFragment) {
            fragment.let {
                val f = (it as BackPressHandling)
                // A true result means the fragment consumed the back press. Otherwise the fragment
                // is removed and the article mode is restored.
                if (f.onBackPressed()) {
                    //do nothing
                } else {
                    hasFragment = false
                    supportFragmentManager.beginTransaction().apply {
                        this.remove(fragment)
                        commit()
                    }
                    reloadConfiguration()
                }
            }
        } else {
            // Leaving the article clears the voice reader's current source id. With the callback
            // disabled, the following dispatch goes to the default handling.
            setupVoiceReaderCurrentSourceId(sourceId = "")
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onShareArticle() {
        val title = bindingAV.articleViewerTitle.text
        // Sharing needs the header title. It stays empty until the first scroll event fills it,
        // and in that case nothing happens.
        if (title.isEmpty()) {
            return
        }
        //the article viewer will always have a document surely!
        viewModel.document.value?.title = bindingAV.articleViewerTitle.text.toString()
        val intent = Intent(ConnectApp.context, LegalNoticeActivity::class.java)
        // Opens LegalNoticeActivity with a fragment selector string and the document JSON in the
        // bundle, using a navigator built on the application context.
        intent.putExtra("fragmentToDisplay", "sendACopyFragment")
        val bundle = Bundle()
        bundle.putString(
            "documentExtra", JsonHelper.toJson(
                anyObject = viewModel.document.value!!
            )
        )
        val navigator = ActivityNavigator(ConnectApp.context)
        navigator.navigate(navigator.createDestination().setIntent(intent), bundle, null, null)
    }

    /**
     * Replaces the main navigation container with the fragment, switches to fragment mode and
     * restyles the toolbar.
     */
    fun navigateTo(fragment: Fragment) {
        this.fragment = fragment
        hasFragment = true
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.mainNavigationFragment, fragment)
            commit()
        }
        reloadConfiguration()
    }

    /**
     * Fragment mode shows the search container, hides the title container, gives the placeholder a
     * scrolling behaviour, expands the app bar and applies the table viewer colours. Article mode
     * reverses each of these except the app bar expansion. Both modes finish by refreshing the
     * menu.
     */
    override fun reloadConfiguration() {
        if (hasFragment) {
            findViewById<View>(R.id.toolbar_search_container).visibility = View.VISIBLE
            bindingAV.articleViewerTitleContainer.visibility = View.GONE
            bindingAV.fragmentPlaceholder.setBehaviour(AppBarLayout.ScrollingViewBehavior())
            bindingAV.appbar?.setExpanded(true, true)
            bindingAV.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.table_viewer_toolbar
                )
            )
            bindingAV.toolbar.navigationIcon?.setTint(
                ContextCompat.getColor(
                    this,
                    R.color.article_viewer_toolbar_fragment_return
                )
            )

        } else {
            //if hasFragment then the title is gone
            findViewById<View>(R.id.toolbar_search_container).visibility = View.GONE
            bindingAV.articleViewerTitleContainer.visibility = View.VISIBLE
            bindingAV.fragmentPlaceholder.setBehaviour(null)
            bindingAV.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.article_viewer_toolbar
                )
            )
            bindingAV.toolbar.navigationIcon?.setTint(
                ContextCompat.getColor(
                    this,
                    R.color.article_viewer_toolbar_return
                )
            )
        }
        invalidateOptionsMenu()
    }
}
