/*
 * Wraps the fragment_databrowser_results view tree. Its RelativeLayout root holds a progress bar,
 * an error frame, a list of the app's EmptyRecyclerView type, a swipe-refresh container, an
 * empty-state text view and a Material TabLayout. inflate builds the tree and passes its root to
 * bind, which looks up the six children in declaration order. bind returns a binding only when all
 * six are found; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.extensions.EmptyRecyclerView;

public final class FragmentDatabrowserResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar databrowserActivityIndicator;

  @NonNull
  public final FrameLayout databrowserErrorView;

  /**
   * Typed as EmptyRecyclerView, so the lookup in bind must yield that class; a plain RecyclerView
   * under this id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final EmptyRecyclerView databrowserRecyclerView;

  @NonNull
  public final SwipeRefreshLayout databrowserSwipeRefresh;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentDatabrowserResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar databrowserActivityIndicator, @NonNull FrameLayout databrowserErrorView,
      @NonNull EmptyRecyclerView databrowserRecyclerView,
      @NonNull SwipeRefreshLayout databrowserSwipeRefresh, @NonNull TextView emptyView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.databrowserActivityIndicator = databrowserActivityIndicator;
    this.databrowserErrorView = databrowserErrorView;
    this.databrowserRecyclerView = databrowserRecyclerView;
    this.databrowserSwipeRefresh = databrowserSwipeRefresh;
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatabrowserResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatabrowserResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView rather than by the inflater, so bind always receives the
    // layout's own root view and never the parent.
    View root = inflater.inflate(R.layout.fragment_databrowser_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatabrowserResultsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: when several views are absent, only the
      // earliest in this sequence appears in the message.
      id = R.id.databrowser_activity_indicator;
      ProgressBar databrowserActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (databrowserActivityIndicator == null) {
        break missingId;
      }

      id = R.id.databrowser_error_view;
      FrameLayout databrowserErrorView = ViewBindings.findChildViewById(rootView, id);
      if (databrowserErrorView == null) {
        break missingId;
      }

      id = R.id.databrowser_recycler_view;
      EmptyRecyclerView databrowserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (databrowserRecyclerView == null) {
        break missingId;
      }

      id = R.id.databrowser_swipe_refresh;
      SwipeRefreshLayout databrowserSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (databrowserSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library; its camel-case id must match
      // R.id.tabLayout in the layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All six views are known to be non-null here, and the root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentDatabrowserResultsBinding((RelativeLayout) rootView,
          databrowserActivityIndicator, databrowserErrorView, databrowserRecyclerView,
          databrowserSwipeRefresh, emptyView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
