/*
 * Gives typed access to the table viewer layout: a CoordinatorLayout root holding an app bar, a
 * toolbar, a title, a loading overlay frame and a NestedWebView. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * every child by id beneath the root and either returns a fully populated instance or throws, so
 * no field of a returned binding is null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.controls.NestedWebView;

public final class ActivityTableViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout tableViewerAppbar;

  @NonNull
  public final FrameLayout tableViewerLoadingIndicator;

  @NonNull
  public final TextView tableViewerTitle;

  @NonNull
  public final Toolbar tableViewerToolbar;

  /**
   * Typed as the app's NestedWebView, so the view carrying this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedWebView tableViewerWebviewHtml;

  private ActivityTableViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout tableViewerAppbar,
      @NonNull FrameLayout tableViewerLoadingIndicator, @NonNull TextView tableViewerTitle,
      @NonNull Toolbar tableViewerToolbar, @NonNull NestedWebView tableViewerWebviewHtml) {
    this.rootView = rootView;
    this.tableViewerAppbar = tableViewerAppbar;
    this.tableViewerLoadingIndicator = tableViewerLoadingIndicator;
    this.tableViewerTitle = tableViewerTitle;
    this.tableViewerToolbar = tableViewerToolbar;
    this.tableViewerWebviewHtml = tableViewerWebviewHtml;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand, so
    // bind always gets that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableViewerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.table_viewer_appbar;
      AppBarLayout tableViewerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tableViewerAppbar == null) {
        break missingId;
      }

      id = R.id.table_viewer_loading_indicator;
      FrameLayout tableViewerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tableViewerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.table_viewer_title;
      TextView tableViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableViewerTitle == null) {
        break missingId;
      }

      id = R.id.table_viewer_toolbar;
      Toolbar tableViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tableViewerToolbar == null) {
        break missingId;
      }

      id = R.id.table_viewer_webview_html;
      NestedWebView tableViewerWebviewHtml = ViewBindings.findChildViewById(rootView, id);
      if (tableViewerWebviewHtml == null) {
        break missingId;
      }

      // The layout's top view must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityTableViewerBinding((CoordinatorLayout) rootView, tableViewerAppbar,
          tableViewerLoadingIndicator, tableViewerTitle, tableViewerToolbar,
          tableViewerWebviewHtml);
    }
    // id still holds the id that just failed, so only the first missing view is named. For
    // example, if the app bar is found but the loading indicator is not, the message names
    // table_viewer_loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
