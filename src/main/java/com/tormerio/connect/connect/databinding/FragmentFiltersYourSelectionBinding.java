/*
 * Wraps the "your selection" filter layout: a ConstraintLayout root with a close image, a search
 * field, a divider, a RecyclerView of filters, a group-name text of type AutoResizeTextView, a
 * no-result text and an inner ConstraintLayout, all exposed as final fields. Both inflate methods
 * feed the new tree to bind, which can also bind an existing tree. bind looks up the seven
 * children in order and builds the object through the private constructor when every one is found.
 * The first child that is missing stops the search, and bind throws naming that id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.activities.AutoResizeTextView;

public final class FragmentFiltersYourSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View filterSearchDivider;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final AutoResizeTextView groupFilterNameTextView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final SearchView yourSelectionSearch;

  private FragmentFiltersYourSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View filterSearchDivider,
      @NonNull RecyclerView filtersRecyclerView,
      @NonNull AutoResizeTextView groupFilterNameTextView, @NonNull TextView noResultTextView,
      @NonNull ConstraintLayout textLayout, @NonNull SearchView yourSelectionSearch) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.filterSearchDivider = filterSearchDivider;
    this.filtersRecyclerView = filtersRecyclerView;
    this.groupFilterNameTextView = groupFilterNameTextView;
    this.noResultTextView = noResultTextView;
    this.textLayout = textLayout;
    this.yourSelectionSearch = yourSelectionSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersYourSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersYourSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done afterwards by hand; parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_filters_your_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersYourSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      // closeButton is an ImageView, not a Button; the view found under close_button must be an
      // ImageView or the assignment throws ClassCastException.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter_search_divider;
      View filterSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchDivider == null) {
        break missingId;
      }

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_filter_name_text_view;
      // The result is assigned to an AutoResizeTextView, so the view with this id must be that
      // class, not a plain TextView; a plain TextView throws ClassCastException here rather than
      // taking the missing-view path.
      AutoResizeTextView groupFilterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterNameTextView == null) {
        break missingId;
      }

      id = R.id.no_result_text_view;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.your_selection_search;
      SearchView yourSelectionSearch = ViewBindings.findChildViewById(rootView, id);
      if (yourSelectionSearch == null) {
        break missingId;
      }

      // Reached when all seven lookups returned non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentFiltersYourSelectionBinding((ConstraintLayout) rootView, closeButton,
          filterSearchDivider, filtersRecyclerView, groupFilterNameTextView, noResultTextView,
          textLayout, yourSelectionSearch);
    }
    // id holds the failing lookup. For example, if close_button and filter_search_divider are
    // found but filters_recycler_view is not, id is R.id.filters_recycler_view, and the lookups
    // after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
