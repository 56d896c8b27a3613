/*
 * Wraps the home layout, a LinearLayout root holding a FrameLayout that serves as the container
 * for the document list. Both inflate methods pass the tree to bind, which returns a binding when
 * the container is found and otherwise throws an exception naming its id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout documentListContainer;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout documentListContainer) {
    this.rootView = rootView;
    this.documentListContainer = documentListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a view tree; the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, and a null
    // parent then makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.document_list_container;
      FrameLayout documentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentListContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after the container was
      // found.
      return new FragmentHomeBinding((LinearLayout) rootView, documentListContainer);
    }
    // With a single lookup, id here is always R.id.document_list_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
