/*
 * Wraps the filters_popup_cell_layout view tree, a LinearLayout root with two TextViews, and
 * exposes them as typed fields. Inflation goes through inflate, which delegates to bind. bind
 * looks up the two views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding never holds a null view.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FiltersPopupCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterPopupDisplayCustomInfo;

  @NonNull
  public final TextView filterPopupDisplayText;

  private FiltersPopupCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterPopupDisplayCustomInfo, @NonNull TextView filterPopupDisplayText) {
    this.rootView = rootView;
    this.filterPopupDisplayCustomInfo = filterPopupDisplayCustomInfo;
    this.filterPopupDisplayText = filterPopupDisplayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersPopupCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersPopupCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filters_popup_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersPopupCellLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This view is looked up first, so if both views are absent the custom-info id is the one
      // named in the exception.
      id = R.id.filter_popup_display_custom_info;
      TextView filterPopupDisplayCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupDisplayCustomInfo == null) {
        break missingId;
      }

      id = R.id.filter_popup_display_text;
      TextView filterPopupDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupDisplayText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new FiltersPopupCellLayoutBinding((LinearLayout) rootView,
          filterPopupDisplayCustomInfo, filterPopupDisplayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
