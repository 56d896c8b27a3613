/*
 * Binds the problem_with_login layout, a LinearLayout whose only required child is a button, to a
 * typed field. inflate builds the tree, optionally attaches it, and passes the root to bind. With
 * a single lookup, bind throws directly instead of using a labeled block.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ProblemWithLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactCustomerCareButton;

  private ProblemWithLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactCustomerCareButton) {
    this.rootView = rootView;
    this.contactCustomerCareButton = contactCustomerCareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemWithLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemWithLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields the layout's own root plus parent-based layout
    // params. A later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.problem_with_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemWithLoginBinding bind(@NonNull View rootView) {
    // The lookup searches below the root, so the button cannot be the root itself.
    int id = R.id.contact_customer_care_button;
    Button contactCustomerCareButton = ViewBindings.findChildViewById(rootView, id);
    if (contactCustomerCareButton == null) {
      // Turns the numeric id into its resource name so the exception says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this throws ClassCastException.
    return new ProblemWithLoginBinding((LinearLayout) rootView, contactCustomerCareButton);
  }
}
