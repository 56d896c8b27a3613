/*
 * Binds the activity_legal_notice layout: a close button, a title text and a fragment container.
 * Its root ConstraintLayout is exposed both by getRoot and as activityTermsOfUse. The inflate
 * overloads pass the inflated root to bind, which resolves the three children by ID in order and
 * throws, naming the first one missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ActivityLegalNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout activityTermsOfUse;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleText;

  private ActivityLegalNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTermsOfUse, @NonNull ImageButton closeButton,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.activityTermsOfUse = activityTermsOfUse;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is assigned for this step because the root is cast directly. If the cast fails, the
      // result is a ClassCastException, not the missing-view error.
      ConstraintLayout activityTermsOfUse = (ConstraintLayout) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityLegalNoticeBinding((ConstraintLayout) rootView, activityTermsOfUse,
          closeButton, fragmentContainer, titleText);
    }
    // Reached only by a break, with id naming the first of close_button, fragment_container and
    // title_text that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
