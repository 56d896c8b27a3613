/*
 * Shows one legal or send-a-copy screen, chosen by the "fragmentToDisplay" intent extra, with a
 * title and a close button. onCreate inflates the layout and picks a fragment from the extra. It
 * then wires the close button and routes system back presses to finishing the activity. Terms of
 * use and third-party libraries load a URL into StaticHtmlViewerFragment. Send-a-copy builds its
 * view model from a Document passed as JSON in "documentExtra".
 */
package com.tormerio.connect.connect.activities.legalNotice

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.databinding.ActivityLegalNoticeBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.StaticHtmlViewerFragment
import com.tormerio.connect.connect.fragments.article_viewer.SendACopyFragment
import com.tormerio.connect.connect.fragments.article_viewer.SendACopyViewModel
import com.tormerio.connect.connect.models.document.Document
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class LegalNoticeActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityLegalNoticeBinding
    var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showCorrectFragment()
        setBackButtonListener()

        // The callback disables itself before finishing, so later back events are no longer routed
        // to it.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                this.isEnabled = false
                performBackPress()
            }
        })
    }

    private fun showCorrectFragment() {
        // A missing extra, or any value other than the three constants, throws, so callers must
        // set fragmentToDisplay to one of them.
        when (intent.getStringExtra(fragmentToDisplay)) {
            termsOfUseFragment -> {
                showFragment(title = getStringRes(R.string.terms_of_use_title), URI = termsOfUseURL)
            }
            thirdPartyLibrariesFragment -> {
                showFragment(title = getStringRes(R.string.third_party_libraries_title), URI = thirdPartyLibrariesURL)
            }
            sendACopyFragment -> {
                showSendACopyFragment()
            }
            else -> throw Exception("Wrong parameter on no parameter!")
        }
    }

    private fun showFragment(title: String, URI: String) {
        binding.titleText.text = title

        // The fragment only receives its URL here; the title is set on the activity's own text
        // view above.
        val staticHtmlViewerFragment = StaticHtmlViewerFragment().apply {
            setUrl(URI)
        }

        // Each screen replaces whatever is in fragment_container and is pushed on the back stack
        // without a name.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.fragment_container, staticHtmlViewerFragment, R.string.static_html_viewer_tag.toString())
        transaction.commit()
    }

    private fun showSendACopyFragment() {
        binding.titleText.text = getStringRes(R.string.send_a_copy_title)

        // The view model is built from the Document decoded from the intent and handed to the
        // fragment through its constructor.
        val sendACopyViewModel = SendACopyViewModel(getDocument())
        val sendACopyFragment = SendACopyFragment(sendACopyViewModel)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.fragment_container, sendACopyFragment, R.string.send_a_copy_tag.toString())
        transaction.commit()
    }

    /**
     * Falls back to a default Document when the intent has no documentExtra; otherwise the extra
     * is parsed with Gson as a Document.
     */
    private fun getDocument(): Document {
        var document = Document()

        if (intent.hasExtra(documentExtra)) {
            val json = intent.getStringExtra(documentExtra)
            document = Gson().fromJson(json!!, object : TypeToken<Document>() {}.type)
        }

        return document
    }

    private fun setBackButtonListener() {
        // throttleFirst drops further clicks for one second after the first, so a quick double tap
        // calls finish only once.
        val disposable =
            RxView.clicks(binding.closeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                finish()
            }

        disposable.addTo(compositeDisposable)

    }

    private fun performBackPress() {
        finish()
    }


    /**
     * Launchers use these keys and values to build the intent; the two URLs stay private and are
     * picked in showCorrectFragment.
     */
    companion object {
        const val fragmentToDisplay = "fragmentToDisplay"
        const val termsOfUseFragment = "termsOfUseFragment"
        const val thirdPartyLibrariesFragment = "thirdPartyLibrariesFragment"
        const val sendACopyFragment = "sendACopyFragment"
        const val documentExtra = "documentExtra"
        private const val thirdPartyLibrariesURL = "file:///android_asset/ThirdPartyLibraries.html"
        private const val termsOfUseURL = "https://company.example/Legal/terms-of-use.html"
    }
}
