/*
 * Binds an infogram cell: a ConstraintLayout root holding two LinearLayoutCompat containers, a
 * shadow View, a title TextView, a WebView and an ImageView. bind looks the six children up in
 * order and stops at the first one missing, reporting it by resource name. If all are found, it
 * wraps them in a binding whose fields never change. The WebView uses the same ID name as in
 * InfogramActivityBinding, but the search covers only this cell's root.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class InfogramCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat infogramLayout;

  @NonNull
  public final LinearLayoutCompat infogramMainLinearLayout;

  /**
   * Declared as a plain View, so any view class under infogram_shadow satisfies the lookup.
   */
  @NonNull
  public final View infogramShadow;

  @NonNull
  public final TextView infogramTitle;

  @NonNull
  public final WebView infogramWebView;

  @NonNull
  public final ImageView menuItemImage;

  private InfogramCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat infogramLayout,
      @NonNull LinearLayoutCompat infogramMainLinearLayout, @NonNull View infogramShadow,
      @NonNull TextView infogramTitle, @NonNull WebView infogramWebView,
      @NonNull ImageView menuItemImage) {
    this.rootView = rootView;
    this.infogramLayout = infogramLayout;
    this.infogramMainLinearLayout = infogramMainLinearLayout;
    this.infogramShadow = infogramShadow;
    this.infogramTitle = infogramTitle;
    this.infogramWebView = infogramWebView;
    this.menuItemImage = menuItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfogramCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfogramCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params. The root is attached separately, only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.infogram_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfogramCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.infogram_layout;
      // Both containers are typed LinearLayoutCompat, so each of these IDs must name that class or
      // a subclass, or the assignment throws ClassCastException.
      LinearLayoutCompat infogramLayout = ViewBindings.findChildViewById(rootView, id);
      if (infogramLayout == null) {
        break missingId;
      }

      id = R.id.infogram_main_linear_layout;
      LinearLayoutCompat infogramMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infogramMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.infogram_shadow;
      View infogramShadow = ViewBindings.findChildViewById(rootView, id);
      if (infogramShadow == null) {
        break missingId;
      }

      id = R.id.infogram_title;
      TextView infogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (infogramTitle == null) {
        break missingId;
      }

      id = R.id.infogram_webView;
      WebView infogramWebView = ViewBindings.findChildViewById(rootView, id);
      if (infogramWebView == null) {
        break missingId;
      }

      // menuItemImage is the last lookup, so it is reported as missing only when all five earlier
      // views were found.
      id = R.id.menuItemImage;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new InfogramCellBinding((ConstraintLayout) rootView, infogramLayout,
          infogramMainLinearLayout, infogramShadow, infogramTitle, infogramWebView, menuItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
