/*
 * Gives typed, null-checked references to the views of the pitchcard_feedback_view layout. The
 * inflate overloads create the view tree and pass it to bind, and bind can also take a tree
 * inflated elsewhere. bind searches for eleven required children in a fixed order and takes the
 * root by cast. Only then does it call the private constructor, so a returned binding never holds
 * a null view. All fields are final, so one binding belongs to one inflated tree.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardFeedbackViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as pitchcardFeedbackView, because bind passes the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout feedbackButtons;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  public final ScrollView feedbackScroll;

  @NonNull
  public final LinearLayout feedbackSurveyExpandable;

  @NonNull
  public final TextView feedbackSurveyQuestion;

  @NonNull
  public final ImageView feedbackThumbdown;

  @NonNull
  public final ImageView feedbackThumbup;

  @NonNull
  public final RelativeLayout pitchcardFeedbackContent;

  @NonNull
  public final EditText pitchcardFeedbackInputText;

  @NonNull
  public final RelativeLayout pitchcardFeedbackView;

  @NonNull
  public final Button pitchcardSubmitFeedbackButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so bind is the only way to build a binding, and every argument has passed its null
   * check first.
   */
  private PitchcardFeedbackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout feedbackButtons, @NonNull TextView feedbackQuestion,
      @NonNull ScrollView feedbackScroll, @NonNull LinearLayout feedbackSurveyExpandable,
      @NonNull TextView feedbackSurveyQuestion, @NonNull ImageView feedbackThumbdown,
      @NonNull ImageView feedbackThumbup, @NonNull RelativeLayout pitchcardFeedbackContent,
      @NonNull EditText pitchcardFeedbackInputText, @NonNull RelativeLayout pitchcardFeedbackView,
      @NonNull Button pitchcardSubmitFeedbackButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.feedbackButtons = feedbackButtons;
    this.feedbackQuestion = feedbackQuestion;
    this.feedbackScroll = feedbackScroll;
    this.feedbackSurveyExpandable = feedbackSurveyExpandable;
    this.feedbackSurveyQuestion = feedbackSurveyQuestion;
    this.feedbackThumbdown = feedbackThumbdown;
    this.feedbackThumbup = feedbackThumbup;
    this.pitchcardFeedbackContent = pitchcardFeedbackContent;
    this.pitchcardFeedbackInputText = pitchcardFeedbackInputText;
    this.pitchcardFeedbackView = pitchcardFeedbackView;
    this.pitchcardSubmitFeedbackButton = pitchcardSubmitFeedbackButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // new root, and bind would then work on the wrong view. The parent still serves to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.pitchcard_feedback_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardFeedbackViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the identifier that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.feedback_buttons;
      // The generic lookup casts to the declared type. A view of another class with this id throws
      // ClassCastException instead of yielding null.
      LinearLayout feedbackButtons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtons == null) {
        break missingId;
      }

      id = R.id.feedback_question;
      TextView feedbackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_scroll;
      ScrollView feedbackScroll = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScroll == null) {
        break missingId;
      }

      id = R.id.feedback_survey_expandable;
      LinearLayout feedbackSurveyExpandable = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSurveyExpandable == null) {
        break missingId;
      }

      id = R.id.feedback_survey_question;
      TextView feedbackSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_thumbdown;
      ImageView feedbackThumbdown = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThumbdown == null) {
        break missingId;
      }

      id = R.id.feedback_thumbup;
      ImageView feedbackThumbup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThumbup == null) {
        break missingId;
      }

      id = R.id.pitchcard_feedback_content;
      RelativeLayout pitchcardFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardFeedbackContent == null) {
        break missingId;
      }

      id = R.id.pitchcard_feedback_input_text;
      EditText pitchcardFeedbackInputText = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardFeedbackInputText == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so id is not updated and no null check follows.
      // A root of another class throws ClassCastException.
      RelativeLayout pitchcardFeedbackView = (RelativeLayout) rootView;

      id = R.id.pitchcard_submit_feedback_button;
      Button pitchcardSubmitFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardSubmitFeedbackButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new PitchcardFeedbackViewBinding((RelativeLayout) rootView, feedbackButtons,
          feedbackQuestion, feedbackScroll, feedbackSurveyExpandable, feedbackSurveyQuestion,
          feedbackThumbdown, feedbackThumbup, pitchcardFeedbackContent, pitchcardFeedbackInputText,
          pitchcardFeedbackView, pitchcardSubmitFeedbackButton, radioGroup);
    }
    // Example: if feedback_scroll is missing, feedback_buttons and feedback_question are found and
    // discarded, id is R.id.feedback_scroll, and the message ends with its resource name. Later
    // views are not searched, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
