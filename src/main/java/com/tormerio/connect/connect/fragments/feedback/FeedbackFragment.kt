/*
 * Runs a feedback survey one question at a time. Each question's answers become radio buttons, and
 * the chosen answer is stored in answers at the question's index. The next button works only after
 * a choice and advances until the index reaches the question count, at which point the survey is
 * submitted. Saved progress is restored through the view model when the view is created and saved
 * again on each pause until the survey is sent. Sending, whether it succeeds or fails, swaps the
 * root's visible children, calls the view model's delete and turns the back button into a close
 * action. viewModel must be assigned before the view is created, since each step dereferences it
 * with !!.
 */
package com.tormerio.connect.connect.fragments.feedback

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentFeedbackBinding
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.feedback.FeedbackAnswerModel
import com.tormerio.connect.connect.models.feedback.FeedbackAnswerModelWithId
import com.tormerio.connect.connect.providers.FeedbackProvider
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class FeedbackFragment : FragmentBase() {
    private var _binding: FragmentFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var feedbackProvider: FeedbackProvider

    var viewModel: FeedbackFragmentViewModel? = null
    /**
     * Set once the survey is submitted; it stops further saves and makes the back button finish
     * the activity.
     */
    var feedbackSent = false
    /**
     * Zero-based index of the shown question; it equals questionsNumber only when the user moves
     * past the last question, which triggers the send.
     */
    var currentQuestion = 0
    /**
     * Answers indexed by question position, inserted or replaced at currentQuestion by the radio
     * group listener.
     */
    var answers = mutableListOf<FeedbackAnswerModel>()
    private var lastClickTime = 0L
    var questionsNumber = 0
    /**
     * Gates the next button: true only once an answer is checked for the current question.
     */
    var flag = false

    companion object {
        const val buttonDisabled = 0.3f
        const val buttonEnabled = 1f

        /**
         * Minimum milliseconds between send attempts, compared against
         * SystemClock.elapsedRealtime; with lastClickTime starting at 0, the first attempt passes
         * once that clock exceeds 2500.
         */
        const val timeForNextSend = 2500
    }

    init {
        // Injection runs at construction, so feedbackProvider is ready before any lifecycle
        // callback.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Retaining the instance keeps answers, currentQuestion and feedbackSent across
        // configuration changes.
        setRetainInstance(true)
        // Inflate the layout for this fragment
        _binding = FragmentFeedbackBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFeedback()
    }

    override fun onResume() {
        super.onResume()

        // Usage is reported only when the fragment is actually shown and a view model is set.
        if (!isHidden && isVisible) {
            viewModel?.apply {
                sendAppScreenUsage()
            }
        }
    }

    override fun onPause() {
        // Saving before super.onPause keeps progress when the user leaves the screen; once the
        // survey is sent nothing is saved.
        safeFeedbackInDb()
        super.onPause()
    }

    private fun setupFeedback() {
        // The progress bar runs up to questionsNumber, and every move sets its progress to
        // currentQuestion + 1.
        questionsNumber = viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions.size
        binding.progressBar.max = questionsNumber
        // The restore arrives asynchronously as pairs of answer and question index, and
        // currentQuestion becomes the highest index. For example, stored indices 0, 1 and 2 give
        // currentQuestion 2 and progress 3.
        viewModel!!.restoreFromDatabase().observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            answers.clear()
            for (answerModel in list) {
                answers.add(answerModel.first)
                if (currentQuestion < answerModel.second) {
                    currentQuestion = answerModel.second
                }
            }
            binding.progressBar.progress = currentQuestion + 1
            updateCurrentQuestion()
        }.addTo(compositeDisposable)

        // Shows question currentQuestion as it stands before the restore callback runs; that
        // callback redraws the current question.
        binding.questionText.text =
            viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions[currentQuestion].title
        binding.backButton.setOnClickListener {
            backButtonPressed()
        }
        binding.nextButton.setOnClickListener {
            // Moving forward needs a checked answer; stepping to questionsNumber makes
            // updateCurrentQuestion send instead of draw.
            if (flag) {
                currentQuestion++
                binding.progressBar.progress = currentQuestion + 1
                updateCurrentQuestion()
            }
        }
        binding.closeButton.setOnClickListener { requireActivity().finish() }
        setCurrentQuestionNumber()
    }

    fun backButtonPressed() {
        if (feedbackSent) {
            requireActivity().finish()
        } else {
            // Next stays disabled on the earlier question until updateCurrentQuestion re-checks
            // its stored answer.
            binding.nextButton.alpha = buttonDisabled
            flag = false
            currentQuestion--
            binding.progressBar.progress = currentQuestion + 1
            updateCurrentQuestion()
        }
    }

    fun safeFeedbackInDb() {
        if (!feedbackSent) viewModel!!.safeFeedbackState(
            answers,
            viewModel!!.feedbackSurveyModel.configurationId
        )
    }

    private fun sendFeedback() {
        // Throttles repeat sends, and the next button is disabled while the request is in flight.
        if (SystemClock.elapsedRealtime() - lastClickTime > timeForNextSend) {
            lastClickTime = SystemClock.elapsedRealtime()
            binding.nextButton.isEnabled =false
            // The success and failure callbacks both show the thank-you screen.
            feedbackProvider.sendFeedbackResponse(FeedbackAnswerModelWithId(
                viewModel!!.feedbackSurveyModel.configurationId,
                answers
            ), {
                showFeedbackThankYouScreen()
            }, {
                showFeedbackThankYouScreen()
            })
        }
    }

    private fun showFeedbackThankYouScreen() {
        (this.view as ViewGroup).let { viewGroup ->
            for (index in 0 until viewGroup.childCount) {
                // Flips every direct child of the root, hiding visible ones and showing hidden
                // ones, so the two groups of views trade places.
                viewGroup.getChildAt(index)
                    .let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            }
        }

        viewModel!!.deleteFeedbackFromDb()

        feedbackSent = true
    }

    private fun addRadioButton(answerText: String) {

        val radioButton = AppCompatRadioButton(context)
        radioButton.text = answerText
        radioButton.setPadding(50, 0, 0, 0)
        radioButton.setTextColor(
            ContextCompat.getColor(requireContext(),R.color.textColorSecond
            )
        )
        val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // This local answers holds the current question's answer texts and shadows the field.
        val answers = viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions[currentQuestion].answers
        // The bottom margin is 36 for the button whose text equals the question's last answer and
        // 16 otherwise; the values are raw pixels.
        params.setMargins(
            0, 16, 0, if (answerText == answers[viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions[currentQuestion].answers.size - 1]
            ) {
                36
            } else 16
        )
        radioButton.layoutParams = params
        // The tint uses the first color when unchecked and the second when checked.
        radioButton.buttonTintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked),intArrayOf(android.R.attr.state_checked)),
                intArrayOf(ContextCompat.getColor(requireContext(),R.color.feedback_radio_button),
                ContextCompat.getColor(requireContext(),R.color.pitchbook_blue)))
        radioButton.invalidate()
        binding.radioGroup.addView(radioButton)

    }

    private fun updateCurrentQuestion() {

        // currentQuestion equal to questionsNumber means the user pressed next on the last
        // question, so the survey is sent.
        if (currentQuestion != questionsNumber) {
            binding.nextButton.alpha = buttonDisabled
            flag = false
            // Removes the previous question's buttons before this question's ones are added.
            binding.radioGroup.removeAllViews()
            binding.backButton.visibility = View.VISIBLE
            binding.nextButton.text = getString(R.string.feedback_next_button)
            binding.questionText.text =
                viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions[currentQuestion].title
            viewModel!!.feedbackSurveyModel.feedbackSurveyQuestions[currentQuestion].answers.forEach { answer ->
                addRadioButton(answer)
            }
            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group.findViewById<RadioButton>(checkedId)
                if (radioButton != null) {
                    val question = answers.find { it.questionTitle == binding.questionText.text.toString() }
                    // A title not yet stored is inserted at the question's index; positions stay
                    // aligned because next cannot advance without an answer, so questions are
                    // answered in order.
                    if (question == null) {
                        answers.add(currentQuestion, FeedbackAnswerModel(binding.questionText.text.toString(), radioButton.text.toString()))
                    } else {
                        try {
                            // A stored title is overwritten at the current index; if set throws,
                            // the error is reported and the answer is inserted instead.
                            answers.set(currentQuestion, FeedbackAnswerModel(binding.questionText.text.toString(), radioButton.text.toString()))
                        }catch (e: Exception){
                            crashReportingInteractor.report(e)
                            answers.add(currentQuestion, FeedbackAnswerModel(binding.questionText.text.toString(), radioButton.text.toString()))
                        }
                    }
                    binding.nextButton.alpha = buttonEnabled
                    flag = true
                }
            }
            val question = answers.find { it.questionTitle == binding.questionText.text }

            // Checking the matching button passes through the group listener above, so a restored
            // answer also sets flag and re-enables next.
            for (index in 0 until binding.radioGroup.childCount) {
                val radioButton = binding.radioGroup.getChildAt(index) as RadioButton
                if (question != null) {
                    try {
                        if (answers[currentQuestion].selectedAnswer == radioButton.text) {
                            radioButton.isChecked = true
                        }
                    }catch (e : Exception){
                        crashReportingInteractor.report(e)
                        Log.d("Feedback","There was an error in checking answers $e")
                    }
                }
            }
            setCurrentQuestionNumber()
        } else {
            sendFeedback()
        }

        //First question
        if (currentQuestion <= 0) {
            binding.nextButton.text = getString(R.string.feedback_next_button)
            binding.backButton.visibility = View.GONE
        }

        //Last question
        if (currentQuestion == questionsNumber - 1) {
            binding.nextButton.text = getString(R.string.feedback_submit_button)
        }
    }

    private fun setCurrentQuestionNumber() {

        val spannable: Spannable =
            SpannableString(
                "Question ${currentQuestion + 1} / $questionsNumber"
            )

        val color = ContextCompat.getColor(requireContext(),R.color.textColorSecond)

        // Colors the first ten characters: for question 2 of 5 the text is "Question 2 / 5" and
        // the span covers "Question 2".
        spannable.setSpan(ForegroundColorSpan(color), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.questionCountText.setText(spannable, TextView.BufferType.SPANNABLE)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the retained fragment holds no reference to a destroyed view.
        _binding = null
    }
}
