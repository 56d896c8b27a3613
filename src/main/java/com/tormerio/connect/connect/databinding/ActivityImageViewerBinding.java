/*
 * Gives typed access to the views of the activity_image_viewer layout: an app bar, a toolbar, a
 * counter text, and the image container with its wrapper. Both inflate overloads inflate the
 * layout and pass its root to bind. bind can also be called on a root inflated elsewhere. bind
 * looks up each required child in a fixed order and throws at the first one absent, so a binding
 * it returns holds all five.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout imageViewerAppbar;

  @NonNull
  public final FrameLayout imageViewerContainer;

  @NonNull
  public final LinearLayoutCompat imageViewerContainerWrapper;

  @NonNull
  public final TextView imageViewerCounter;

  @NonNull
  public final Toolbar imageViewerToolbar;

  private ActivityImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout imageViewerAppbar, @NonNull FrameLayout imageViewerContainer,
      @NonNull LinearLayoutCompat imageViewerContainerWrapper,
      @NonNull TextView imageViewerCounter, @NonNull Toolbar imageViewerToolbar) {
    this.rootView = rootView;
    this.imageViewerAppbar = imageViewerAppbar;
    this.imageViewerContainer = imageViewerContainer;
    this.imageViewerContainerWrapper = imageViewerContainerWrapper;
    this.imageViewerCounter = imageViewerCounter;
    this.imageViewerToolbar = imageViewerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it without
    // adding the view. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the child that was not
    // found. Example: if the app bar is present but image_viewer_container is absent, the second
    // break fires and the exception names image_viewer_container.
    missingId: {
      id = R.id.image_viewer_appbar;
      AppBarLayout imageViewerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerAppbar == null) {
        break missingId;
      }

      id = R.id.image_viewer_container;
      FrameLayout imageViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerContainer == null) {
        break missingId;
      }

      id = R.id.image_viewer_container_wrapper;
      LinearLayoutCompat imageViewerContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerContainerWrapper == null) {
        break missingId;
      }

      id = R.id.image_viewer_counter;
      TextView imageViewerCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerCounter == null) {
        break missingId;
      }

      id = R.id.image_viewer_toolbar;
      Toolbar imageViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerToolbar == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout; any other root type fails this cast after
      // all the lookups have succeeded.
      return new ActivityImageViewerBinding((CoordinatorLayout) rootView, imageViewerAppbar,
          imageViewerContainer, imageViewerContainerWrapper, imageViewerCounter, imageViewerToolbar);
    }
    // Reached only through a break. This turns the numeric ID into its package:type/entry name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
