/*
 * Wraps the fragment_document_list view tree. Its RelativeLayout root holds a swipe-refresh
 * container, a list frame, a filters frame, two progress bars, an error layout, a no-content
 * message with its text view, and a RecyclerView. A caller inflates it through inflate, which
 * routes the new root into bind. bind resolves the nine children one by one in field order and
 * builds the binding only after every lookup succeeds. A missing child stops the sequence at once
 * and surfaces as a NullPointerException naming that child's resource id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Each public field is
 * final and points into the one tree that bind received.
 */
public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout documentListContainerSwipeRefresh;

  @NonNull
  public final LinearLayout documentListFrame;

  @NonNull
  public final FrameLayout filtersViewLayout;

  /**
   * This and progressBar are both ProgressBar views, found under the distinct ids
   * list_indicator_load_more and progress_bar. Each field is tied to its own id, so the two are
   * not interchangeable.
   */
  @NonNull
  public final ProgressBar listIndicatorLoadMore;

  @NonNull
  public final RelativeLayout mySavedErrorView;

  /**
   * Typed as LinearLayoutCompat, the AppCompat variant, so the layout must use that class under
   * this id for the lookup result to fit.
   */
  @NonNull
  public final LinearLayoutCompat noContentAvailableMessage;

  @NonNull
  public final TextView noContentAvailableTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerDocumentList;

  private FragmentDocumentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout documentListContainerSwipeRefresh,
      @NonNull LinearLayout documentListFrame, @NonNull FrameLayout filtersViewLayout,
      @NonNull ProgressBar listIndicatorLoadMore, @NonNull RelativeLayout mySavedErrorView,
      @NonNull LinearLayoutCompat noContentAvailableMessage,
      @NonNull TextView noContentAvailableTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerDocumentList) {
    this.rootView = rootView;
    this.documentListContainerSwipeRefresh = documentListContainerSwipeRefresh;
    this.documentListFrame = documentListFrame;
    this.filtersViewLayout = filtersViewLayout;
    this.listIndicatorLoadMore = listIndicatorLoadMore;
    this.mySavedErrorView = mySavedErrorView;
    this.noContentAvailableMessage = noContentAvailableMessage;
    this.noContentAvailableTextView = noContentAvailableTextView;
    this.progressBar = progressBar;
    this.recyclerDocumentList = recyclerDocumentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; passing parent still lets the inflater build layout
    // params for the root from it. With attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if document_list_frame were absent, this first lookup succeeds. The second sets
      // id to R.id.document_list_frame and breaks, and the exception names that id without the
      // other seven views being checked.
      id = R.id.document_list_container_swipe_refresh;
      SwipeRefreshLayout documentListContainerSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (documentListContainerSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.document_list_frame;
      LinearLayout documentListFrame = ViewBindings.findChildViewById(rootView, id);
      if (documentListFrame == null) {
        break missingId;
      }

      id = R.id.filters_view_layout;
      FrameLayout filtersViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewLayout == null) {
        break missingId;
      }

      id = R.id.list_indicator_load_more;
      ProgressBar listIndicatorLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (listIndicatorLoadMore == null) {
        break missingId;
      }

      id = R.id.my_saved_error_view;
      RelativeLayout mySavedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (mySavedErrorView == null) {
        break missingId;
      }

      id = R.id.no_content_available_message;
      LinearLayoutCompat noContentAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (noContentAvailableMessage == null) {
        break missingId;
      }

      id = R.id.no_content_available_text_view;
      TextView noContentAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noContentAvailableTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_document_list;
      RecyclerView recyclerDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocumentList == null) {
        break missingId;
      }

      return new FragmentDocumentListBinding((RelativeLayout) rootView,
          documentListContainerSwipeRefresh, documentListFrame, filtersViewLayout,
          listIndicatorLoadMore, mySavedErrorView, noContentAvailableMessage,
          noContentAvailableTextView, progressBar, recyclerDocumentList);
    }
    // Reachable only through break; id holds the failed view's id, and getResourceName renders it
    // as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
