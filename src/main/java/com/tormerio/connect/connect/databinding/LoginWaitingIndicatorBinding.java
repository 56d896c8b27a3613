/*
 * Wraps the login_waiting_indicator layout, a RelativeLayout holding an ImageView and a
 * ProgressBar. inflate builds the tree and passes it to bind, which looks up connect_logo and then
 * waiting_indicator and builds the instance only if both are present. Otherwise it throws an
 * exception naming the first absent id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class LoginWaitingIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectLogo;

  @NonNull
  public final ProgressBar waitingIndicator;

  private LoginWaitingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectLogo, @NonNull ProgressBar waitingIndicator) {
    this.rootView = rootView;
    this.connectLogo = connectLogo;
    this.waitingIndicator = waitingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWaitingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWaitingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_waiting_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWaitingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so if the logo is missing the message names
      // connect_logo and the progress bar is never searched for.
      id = R.id.connect_logo;
      ImageView connectLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectLogo == null) {
        break missingId;
      }

      id = R.id.waiting_indicator;
      ProgressBar waitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitingIndicator == null) {
        break missingId;
      }

      // Both children were found; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new LoginWaitingIndicatorBinding((RelativeLayout) rootView, connectLogo,
          waitingIndicator);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
