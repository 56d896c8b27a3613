/*
 * Binds the my_connect layout, which has a ConstraintLayout root and a single required FrameLayout
 * container. inflate creates the views and bind checks that one id. A missing container ends in a
 * NullPointerException carrying the id's resource name, and a root of any other class fails at the
 * cast.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentMyConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout myConnectContainer;

  private FragmentMyConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout myConnectContainer) {
    this.rootView = rootView;
    this.myConnectContainer = myConnectContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConnectBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean my_connect_container was not found among the root's
    // descendants.
    missingId: {
      id = R.id.my_connect_container;
      FrameLayout myConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (myConnectContainer == null) {
        break missingId;
      }

      return new FragmentMyConnectBinding((ConstraintLayout) rootView, myConnectContainer);
    }
    // A missing container gives "Missing required view with ID:
    // com.tormerio.connect.connect:id/my_connect_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
