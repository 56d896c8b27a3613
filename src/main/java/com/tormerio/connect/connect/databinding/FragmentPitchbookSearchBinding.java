/*
 * Gives typed access to the views of the fragment_pitchbook_search layout, whose root is a
 * RelativeLayout. It follows the same inflate-then-bind path as the other binding: bind checks
 * each child id in order and throws on the first one that is missing. One field is the root itself
 * rather than a looked-up child.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.extensions.EmptyRecyclerView;

/**
 * Nine public view fields plus the private root; eight of them come from lookups and one is the
 * root reused.
 */
public final class FragmentPitchbookSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout pitchbookSearchErrorView;

  /**
   * Uses the AppCompat SearchView, not the framework class, so the layout element with this id
   * must be the AppCompat widget.
   */
  @NonNull
  public final SearchView pitchbookSearchInput;

  @NonNull
  public final RelativeLayout pitchbookSearchLayout;

  @NonNull
  public final RelativeLayout pitchbookSearchResultsCount;

  @NonNull
  public final TextView pitchbookSearchResultsCountText;

  @NonNull
  public final ProgressBar pitchbookSearchWaitingIndicator;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout pitchcardContainer;

  /**
   * The app's EmptyRecyclerView type; bind fails if the element with this id is a plain
   * RecyclerView.
   */
  @NonNull
  public final EmptyRecyclerView searchResultsList;

  /**
   * Private; reached only from bind once all eight lookups have succeeded.
   */
  private FragmentPitchbookSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull FrameLayout pitchbookSearchErrorView,
      @NonNull SearchView pitchbookSearchInput, @NonNull RelativeLayout pitchbookSearchLayout,
      @NonNull RelativeLayout pitchbookSearchResultsCount,
      @NonNull TextView pitchbookSearchResultsCountText,
      @NonNull ProgressBar pitchbookSearchWaitingIndicator,
      @NonNull RelativeLayout pitchcardContainer, @NonNull EmptyRecyclerView searchResultsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pitchbookSearchErrorView = pitchbookSearchErrorView;
    this.pitchbookSearchInput = pitchbookSearchInput;
    this.pitchbookSearchLayout = pitchbookSearchLayout;
    this.pitchbookSearchResultsCount = pitchbookSearchResultsCount;
    this.pitchbookSearchResultsCountText = pitchbookSearchResultsCountText;
    this.pitchbookSearchWaitingIndicator = pitchbookSearchWaitingIndicator;
    this.pitchcardContainer = pitchcardContainer;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitchbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitchbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens afterwards through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pitchbook_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every listed child id.
   */
  @NonNull
  public static FragmentPitchbookSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw at the end; success returns
    // from inside it.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_error_view;
      FrameLayout pitchbookSearchErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchErrorView == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_input;
      SearchView pitchbookSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchInput == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_layout;
      RelativeLayout pitchbookSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchLayout == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_results_count;
      RelativeLayout pitchbookSearchResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchResultsCount == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_results_count_text;
      TextView pitchbookSearchResultsCountText = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchResultsCountText == null) {
        break missingId;
      }

      id = R.id.pitchbook_search_waiting_indicator;
      ProgressBar pitchbookSearchWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchWaitingIndicator == null) {
        break missingId;
      }

      // Takes the root directly with a cast instead of searching, and does not update id. A
      // failure here is a ClassCastException, not a report of a missing view.
      RelativeLayout pitchcardContainer = (RelativeLayout) rootView;

      // id is set again only here, so a missing results list is reported correctly even after the
      // unchecked step above.
      id = R.id.search_results_list;
      EmptyRecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as pitchcardContainer.
      return new FragmentPitchbookSearchBinding((RelativeLayout) rootView, emptyView,
          pitchbookSearchErrorView, pitchbookSearchInput, pitchbookSearchLayout,
          pitchbookSearchResultsCount, pitchbookSearchResultsCountText,
          pitchbookSearchWaitingIndicator, pitchcardContainer, searchResultsList);
    }
    // id holds the first failing lookup, for example R.id.empty_view, whose name has the form
    // package:id/empty_view, and it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
