/*
 * Wraps the fragment_databrowser_filters_list view tree: a ConstraintLayout root holding a scroll
 * view, a search view, a progress bar, an error frame, an inner RelativeLayout, a RecyclerView and
 * three buttons. Callers create it with inflate, which builds the tree and passes the root to
 * bind, or call bind directly on a root that is already inflated. bind resolves all nine child
 * views in a fixed order. It either returns a binding holding every one of them or throws a
 * NullPointerException naming the first id not found, so no field is left null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Instances are built only by bind, since the constructor is private. The fields are final, so
 * each binding stays fixed to one inflated tree.
 */
public final class FragmentDatabrowserFiltersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView databrowserListRootScroll;

  @NonNull
  public final SearchView databrowserListSearch;

  @NonNull
  public final ProgressBar filtersListActivityIndicator;

  @NonNull
  public final FrameLayout filtersListErrorView;

  @NonNull
  public final RelativeLayout filtersListRootLayout;

  @NonNull
  public final RecyclerView filtersListView;

  /**
   * The buttons are bound by the camel-case ids R.id.selectAll, R.id.selectNone and
   * R.id.showResults, unlike the snake_case ids of most other views here. Each id must match the
   * layout exactly for its lookup in bind to succeed.
   */
  @NonNull
  public final Button selectAll;

  @NonNull
  public final Button selectNone;

  @NonNull
  public final Button showResults;

  private FragmentDatabrowserFiltersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView databrowserListRootScroll, @NonNull SearchView databrowserListSearch,
      @NonNull ProgressBar filtersListActivityIndicator, @NonNull FrameLayout filtersListErrorView,
      @NonNull RelativeLayout filtersListRootLayout, @NonNull RecyclerView filtersListView,
      @NonNull Button selectAll, @NonNull Button selectNone, @NonNull Button showResults) {
    this.rootView = rootView;
    this.databrowserListRootScroll = databrowserListRootScroll;
    this.databrowserListSearch = databrowserListSearch;
    this.filtersListActivityIndicator = filtersListActivityIndicator;
    this.filtersListErrorView = filtersListErrorView;
    this.filtersListRootLayout = filtersListRootLayout;
    this.filtersListView = filtersListView;
    this.selectAll = selectAll;
    this.selectNone = selectNone;
    this.showResults = showResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatabrowserFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatabrowserFiltersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attachment; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_databrowser_filters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatabrowserFiltersListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves the block through break with id still
      // set to that view's id, so later views are never searched.
      id = R.id.databrowser_list_root_scroll;
      ScrollView databrowserListRootScroll = ViewBindings.findChildViewById(rootView, id);
      if (databrowserListRootScroll == null) {
        break missingId;
      }

      id = R.id.databrowser_list_search;
      SearchView databrowserListSearch = ViewBindings.findChildViewById(rootView, id);
      if (databrowserListSearch == null) {
        break missingId;
      }

      id = R.id.filters_list_activity_indicator;
      ProgressBar filtersListActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filtersListActivityIndicator == null) {
        break missingId;
      }

      id = R.id.filters_list_error_view;
      FrameLayout filtersListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (filtersListErrorView == null) {
        break missingId;
      }

      id = R.id.filters_list_root_layout;
      RelativeLayout filtersListRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersListRootLayout == null) {
        break missingId;
      }

      id = R.id.filtersListView;
      RecyclerView filtersListView = ViewBindings.findChildViewById(rootView, id);
      if (filtersListView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectNone;
      Button selectNone = ViewBindings.findChildViewById(rootView, id);
      if (selectNone == null) {
        break missingId;
      }

      id = R.id.showResults;
      Button showResults = ViewBindings.findChildViewById(rootView, id);
      if (showResults == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; it runs only after all nine
      // lookups have succeeded.
      return new FragmentDatabrowserFiltersListBinding((ConstraintLayout) rootView,
          databrowserListRootScroll, databrowserListSearch, filtersListActivityIndicator,
          filtersListErrorView, filtersListRootLayout, filtersListView, selectAll, selectNone,
          showResults);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
