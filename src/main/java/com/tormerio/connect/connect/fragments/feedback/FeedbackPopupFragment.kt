/*
 * Shows a small popup for a pending feedback survey inside MainConnectActivity. Tapping the popup
 * closes it and opens FeedbackActivity, passing the survey as JSON under "feedback_model". The
 * close button hides the popup and calls disableFeedback on the activity. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.tormerio.connect.connect.fragments.feedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.feedback.FeedbackActivity
import com.tormerio.connect.connect.databinding.FeedbackPopupBinding
import com.tormerio.connect.connect.extensions.putExtraJson
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel

/**
 * The survey is passed to the constructor, not through fragment arguments. retainInstance keeps
 * this same instance, with its field, across configuration changes.
 */
class FeedbackPopupFragment(val feedbackSurveyModel: FeedbackSurveyModel) : Fragment() {
    private var _binding: FeedbackPopupBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retainInstance = true
        _binding = FeedbackPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.feedbackTap.setOnClickListener {
            val intent = Intent(ConnectApp.context, FeedbackActivity::class.java)
            intent.putExtraJson("feedback_model", feedbackSurveyModel)
            // Both click handlers cast the host to MainConnectActivity, so hosting this fragment
            // in any other activity throws ClassCastException on tap. The popup is closed before
            // navigation starts.
            ActivityNavigator(ConnectApp.context).apply {
                (activity as MainConnectActivity).closeFeedbackPopup()
                navigate(this.createDestination().setIntent(intent), null, null, null)
            }
        }
        binding.closeButton.setOnClickListener {
            (activity as MainConnectActivity).closeFeedbackPopup()
            (activity as MainConnectActivity).disableFeedback()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding its destroyed views.
        _binding = null
    }
}
