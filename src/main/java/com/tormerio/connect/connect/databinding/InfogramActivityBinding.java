/*
 * Binds the infogram activity layout: a LinearLayout root holding an app bar with a toolbar and
 * title, a container LinearLayout, an error TextView, a loading indicator and a WebView. bind
 * finds seven children by ID in a fixed order and takes an eighth field straight from the root. It
 * then stores them all in final fields for the life of the binding. Callers get the binding
 * through inflate, which ends in bind, or by binding a view they already hold. Either way, a
 * missing ID or a root of another type fails at once.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class InfogramActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout edoContainer;

  @NonNull
  public final AppBarLayout infogramAppbar;

  @NonNull
  public final TextView infogramFragmentErrorView;

  /**
   * Same object as rootView; see its assignment in bind.
   */
  @NonNull
  public final LinearLayout infogramFullscreenFragmentLayout;

  /**
   * Typed as the appcompat ContentFrameLayout, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final ContentFrameLayout infogramLoadingIndicator;

  @NonNull
  public final Toolbar infogramToolbar;

  @NonNull
  public final TextView infogramToolbarTitle;

  @NonNull
  public final WebView infogramWebView;

  private InfogramActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout edoContainer, @NonNull AppBarLayout infogramAppbar,
      @NonNull TextView infogramFragmentErrorView,
      @NonNull LinearLayout infogramFullscreenFragmentLayout,
      @NonNull ContentFrameLayout infogramLoadingIndicator, @NonNull Toolbar infogramToolbar,
      @NonNull TextView infogramToolbarTitle, @NonNull WebView infogramWebView) {
    this.rootView = rootView;
    this.edoContainer = edoContainer;
    this.infogramAppbar = infogramAppbar;
    this.infogramFragmentErrorView = infogramFragmentErrorView;
    this.infogramFullscreenFragmentLayout = infogramFullscreenFragmentLayout;
    this.infogramLoadingIndicator = infogramLoadingIndicator;
    this.infogramToolbar = infogramToolbar;
    this.infogramToolbarTitle = infogramToolbarTitle;
    this.infogramWebView = infogramWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfogramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfogramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.infogram_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfogramActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.edo_container;
      LinearLayout edoContainer = ViewBindings.findChildViewById(rootView, id);
      if (edoContainer == null) {
        break missingId;
      }

      id = R.id.infogram_appbar;
      AppBarLayout infogramAppbar = ViewBindings.findChildViewById(rootView, id);
      if (infogramAppbar == null) {
        break missingId;
      }

      id = R.id.infogram_fragment_error_view;
      TextView infogramFragmentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (infogramFragmentErrorView == null) {
        break missingId;
      }

      // This field is the root cast to LinearLayout, not a child lookup, so it changes no id and
      // cannot lead to the missing-view path. A wrong root type throws ClassCastException here,
      // before the later lookups run.
      LinearLayout infogramFullscreenFragmentLayout = (LinearLayout) rootView;

      id = R.id.infogram_loading_indicator;
      ContentFrameLayout infogramLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infogramLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.infogram_toolbar;
      Toolbar infogramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infogramToolbar == null) {
        break missingId;
      }

      id = R.id.infogram_toolbar_title;
      TextView infogramToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (infogramToolbarTitle == null) {
        break missingId;
      }

      // The ID is infogram_webView with a capital V. InfogramCellBinding looks up the same ID
      // name, but each search stays within its own root.
      id = R.id.infogram_webView;
      WebView infogramWebView = ViewBindings.findChildViewById(rootView, id);
      if (infogramWebView == null) {
        break missingId;
      }

      return new InfogramActivityBinding((LinearLayout) rootView, edoContainer, infogramAppbar,
          infogramFragmentErrorView, infogramFullscreenFragmentLayout, infogramLoadingIndicator,
          infogramToolbar, infogramToolbarTitle, infogramWebView);
    }
    // For example, if infogram_toolbar is absent, id still holds R.id.infogram_toolbar, and the
    // message ends with a resource name ending in id/infogram_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
