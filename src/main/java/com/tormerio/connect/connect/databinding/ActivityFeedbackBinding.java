/*
 * Binds the feedback layout, whose root is a ConstraintLayout, to typed references for an app bar
 * and a toolbar; the field activityRtsaMap is not a child but the root itself. bind casts the root
 * first, then looks up the two children in order, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout activityRtsaMap;

  @NonNull
  public final AppBarLayout mapAppbar;

  @NonNull
  public final Toolbar mapToolbar;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRtsaMap, @NonNull AppBarLayout mapAppbar,
      @NonNull Toolbar mapToolbar) {
    this.rootView = rootView;
    this.activityRtsaMap = activityRtsaMap;
    this.mapAppbar = mapAppbar;
    this.mapToolbar = mapToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast is the first step, so a root of another type fails with ClassCastException before
      // any child is looked up or any missing-id message is built.
      ConstraintLayout activityRtsaMap = (ConstraintLayout) rootView;

      id = R.id.map_appbar;
      AppBarLayout mapAppbar = ViewBindings.findChildViewById(rootView, id);
      // A missing app bar is reported before the toolbar is checked, so if both are absent the
      // message names map_appbar.
      if (mapAppbar == null) {
        break missingId;
      }

      id = R.id.map_toolbar;
      Toolbar mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, activityRtsaMap, mapAppbar,
          mapToolbar);
    }
    // Only a break reaches this point, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
