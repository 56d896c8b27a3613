/*
 * Wraps the image viewer layout, a LinearLayoutCompat root holding one RecyclerView for the
 * images. Calls to inflate create the tree and end in bind, which returns a binding when that
 * RecyclerView is found and throws an exception naming its id when it is absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView imageViewerRecyclerView;

  private FragmentImageViewerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView imageViewerRecyclerView) {
    this.rootView = rootView;
    this.imageViewerRecyclerView = imageViewerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params and the
    // caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is a separate step below; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_viewer_recycler_view;
      RecyclerView imageViewerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after the
      // RecyclerView was found.
      return new FragmentImageViewerBinding((LinearLayoutCompat) rootView,
          imageViewerRecyclerView);
    }
    // Reached only when image_viewer_recycler_view is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
