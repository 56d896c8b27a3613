/*
 * Binds the pitchcard_targets_cell layout, a RelativeLayout root holding a NonScrollListView under
 * targets_list and a title text view. Both inflate overloads end in bind, which finds the two
 * children in order and builds the binding only when both exist.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.NonScrollListView;

public final class PitchcardTargetsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NonScrollListView, so the view with this id must be of that class or a subclass of
   * it.
   */
  @NonNull
  public final NonScrollListView targetsList;

  @NonNull
  public final TextView title;

  private PitchcardTargetsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull NonScrollListView targetsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.targetsList = targetsList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardTargetsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardTargetsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the new root as the return value. Any attaching happens below.
    View root = inflater.inflate(R.layout.pitchcard_targets_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardTargetsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.targets_list;
      NonScrollListView targetsList = ViewBindings.findChildViewById(rootView, id);
      if (targetsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException at this cast.
      return new PitchcardTargetsCellBinding((RelativeLayout) rootView, targetsList, title);
    }
    // Example: if title is missing, targetsList is found and discarded, and the message names
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
