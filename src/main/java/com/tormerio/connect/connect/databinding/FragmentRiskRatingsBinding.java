/*
 * Binds the fragment_risk_ratings layout, a RelativeLayout with five required children: a
 * swipe-refresh container, a list of the app's EmptyRecyclerView type, a text view, a progress bar
 * and an error frame. Inflating always ends in bind, which checks each child in order and builds
 * the object only when none is missing. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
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

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.extensions.EmptyRecyclerView;

public final class FragmentRiskRatingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar riskRatingsActivityIndicator;

  @NonNull
  public final FrameLayout riskRatingsErrorView;

  /**
   * Typed as the app's own EmptyRecyclerView class, so the layout must use that class, or a
   * subclass, for this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final EmptyRecyclerView riskRatingsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout riskRatingsSwipeRefresh;

  private FragmentRiskRatingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull ProgressBar riskRatingsActivityIndicator,
      @NonNull FrameLayout riskRatingsErrorView,
      @NonNull EmptyRecyclerView riskRatingsRecyclerView,
      @NonNull SwipeRefreshLayout riskRatingsSwipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.riskRatingsActivityIndicator = riskRatingsActivityIndicator;
    this.riskRatingsErrorView = riskRatingsErrorView;
    this.riskRatingsRecyclerView = riskRatingsRecyclerView;
    this.riskRatingsSwipeRefresh = riskRatingsSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_risk_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskRatingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // The order of checks decides which id is reported. If risk_ratings_error_view and
    // risk_ratings_swipe_refresh were both absent, the message would name risk_ratings_error_view,
    // the earlier check.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.risk_ratings_activity_indicator;
      ProgressBar riskRatingsActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsActivityIndicator == null) {
        break missingId;
      }

      id = R.id.risk_ratings_error_view;
      FrameLayout riskRatingsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsErrorView == null) {
        break missingId;
      }

      id = R.id.risk_ratings_recycler_view;
      EmptyRecyclerView riskRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.risk_ratings_swipe_refresh;
      SwipeRefreshLayout riskRatingsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsSwipeRefresh == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, after all five children are found.
      return new FragmentRiskRatingsBinding((RelativeLayout) rootView, emptyView,
          riskRatingsActivityIndicator, riskRatingsErrorView, riskRatingsRecyclerView,
          riskRatingsSwipeRefresh);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
