/*
 * Shows a thumbs up/down feedback control for a pitch card and passes the user's choice to an
 * optional view model. A thumbs-up sends a response of 1 and collapses the control. A thumbs-down
 * opens a survey instead, with the configured question and options shown as radio buttons, and the
 * submit button later sends -1. The selected option, the comment text and scroll requests are
 * written straight into the view model, so the fragment keeps no feedback state of its own. The
 * view binding is valid only between onCreateView and onDestroyView.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardFeedbackViewBinding
import com.tormerio.connect.connect.extensions.bold
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.global.DarkmodeSwitch
import io.reactivex.rxkotlin.addTo

class PitchcardFeedbackFragment : FragmentBase() {
    private var _binding : PitchcardFeedbackViewBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding get() = _binding!!
    var viewModel : PitchcardFeedbackViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PitchcardFeedbackViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In light mode the idle thumbs are dimmed to 40% opacity, while dark mode shows them
        // fully opaque. clearThumb repeats this rule so that a cleared thumb returns to the same
        // look.
        if(!DarkmodeSwitch.isDarkMode()) {
            binding.feedbackThumbdown.alpha = 0.4F
            binding.feedbackThumbup.alpha = 0.4F
        } else {
            binding.feedbackThumbdown.alpha = 1F
            binding.feedbackThumbup.alpha = 1F
        }

        setupFeedbackSubcribtions()
    }

    /**
     * Marks a thumb as selected: it picks the filled drawable from isUp, sets full opacity and
     * adds a blue tint. A null view is ignored.
     */
    private fun fillThumb(thumbView : ImageView?, isUp : Boolean) {
        val thepicThumb = if(isUp) R.drawable.thumbs_up_fill else R.drawable.thumbs_down_fill
        thumbView?.setImageResource(thepicThumb)
        thumbView?.alpha = 1F
        thumbView?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.pitchbook_blue))
    }

    private fun clearThumb(thumbView : ImageView?, isUp : Boolean) {
        val thepicThumb = if(isUp) R.drawable.thumbs_up else R.drawable.thumbs_down
        thumbView?.setImageResource(thepicThumb)
        if(!DarkmodeSwitch.isDarkMode()) {
            thumbView?.alpha = 0.4F
        } else {
            thumbView?.alpha = 1F
        }
        // Removing the filter undoes the blue tint that fillThumb applied.
        thumbView?.setColorFilter(null)
    }

    private fun setupFeedbackSubcribtions() {
        // The opposite thumb is cleared before this one is filled, so only one thumb looks
        // selected. A thumbs-up sends its response at once, with no survey.
        binding.feedbackThumbup?.setOnClickListener {
            view?.let { hideKeyboard(it) }
            clearThumb(binding.feedbackThumbdown, false)
            fillThumb(binding.feedbackThumbup, true)
            sendFeedback(1)
        }

        // A thumbs-down only opens the survey. Nothing is sent until the submit button sends -1.
        binding.feedbackThumbdown?.setOnClickListener {
            clearThumb(binding.feedbackThumbup, true)
            fillThumb(binding.feedbackThumbdown, false)
            expandFeedbackSurvey()
        }

        binding.pitchcardSubmitFeedbackButton?.setOnClickListener {
            sendFeedback(-1)
            view?.let { hideKeyboard(it) }
        }

        // Selections are ignored while no view model is set, because both helpers dereference it
        // with !!. The option is saved before the comment field's visibility changes.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel ?: return@setOnCheckedChangeListener
            saveSelectedOption(group, checkedId)
            changeCommentVisibility(group, checkedId)
        }

        binding.pitchcardFeedbackInputText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke replaces the view model's comment with the whole current text.
                viewModel?.feedbackComment = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // scroll down once the comment field gets focus
        binding.pitchcardFeedbackInputText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // The scroll request is posted on the main looper 50 ms after focus is gained,
                // rather than sent from inside the focus callback.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel?.shouldScrollDown?.onNext(true)
                }, 50)
            }
        }
    }

    /**
     * Hides the soft keyboard for the window the given view is attached to. The flag value 0 sets
     * no extra hide conditions.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                view.windowToken, 0
        )
    }

    /**
     * The comment field is used only when the view model says the last option takes a comment. For
     * example, with three options, checking the third shows the field and animates it open.
     * Switching back to the first hides the field, clears the saved comment and hides the
     * keyboard.
     */
    private fun changeCommentVisibility(radioGroup: RadioGroup, checkedId: Int) {
        if(!viewModel!!.isCommentForLastFeedbackOption()) {
            return
        }

        if (checkedId == radioGroup.children.last().id) {
            binding.pitchcardFeedbackInputText.visibility = View.VISIBLE;
            commentOpenAnimation()
            viewModel?.shouldScrollDown?.onNext(true)
        } else {
            binding.pitchcardFeedbackInputText.visibility = View.GONE;
            viewModel?.feedbackComment = ""
            commentCollapseAnimation()
            view?.let { hideKeyboard(it) }

        }
    }

    /**
     * Stores the checked button's label as the selected option. If checkedId matches no button,
     * for example -1 when the group is cleared, the previous value is kept.
     */
    private fun saveSelectedOption(radioGroup: RadioGroup, checkedId: Int) {
        val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
        radioButton ?: return
        viewModel!!.selectedFeedbackOption = radioButton.text.toString()
    }

    /**
     * Reveals the survey and the submit button and shows the configured question. If the
     * configuration or question is missing, the question text is empty.
     */
    private fun expandFeedbackSurvey() {
        binding.feedbackSurveyExpandable.visibility = View.VISIBLE
        binding.pitchcardSubmitFeedbackButton.visibility = View.VISIBLE
        binding.feedbackSurveyQuestion.text = viewModel?.feedbackConfiguration?.value?.question ?: ""
        addRadioButttonCells()
        viewModel?.shouldScrollDown?.onNext(true)
    }

    /**
     * The view model's fdbCellsAdded flag makes the options get added only once, so tapping
     * thumbs-down again does not duplicate the buttons. The method returns early when no options
     * are configured.
     */
    private fun addRadioButttonCells() {
        // Check if options exists
        val options = viewModel?.feedbackConfiguration?.value?.options ?: return

        if (!viewModel?.fdbCellsAdded!!) {
            viewModel?.feedbackConfiguration?.value?.options!!.forEach {
                addRadioButtonToRadioGroup(it)
            }

            checkFirstRadioButton()
            viewModel?.fdbCellsAdded = true
        }
    }

    /**
     * Checking the first child fires the group's checked-change listener, so that option is saved
     * as the default selection.
     */
    private fun checkFirstRadioButton() {
        val firstChild = binding.radioGroup.children.first() as AppCompatRadioButton
        firstChild.isChecked = true
    }

    /**
     * The fragment does not hide any views here. It only emits on the view model's
     * collapseFeedback subject, and whatever listens to it does the collapsing.
     */
    private fun collapseFeedback() {
        viewModel?.collapseFeedback?.onNext(true)
    }

    /**
     * Grows the comment field's layout height from 0 to 220 pixels over 150 ms. It requests a
     * scroll on every frame so the growing field stays in view.
     */
    private fun commentOpenAnimation() {
        val valueAnimator = ValueAnimator.ofInt(0, 220)
        valueAnimator.duration = 150

        valueAnimator.addUpdateListener {
            binding.pitchcardFeedbackInputText.layoutParams.height = it.animatedValue as Int
            binding.pitchcardFeedbackInputText.requestLayout()

            viewModel?.shouldScrollDown?.onNext(true)
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // After the animation ends, the fixed height is replaced by WRAP_CONTENT so the
                // field can grow with its text.
                binding.pitchcardFeedbackInputText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.pitchcardFeedbackInputText.minHeight =  binding.pitchcardFeedbackInputText.layoutParams.height
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        valueAnimator.start()
    }

    /**
     * Shrinks the field from its current measured height to 0 over 150 ms. The height stays 0
     * afterwards, which matches the starting value of the open animation.
     */
    private fun commentCollapseAnimation() {
        val valueAnimator = ValueAnimator.ofInt(binding.pitchcardFeedbackInputText.height, 0)
        valueAnimator.duration = 150

        valueAnimator.addUpdateListener {
            binding.pitchcardFeedbackInputText.layoutParams.height = it.animatedValue as Int
            binding.pitchcardFeedbackInputText.requestLayout()
        }

        valueAnimator.start()
    }

    private fun addRadioButtonToRadioGroup(text: String) {
        val rdButton = getRadioButton(text)
        binding.radioGroup.addView(rdButton)
    }

    /**
     * Each option takes its natural size, with 16 pixels of margin above and below.
     */
    private fun setRadioButtonLayoutParams(radioButton: AppCompatRadioButton) {
        val lp = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT)

        lp.setMargins(0, 16, 0, 16)
        radioButton.layoutParams = lp
    }

    /**
     * Builds one styled option button and tints it with the checked and unchecked colours.
     */
    private fun getRadioButton(text: String): AppCompatRadioButton {
        val radioButton = AppCompatRadioButton(context!!)
        setRadioButtonTextSettings(radioButton, text)
        setRadioButtonLayoutParams(radioButton)
        radioButton.buttonTintList = colorStateList
        radioButton.invalidate()

        return radioButton;
    }

    private fun setRadioButtonTextSettings(rb: AppCompatRadioButton, text: String) {
        rb.text = text
        rb.typeface = Typeface.SANS_SERIF
        rb.bold()
        rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        rb.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pitchbook_feedback_text_color
            )
        )
    }

    /**
     * Builds a new list on each access. The negated attribute matches the unchecked state
     * (colorAccent), and the plain attribute matches the checked state (pitchbook_blue).
     */
    private val colorStateList: ColorStateList
        get() {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked))

            val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                ContextCompat.getColor(requireContext(), R.color.pitchbook_blue))

            return ColorStateList(states, colors)
        }

    /**
     * Both the thumbs-up (1) and the survey submit (-1) go through here: the response is sent,
     * then a collapse is requested.
     */
    private fun sendFeedback(responseValue : Int) {
        viewModel?.sendFeedbackResponse(responseValue)
        collapseFeedback()
    }

    override fun onResume() {
        super.onResume()

        // Bindings are set up on resume, so the view model must be assigned by then. If it is
        // null, nothing subscribes.
        setupViewModelBindings()
    }

    private fun setupViewModelBindings() {
        // Each configuration emission shows or hides the whole feedback content according to
        // isPitchbookFeedbackEnable. The subscription is added to the base class's
        // compositeDisposable.
        viewModel?.feedbackConfiguration?.observable?.subscribe {
            if(it.isPitchbookFeedbackEnable) {
                binding.pitchcardFeedbackContent.visibility = View.VISIBLE
            } else {
                binding.pitchcardFeedbackContent.visibility = View.GONE
            }
        }?.addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references. Any later access through binding
        // throws.
        _binding = null
    }
}
