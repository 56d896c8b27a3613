/*
 * Binds the filters bar layout, whose RelativeLayout root holds a RecyclerView named filtersBar
 * and a ProgressBar. inflate creates the views from R.layout.fragment_map_filters_bar_view and
 * hands the root to bind. bind resolves both ids in a fixed order, filters_bar first, and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentMapFiltersBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filtersBar;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMapFiltersBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filtersBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.filtersBar = filtersBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFiltersBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFiltersBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, which therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_filters_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFiltersBarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block keeps the id that
    // failed for the message below.
    missingId: {
      id = R.id.filters_bar;
      RecyclerView filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentMapFiltersBarViewBinding((RelativeLayout) rootView, filtersBar,
          progressBar);
    }
    // getResourceName gives "package:type/entry", e.g. "com.tormerio.connect.connect:id/progress_bar"
    // when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
