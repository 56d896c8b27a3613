/*
 * Holds typed references to the views of the article viewer layout, so callers do not have to look
 * each one up by id. Both inflate overloads end in bind, which finds every required child by id
 * and passes them to the private constructor, so any instance it returns has a complete set of
 * non-null views. The root must be a CoordinatorLayout, and that one object serves both as getRoot
 * and as articleViewerContainer. Lookup stops at the first absent id and throws a
 * NullPointerException naming that resource, so no partly bound object is ever created.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class ActivityArticleViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object as articleViewerContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final CoordinatorLayout articleViewerContainer;

  @NonNull
  public final TextView articleViewerTitle;

  @NonNull
  public final LinearLayout articleViewerTitleContainer;

  @NonNull
  public final FrameLayout documentListContainer;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarSearchContainer;

  @NonNull
  public final SearchView toolbarSearchInput;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityArticleViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout articleViewerContainer, @NonNull TextView articleViewerTitle,
      @NonNull LinearLayout articleViewerTitleContainer, @NonNull FrameLayout documentListContainer,
      @NonNull FrameLayout fragmentPlaceholder, @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout overlayContainer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarSearchContainer, @NonNull SearchView toolbarSearchInput) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleViewerContainer = articleViewerContainer;
    this.articleViewerTitle = articleViewerTitle;
    this.articleViewerTitleContainer = articleViewerTitleContainer;
    this.documentListContainer = documentListContainer;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.loadingIndicator = loadingIndicator;
    this.overlayContainer = overlayContainer;
    this.toolbar = toolbar;
    this.toolbarSearchContainer = toolbarSearchContainer;
    this.toolbarSearchInput = toolbarSearchInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the layout's root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than the parent; a given parent only supplies layout params, and attaching is
    // done by hand below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id in id before looking it up, so when a check breaks out, id names
    // exactly the view that was missing; swapping those two lines would report the previous view's
    // resource instead.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The lookups search the views below the root, so the root is cast rather than found by id.
      // This cast runs after the appbar check: a missing appbar is reported as a missing view,
      // while a root that is not a CoordinatorLayout throws ClassCastException here before any
      // later view is checked.
      CoordinatorLayout articleViewerContainer = (CoordinatorLayout) rootView;

      id = R.id.article_viewer_title;
      TextView articleViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerTitle == null) {
        break missingId;
      }

      id = R.id.article_viewer_title_container;
      LinearLayout articleViewerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerTitleContainer == null) {
        break missingId;
      }

      id = R.id.document_list_container;
      FrameLayout documentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentListContainer == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_container;
      FrameLayout toolbarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_search_input;
      SearchView toolbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchInput == null) {
        break missingId;
      }

      return new ActivityArticleViewerBinding((CoordinatorLayout) rootView, appbar,
          articleViewerContainer, articleViewerTitle, articleViewerTitleContainer,
          documentListContainer, fragmentPlaceholder, loadingIndicator, overlayContainer, toolbar,
          toolbarSearchContainer, toolbarSearchInput);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing loading indicator gives a message ending in id/loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
