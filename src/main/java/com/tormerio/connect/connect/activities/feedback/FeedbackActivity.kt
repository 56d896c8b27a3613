/*
 * Hosts a feedback survey: onCreate reads the survey model from the launching intent, wraps it in
 * a view model and hands that to the survey fragment declared in the layout. Back presses go
 * through performBackPress, which checks the fragment's current question index and either steps
 * back one question or saves the answers and leaves when on the first one. The toolbar home button
 * instead saves and finishes at once, whatever question is showing.
 */
package com.tormerio.connect.connect.activities.feedback

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.databinding.ActivityFeedbackBinding
import com.tormerio.connect.connect.extensions.getJsonExtra
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.feedback.FeedbackFragment
import com.tormerio.connect.connect.fragments.feedback.FeedbackFragmentViewModel
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel

class FeedbackActivity : BaseAppCompatActivity(), IFragmentConfiguration {

    lateinit var viewModel: FeedbackFragmentViewModel
    lateinit private var binding: ActivityFeedbackBinding
    lateinit var fragment: FeedbackFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val temp = ArrayList<Any>()
        // The launching intent must carry a parsable "feedback_model" extra, because the non-null
        // assertion makes onCreate throw without one.
        val surveyJson = intent.getJsonExtra("feedback_model", FeedbackSurveyModel::class.java)!!
        temp.addAll(surveyJson.feedbackSurveyQuestions)

        this.viewModel = FeedbackFragmentViewModel(surveyJson)
        fragment = supportFragmentManager.findFragmentById(R.id.feedback_fragment) as FeedbackFragment
        fragment.viewModel = viewModel
        this.setupActionBar()

        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is disabled while it runs, so the dispatcher call inside
                // performBackPress skips it and does the default back action instead of looping.
                // It is re-enabled afterwards.
                isEnabled = false
                performBackPress()
                isEnabled = true
            }
        }.let { onBackPressedDispatcher.addCallback(this, it) }

    }

    private fun performBackPress() {
        // Index 0 is the first question, so the answers are saved and the screen is left. Any
        // other index, e.g. 2, asks the fragment to go back one question.
        if (fragment.currentQuestion == 0) {
            fragment.safeFeedbackInDb()
            onBackPressedDispatcher.onBackPressed()
        } else {
            fragment.backButtonPressed()
        }

    }

    override fun getConfiguration(): FragmentConfiguration {
        return FragmentConfiguration(true, false, "").apply {
            shouldShowBackButton  = true
        }

    }

    override fun onSupportNavigateUp()
            = findNavController(R.id.mainNavigationFragment).navigateUp()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            fragment.safeFeedbackInDb()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setupActionBar() {
        setSupportActionBar(this.binding.mapToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
