/*
 * Wraps the fragment_email_subscriptions view tree. Its RelativeLayout root holds an error frame,
 * an EmptyRecyclerView list, a no-content message with its text view, a swipe-refresh container
 * and a loading progress bar. inflate creates the tree and passes its root to bind, which fetches
 * the six children by id in field order. Either all six are found and a binding holding them is
 * returned, or the first missing one ends the search and a NullPointerException names its id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.extensions.EmptyRecyclerView;

/**
 * Instances can come only from bind. Every field is final and non-null, so the binding stays tied
 * to one inflated tree.
 */
public final class FragmentEmailSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout emailSubscriptionsErrorView;

  /**
   * Uses the app's EmptyRecyclerView type; a view of another class under email_subscriptions_list
   * fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final EmptyRecyclerView emailSubscriptionsList;

  @NonNull
  public final LinearLayoutCompat emailSubscriptionsNoContentAvailableMessage;

  @NonNull
  public final TextView emailSubscriptionsNoContentAvailableTextView;

  @NonNull
  public final SwipeRefreshLayout emailSubscriptionsSwipeRefresh;

  @NonNull
  public final ProgressBar loadingIndicator;

  private FragmentEmailSubscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout emailSubscriptionsErrorView,
      @NonNull EmptyRecyclerView emailSubscriptionsList,
      @NonNull LinearLayoutCompat emailSubscriptionsNoContentAvailableMessage,
      @NonNull TextView emailSubscriptionsNoContentAvailableTextView,
      @NonNull SwipeRefreshLayout emailSubscriptionsSwipeRefresh,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.emailSubscriptionsErrorView = emailSubscriptionsErrorView;
    this.emailSubscriptionsList = emailSubscriptionsList;
    this.emailSubscriptionsNoContentAvailableMessage = emailSubscriptionsNoContentAvailableMessage;
    this.emailSubscriptionsNoContentAvailableTextView = emailSubscriptionsNoContentAvailableTextView;
    this.emailSubscriptionsSwipeRefresh = emailSubscriptionsSwipeRefresh;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which is what bind expects. Attaching, when asked, happens next through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_email_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSubscriptionsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.email_subscriptions_error_view;
      FrameLayout emailSubscriptionsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsErrorView == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_list;
      EmptyRecyclerView emailSubscriptionsList = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsList == null) {
        break missingId;
      }

      // The message container and its text view are looked up separately, each under its own id;
      // bind does not check that one sits inside the other.
      id = R.id.email_subscriptions_no_content_available_message;
      LinearLayoutCompat emailSubscriptionsNoContentAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsNoContentAvailableMessage == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_no_content_available_text_view;
      TextView emailSubscriptionsNoContentAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsNoContentAvailableTextView == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_swipe_refresh;
      SwipeRefreshLayout emailSubscriptionsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout and is reached only after all six lookups
      // have passed.
      return new FragmentEmailSubscriptionsBinding((RelativeLayout) rootView,
          emailSubscriptionsErrorView, emailSubscriptionsList,
          emailSubscriptionsNoContentAvailableMessage, emailSubscriptionsNoContentAvailableTextView,
          emailSubscriptionsSwipeRefresh, loadingIndicator);
    }
    // id here is the last value assigned before the break, which is the id of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
