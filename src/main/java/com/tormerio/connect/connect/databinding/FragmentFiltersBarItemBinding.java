/*
 * Wraps one filter-bar item layout, whose root is a FilterBarButtonCell holding a TextView and an
 * ImageView, and exposes the two children as final fields. Both inflate methods hand the new tree
 * to bind, which looks up the children in turn and throws, naming the id, if one is missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.document_list.FilterBarButtonCell;

public final class FragmentFiltersBarItemBinding implements ViewBinding {
  @NonNull
  private final FilterBarButtonCell rootView;

  @NonNull
  public final TextView filterBarItemSelected;

  @NonNull
  public final ImageView imageView;

  private FragmentFiltersBarItemBinding(@NonNull FilterBarButtonCell rootView,
      @NonNull TextView filterBarItemSelected, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.filterBarItemSelected = filterBarItemSelected;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FilterBarButtonCell getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_filters_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBarItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_bar_item_selected;
      TextView filterBarItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (filterBarItemSelected == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FilterBarButtonCell; a layout with another root type throws
      // ClassCastException here after both children were found.
      return new FragmentFiltersBarItemBinding((FilterBarButtonCell) rootView,
          filterBarItemSelected, imageView);
    }
    // id is the first lookup that returned null, for example R.id.imageView when
    // filter_bar_item_selected exists but imageView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
