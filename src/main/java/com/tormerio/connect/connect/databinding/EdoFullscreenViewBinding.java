/*
 * Wraps the edo_fullscreen_view layout, whose root FrameLayout also serves as the edoFullscreen
 * field, and exposes an inner full_content frame. inflate builds the tree and passes it to bind.
 * bind needs only one lookup; if full_content is missing, it throws with that view's resource
 * name.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class EdoFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, not a separate child; bind assigns it by casting the root view.
   */
  @NonNull
  public final FrameLayout edoFullscreen;

  @NonNull
  public final FrameLayout fullContent;

  private EdoFullscreenViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout edoFullscreen, @NonNull FrameLayout fullContent) {
    this.rootView = rootView;
    this.edoFullscreen = edoFullscreen;
    this.fullContent = fullContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdoFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdoFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edo_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdoFullscreenViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is taken as this field directly, with no id lookup, so it can never be the
      // missing view. A non-FrameLayout root throws ClassCastException here, before full_content
      // is checked.
      FrameLayout edoFullscreen = (FrameLayout) rootView;

      // The only id this block can break out with is full_content, so it is assigned before the
      // one check that can fail.
      id = R.id.full_content;
      FrameLayout fullContent = ViewBindings.findChildViewById(rootView, id);
      if (fullContent == null) {
        break missingId;
      }

      return new EdoFullscreenViewBinding((FrameLayout) rootView, edoFullscreen, fullContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
