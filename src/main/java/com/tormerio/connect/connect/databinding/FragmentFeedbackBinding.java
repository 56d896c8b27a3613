/*
 * Wraps the feedback layout, a ConstraintLayout holding question and count texts, a scrollable
 * RadioGroup, a progress bar, back, next and close buttons and a thank-you view, and exposes them
 * as final fields. The two inflate methods produce the view tree and hand it to bind, which can
 * also bind a tree built elsewhere. bind checks the twelve looked-up children in a fixed order and
 * stops at the first one that is missing, so a binding exists only when every lookup succeeded.
 * One field, feedbackLayout, is not looked up at all but is the root itself.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button closeButton;

  /**
   * Holds the same object as rootView, so changes made through feedbackLayout and through
   * getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final TextView feedbackSubmitInformation;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView radioGroupScrollView;

  @NonNull
  public final TextView thankYouView;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull LinearLayout buttons, @NonNull Button closeButton,
      @NonNull ConstraintLayout feedbackLayout, @NonNull TextView feedbackSubmitInformation,
      @NonNull TextView feedbackTitle, @NonNull View lineView, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull TextView questionCountText,
      @NonNull TextView questionText, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView radioGroupScrollView, @NonNull TextView thankYouView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttons = buttons;
    this.closeButton = closeButton;
    this.feedbackLayout = feedbackLayout;
    this.feedbackSubmitInformation = feedbackSubmitInformation;
    this.feedbackTitle = feedbackTitle;
    this.lineView = lineView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.questionCountText = questionCountText;
    this.questionText = questionText;
    this.radioGroup = radioGroup;
    this.radioGroupScrollView = radioGroupScrollView;
    this.thankYouView = thankYouView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach: the root gets no container layout params, and the
    // caller must place getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching happens by hand after inflation. When
    // attachToParent is true, parent must be non-null or addView throws; when false, parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // backButton and nextButton are absent, the message names backButton, because the block is
      // left before nextButton is searched.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This is the root cast, not a child lookup, so it cannot trigger the missing-view path and
      // leaves id unchanged; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout feedbackLayout = (ConstraintLayout) rootView;

      id = R.id.feedbackSubmitInformation;
      TextView feedbackSubmitInformation = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitInformation == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionCountText;
      TextView questionCountText = ViewBindings.findChildViewById(rootView, id);
      if (questionCountText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupScrollView;
      ScrollView radioGroupScrollView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupScrollView == null) {
        break missingId;
      }

      id = R.id.thankYouView;
      TextView thankYouView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; rootView is cast again for the
      // rootView field, giving the same object as feedbackLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, backButton, buttons,
          closeButton, feedbackLayout, feedbackSubmitInformation, feedbackTitle, lineView,
          nextButton, progressBar, questionCountText, questionText, radioGroup, radioGroupScrollView,
          thankYouView);
    }
    // id still holds the failing lookup. For example, if radioGroup is absent, the ids from
    // backButton through questionText were found, id equals R.id.radioGroup, and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
