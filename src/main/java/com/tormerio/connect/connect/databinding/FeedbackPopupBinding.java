/*
 * Wraps the feedback_popup layout, whose root ConstraintLayout is also exposed as linearLayout3,
 * together with a close image, a tap container and a line view. inflate builds the tree and passes
 * it to bind. bind finds the three children by id in order and assigns the root to linearLayout3
 * without a lookup. It constructs the binding only when all three children exist, and otherwise
 * throws with the missing id's name.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FeedbackPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout feedbackTap;

  @NonNull
  public final View lineView;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private FeedbackPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout feedbackTap, @NonNull View lineView,
      @NonNull ConstraintLayout linearLayout3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feedbackTap = feedbackTap;
    this.lineView = lineView;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the popup detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation; the addView below attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feedback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // close_button is checked first, then feedback_tap, then lineView; the first one absent is the
    // one named in the error.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedback_tap;
      LinearLayout feedbackTap = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTap == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be reported missing. A non-ConstraintLayout root
      // throws ClassCastException here instead.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      return new FeedbackPopupBinding((ConstraintLayout) rootView, closeButton, feedbackTap,
          lineView, linearLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
