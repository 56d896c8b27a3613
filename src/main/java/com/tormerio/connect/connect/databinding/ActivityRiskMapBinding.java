/*
 * Binds the activity_risk_map layout: an app bar, a toolbar and a title text. Its root
 * ConstraintLayout is exposed by getRoot and as activityRiskMap. inflate passes the inflated root
 * to bind, which looks up the three children in order and throws, naming the first one missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class ActivityRiskMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by ID.
   */
  @NonNull
  public final ConstraintLayout activityRiskMap;

  @NonNull
  public final AppBarLayout mapAppbar;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final Toolbar mapToolbar;

  private ActivityRiskMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRiskMap, @NonNull AppBarLayout mapAppbar,
      @NonNull TextView mapTitle, @NonNull Toolbar mapToolbar) {
    this.rootView = rootView;
    this.activityRiskMap = activityRiskMap;
    this.mapAppbar = mapAppbar;
    this.mapTitle = mapTitle;
    this.mapToolbar = mapToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true. Passing parent here only lets the inflater build layout params.
    View root = inflater.inflate(R.layout.activity_risk_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout activityRiskMap = (ConstraintLayout) rootView;

      // Example: if map_appbar is found but map_title is not, the block is exited with id left at
      // map_title, so that name is reported and map_toolbar is never checked.
      id = R.id.map_appbar;
      AppBarLayout mapAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mapAppbar == null) {
        break missingId;
      }

      id = R.id.map_title;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      id = R.id.map_toolbar;
      Toolbar mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }

      return new ActivityRiskMapBinding((ConstraintLayout) rootView, activityRiskMap, mapAppbar,
          mapTitle, mapToolbar);
    }
    // Reached only through a break; getResourceName renders the recorded ID as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
