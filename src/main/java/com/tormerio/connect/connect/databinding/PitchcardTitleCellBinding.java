/*
 * Wraps the pitchcard_title_cell layout, a RelativeLayout holding an icon and a title, in an
 * object whose public fields point at those two views. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id and throws as soon as
 * one is absent, so callers can read the fields without null checks.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardTitleCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pitchcardIcon;

  @NonNull
  public final TextView pitchcardTitle;

  /**
   * Private, so every instance comes from bind, which has already found both child views.
   */
  private PitchcardTitleCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pitchcardIcon, @NonNull TextView pitchcardTitle) {
    this.rootView = rootView;
    this.pitchcardIcon = pitchcardIcon;
    this.pitchcardTitle = pitchcardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardTitleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attach stays false: with
    // true, LayoutInflater returns the parent, not this layout's root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pitchcard_title_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardTitleCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pitchcard_icon;
      ImageView pitchcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardIcon == null) {
        break missingId;
      }

      id = R.id.pitchcard_title;
      TextView pitchcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new PitchcardTitleCellBinding((RelativeLayout) rootView, pitchcardIcon,
          pitchcardTitle);
    }
    // Example: the icon is found but pitchcard_title is not, so id still holds
    // R.id.pitchcard_title, and the message ends with its resource name, of the form
    // package:id/pitchcard_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
