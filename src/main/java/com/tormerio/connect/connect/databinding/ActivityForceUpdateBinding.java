/*
 * Binds the force update layout: a FrameLayout root holding a logo image, a linear layout and an
 * update Button, all exposed as typed fields. Both inflate overloads lead into bind, which casts
 * the root, looks up the three children in order and then builds the binding. If any child is
 * missing, binding stops with a NullPointerException that names the first id not found.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not to a child; bind assigns the cast root to both this field
   * and rootView.
   */
  @NonNull
  public final FrameLayout activityLoginRootLayout;

  @NonNull
  public final ImageView connectLogo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The only Button in this binding; bind requires it, so a layout without update_action cannot be
   * bound.
   */
  @NonNull
  public final Button updateAction;

  private ActivityForceUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityLoginRootLayout, @NonNull ImageView connectLogo,
      @NonNull LinearLayout linearLayout, @NonNull Button updateAction) {
    this.rootView = rootView;
    this.activityLoginRootLayout = activityLoginRootLayout;
    this.connectLogo = connectLogo;
    this.linearLayout = linearLayout;
    this.updateAction = updateAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's own root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing view is reported.
      FrameLayout activityLoginRootLayout = (FrameLayout) rootView;

      id = R.id.connect_logo;
      ImageView connectLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.update_action;
      Button updateAction = ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      return new ActivityForceUpdateBinding((FrameLayout) rootView, activityLoginRootLayout,
          connectLogo, linearLayout, updateAction);
    }
    // id still names the lookup that failed; with the logo absent, the message ends in
    // id/connect_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
