/*
 * Binds the pitchcard_morein_list_item layout, whose root is a LinearLayout, to typed references
 * for the views morein_arrow and pitchcard_name. inflate builds the tree and calls bind, which
 * checks both children in order and returns a binding only if both exist.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardMoreinListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreinArrow;

  @NonNull
  public final TextView pitchcardName;

  private PitchcardMoreinListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreinArrow, @NonNull TextView pitchcardName) {
    this.rootView = rootView;
    this.moreinArrow = moreinArrow;
    this.pitchcardName = pitchcardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardMoreinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardMoreinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard_morein_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardMoreinListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.morein_arrow;
      ImageView moreinArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreinArrow == null) {
        break missingId;
      }

      id = R.id.pitchcard_name;
      TextView pitchcardName = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A tree from another layout throws
      // ClassCastException here even when both ids were found.
      return new PitchcardMoreinListItemBinding((LinearLayout) rootView, moreinArrow,
          pitchcardName);
    }
    // Example: a tree with morein_arrow but without pitchcard_name reaches this point with id
    // equal to R.id.pitchcard_name, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
