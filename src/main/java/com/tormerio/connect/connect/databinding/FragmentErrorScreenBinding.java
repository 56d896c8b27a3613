/*
 * Wraps the error-screen layout, whose RelativeLayout root holds a message TextView and a retry
 * Button, and exposes those two views as final fields. Both inflate methods end in bind, which can
 * also be called on a view tree that already exists. bind looks up every required child, builds
 * the object through the private constructor, and throws instead of returning a partial binding.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentErrorScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final Button retryButton;

  private FragmentErrorScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessageTextView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller has to add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but passing parent still lets it build layout params
    // for the root. Attaching is done by hand below, so parent must not be null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_message_text_view;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after both children were found.
      return new FragmentErrorScreenBinding((RelativeLayout) rootView, errorMessageTextView,
          retryButton);
    }
    // Reached only through a break, so id is the first lookup that returned null. If
    // error_message_text_view is missing, retry_button is never searched, and the message names
    // error_message_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
