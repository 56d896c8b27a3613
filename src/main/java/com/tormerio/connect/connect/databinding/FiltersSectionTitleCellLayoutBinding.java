/*
 * Wraps the filters_section_title_cell_layout view tree, whose root is a CardView with no child
 * views bound, so the binding carries only that root. Inflation hands the new root to bind, which
 * does no id lookups, only a null check and a cast.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tormerio.connect.connect.R;

public final class FiltersSectionTitleCellLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private FiltersSectionTitleCellLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersSectionTitleCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersSectionTitleCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filters_section_title_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersSectionTitleCellLayoutBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation and turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FiltersSectionTitleCellLayoutBinding((CardView) rootView);
  }
}
