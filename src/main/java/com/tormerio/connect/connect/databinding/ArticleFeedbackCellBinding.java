/*
 * Binds an article feedback cell: a ConstraintLayout root holding a feedback form with a question
 * and a LinearLayout of thumb up and thumb down images, plus a thanks LinearLayout with its text
 * view. inflate creates the cell and passes its root to bind, which looks up seven children by id
 * in a fixed order. The binding is built only when all seven are found; the first missing id stops
 * the search and is reported in the thrown exception.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ArticleFeedbackCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout feedbackButtons;

  /**
   * Typed as ConstraintLayout, so the view with id feedback_form must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout feedbackForm;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  public final ImageView feedbackThumbdown;

  @NonNull
  public final ImageView feedbackThumbup;

  @NonNull
  public final LinearLayout thanksForFeedback;

  @NonNull
  public final TextView thanksTextView;

  private ArticleFeedbackCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout feedbackButtons, @NonNull ConstraintLayout feedbackForm,
      @NonNull TextView feedbackQuestion, @NonNull ImageView feedbackThumbdown,
      @NonNull ImageView feedbackThumbup, @NonNull LinearLayout thanksForFeedback,
      @NonNull TextView thanksTextView) {
    this.rootView = rootView;
    this.feedbackButtons = feedbackButtons;
    this.feedbackForm = feedbackForm;
    this.feedbackQuestion = feedbackQuestion;
    this.feedbackThumbdown = feedbackThumbdown;
    this.feedbackThumbup = feedbackThumbup;
    this.thanksForFeedback = thanksForFeedback;
    this.thanksTextView = thanksTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFeedbackCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFeedbackCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the cell's own root; the manual addView then needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_feedback_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFeedbackCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.feedback_buttons;
      LinearLayout feedbackButtons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtons == null) {
        break missingId;
      }

      id = R.id.feedback_form;
      ConstraintLayout feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      id = R.id.feedback_question;
      TextView feedbackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestion == null) {
        break missingId;
      }

      // Lookups run in declaration order, so this id is reached only after the buttons, form and
      // question were found. The order decides which id is reported when several are missing.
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

      id = R.id.thanks_for_feedback;
      LinearLayout thanksForFeedback = ViewBindings.findChildViewById(rootView, id);
      if (thanksForFeedback == null) {
        break missingId;
      }

      id = R.id.thanks_text_view;
      TextView thanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanksTextView == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ArticleFeedbackCellBinding((ConstraintLayout) rootView, feedbackButtons,
          feedbackForm, feedbackQuestion, feedbackThumbdown, feedbackThumbup, thanksForFeedback,
          thanksTextView);
    }
    // getResourceName converts the numeric id from the failed step into its resource name. With
    // the form present but both thanks views missing, only thanks_for_feedback is named, since the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
