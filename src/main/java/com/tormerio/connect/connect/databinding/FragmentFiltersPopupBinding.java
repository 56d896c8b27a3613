/*
 * Wraps the filters popup layout, a CardView root holding an extended-button area with its image,
 * a filter-name text, a RecyclerView of entries and a LinearLayout, and exposes these views as
 * final fields. Inflating through either inflate method leads to bind, which searches the five
 * children in a fixed order and returns a binding only when all five are found. The first missing
 * child stops the search and its resource name goes into the thrown exception.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentFiltersPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout filterExtendedButton;

  @NonNull
  public final ImageView filterExtendedButtonImage;

  @NonNull
  public final TextView filterNameTextView;

  @NonNull
  public final RecyclerView filtersPopupRecyclerView;

  @NonNull
  public final LinearLayout linearLayout2;

  private FragmentFiltersPopupBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout filterExtendedButton,
      @NonNull ImageView filterExtendedButtonImage, @NonNull TextView filterNameTextView,
      @NonNull RecyclerView filtersPopupRecyclerView, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.filterExtendedButton = filterExtendedButton;
    this.filterExtendedButtonImage = filterExtendedButtonImage;
    this.filterNameTextView = filterNameTextView;
    this.filtersPopupRecyclerView = filtersPopupRecyclerView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is a separate step; a true attachToParent needs a
    // non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_filters_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // filterExtendedButton is typed as a ConstraintLayout, so the view under this id must be a
      // ConstraintLayout, or the assignment throws ClassCastException.
      id = R.id.filter_extended_button;
      ConstraintLayout filterExtendedButton = ViewBindings.findChildViewById(rootView, id);
      if (filterExtendedButton == null) {
        break missingId;
      }

      id = R.id.filter_extended_button_image;
      ImageView filterExtendedButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (filterExtendedButtonImage == null) {
        break missingId;
      }

      id = R.id.filter_name_text_view;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.filters_popup_recycler_view;
      RecyclerView filtersPopupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersPopupRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast requires a CardView root; a layout with another root type throws
      // ClassCastException after all five lookups have succeeded.
      return new FragmentFiltersPopupBinding((CardView) rootView, filterExtendedButton,
          filterExtendedButtonImage, filterNameTextView, filtersPopupRecyclerView, linearLayout2);
    }
    // Only reached through a break. For example, if filters_popup_recycler_view and linearLayout2
    // are both absent, id is R.id.filters_popup_recycler_view, and that name alone appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
