/*
 * Binds the pitchcard_price_cell layout, a RelativeLayout root with four text views: description,
 * price_high, price_low and title. Both inflate overloads go through bind. bind looks up the four
 * in that order and constructs the binding only after all are found.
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

public final class PitchcardPriceCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView priceHigh;

  @NonNull
  public final TextView priceLow;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind guarantees that each text view argument is non-null.
   */
  private PitchcardPriceCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView priceHigh, @NonNull TextView priceLow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.priceHigh = priceHigh;
    this.priceLow = priceLow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the return value is the new root. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.pitchcard_price_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardPriceCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price_high;
      TextView priceHigh = ViewBindings.findChildViewById(rootView, id);
      if (priceHigh == null) {
        break missingId;
      }

      id = R.id.price_low;
      TextView priceLow = ViewBindings.findChildViewById(rootView, id);
      if (priceLow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new PitchcardPriceCellBinding((RelativeLayout) rootView, description, priceHigh,
          priceLow, title);
    }
    // Example: if price_low is missing, description and price_high are found, id is
    // R.id.price_low, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
