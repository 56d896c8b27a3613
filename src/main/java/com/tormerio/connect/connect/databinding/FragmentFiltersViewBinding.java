/*
 * Wraps the filters-view layout, a FrameLayout root holding a single RecyclerView for the filter
 * bar. Both inflate methods pass the new tree to bind, which returns a binding when that
 * RecyclerView is found and throws with its resource name when it is not.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentFiltersViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filtersBar;

  private FragmentFiltersViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filtersBar) {
    this.rootView = rootView;
    this.filtersBar = filtersBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filters_bar;
      RecyclerView filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though filters_bar
      // was found.
      return new FragmentFiltersViewBinding((FrameLayout) rootView, filtersBar);
    }
    // With one lookup, id can only be R.id.filters_bar at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
