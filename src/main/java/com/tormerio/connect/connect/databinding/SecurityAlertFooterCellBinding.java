package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class SecurityAlertFooterCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightFieldText;

  @NonNull
  public final TextView publishedDateText;

  private SecurityAlertFooterCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightFieldText, @NonNull TextView publishedDateText) {
    this.rootView = rootView;
    this.copyrightFieldText = copyrightFieldText;
    this.publishedDateText = publishedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityAlertFooterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityAlertFooterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below attaches when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.security_alert_footer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityAlertFooterCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copyrightFieldText;
      TextView copyrightFieldText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightFieldText == null) {
        break missingId;
      }

      id = R.id.publishedDateText;
      TextView publishedDateText = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateText == null) {
        break missingId;
      }

      // Reached only with both texts found. The root is cast to ConstraintLayout to match getRoot.
      return new SecurityAlertFooterCellBinding((ConstraintLayout) rootView, copyrightFieldText,
          publishedDateText);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
