/*
 * Binds the activity_rtsa_map layout: an app bar, a toolbar and a title text. Its root
 * ConstraintLayout is exposed through getRoot and as activityRtsaMap. The inflate overloads hand
 * the inflated root to bind, which checks the three child IDs in order and throws at the first one
 * absent.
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

public final class ActivityRtsaMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout activityRtsaMap;

  @NonNull
  public final AppBarLayout mapAppbar;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final Toolbar mapToolbar;

  private ActivityRtsaMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRtsaMap, @NonNull AppBarLayout mapAppbar,
      @NonNull TextView mapTitle, @NonNull Toolbar mapToolbar) {
    this.rootView = rootView;
    this.activityRtsaMap = activityRtsaMap;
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
  public static ActivityRtsaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtsaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView attaches it on request. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rtsa_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtsaMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout activityRtsaMap = (ConstraintLayout) rootView;

      // Example: if map_appbar is present but map_title is absent, the second check breaks with id
      // holding map_title, and the exception names it without checking map_toolbar.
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

      return new ActivityRtsaMapBinding((ConstraintLayout) rootView, activityRtsaMap, mapAppbar,
          mapTitle, mapToolbar);
    }
    // Reached only through a break; the ID left in id is turned into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
