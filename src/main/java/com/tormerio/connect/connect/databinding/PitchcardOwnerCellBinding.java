/*
 * Binds the pitchcard_owner_cell layout, a ConstraintLayout root, to an image view, the CardView
 * owner_image_view and two text views. Either inflate path ends in bind. bind requires all four
 * children, looked up in a fixed order, before it calls the private constructor.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardOwnerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ownerImage;

  @NonNull
  public final CardView ownerImageView;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView productOwner;

  /**
   * Reached only from bind, after every view passed in has been found.
   */
  private PitchcardOwnerCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ownerImage, @NonNull CardView ownerImageView,
      @NonNull TextView ownerName, @NonNull TextView productOwner) {
    this.rootView = rootView;
    this.ownerImage = ownerImage;
    this.ownerImageView = ownerImageView;
    this.ownerName = ownerName;
    this.productOwner = productOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardOwnerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardOwnerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. inflate never attaches the root; that
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.pitchcard_owner_cell, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardOwnerCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.owner_image;
      ImageView ownerImage = ViewBindings.findChildViewById(rootView, id);
      if (ownerImage == null) {
        break missingId;
      }

      id = R.id.owner_image_view;
      // Held as CardView. A view of another class under owner_image_view throws ClassCastException
      // at this assignment.
      CardView ownerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ownerImageView == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.product_owner;
      TextView productOwner = ViewBindings.findChildViewById(rootView, id);
      if (productOwner == null) {
        break missingId;
      }

      return new PitchcardOwnerCellBinding((ConstraintLayout) rootView, ownerImage, ownerImageView,
          ownerName, productOwner);
    }
    // Example: with owner_name missing, both image lookups pass, id is R.id.owner_name, and
    // product_owner is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
