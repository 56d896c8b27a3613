/*
 * Binds the customer_care layout, whose LinearLayout root holds a close button, a step layout, a
 * title and a divider. Callers either inflate the layout or pass an already inflated root to bind.
 * bind checks the four ids in turn and stops at the first absent one, so a binding exists only
 * when all four views are present. getRoot then returns the same root that was bound.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Custom view binding class for a layout file R.layout.customer_care.
 */
public final class CustomerCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     close_button
   * </pre>
   */
  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout customerCareStepLayout;

  @NonNull
  public final TextView customerCareTitleView;

  /**
   * Typed as plain View, so a view of any class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  private CustomerCareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull LinearLayout customerCareStepLayout,
      @NonNull TextView customerCareTitleView, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customerCareStepLayout = customerCareStepLayout;
    this.customerCareTitleView = customerCareTitleView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so that root is this layout's root and not the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both close_button and divider are absent, the error
      // names close_button because it is checked first.
      id = R.id.close_button;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view with this id that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customer_care_step_layout;
      LinearLayout customerCareStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCareStepLayout == null) {
        break missingId;
      }

      id = R.id.customer_care_title_view;
      TextView customerCareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (customerCareTitleView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CustomerCareBinding((LinearLayout) rootView, closeButton, customerCareStepLayout,
          customerCareTitleView, divider);
    }
    // getResourceName gives the full name in the form package:id/entry for the id assigned last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
