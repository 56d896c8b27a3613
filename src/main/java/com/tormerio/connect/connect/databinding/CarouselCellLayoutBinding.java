/*
 * Binds the views of carousel_cell_layout, a group name text and a RecyclerView, to typed fields;
 * inflate builds the tree, and bind checks both children by id and throws with the resource name
 * of the first one missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class CarouselCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselDocumentGroupName;

  @NonNull
  public final RecyclerView groupCarouselRecyclerView;

  private CarouselCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselDocumentGroupName,
      @NonNull RecyclerView groupCarouselRecyclerView) {
    this.rootView = rootView;
    this.carouselDocumentGroupName = carouselDocumentGroupName;
    this.groupCarouselRecyclerView = groupCarouselRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is done below, so bind always
    // receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.carousel_cell_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that after a break it names the missing view;
      // group_carousel_recycler_view is looked up only once carousel_document_group_name was
      // found.
      id = R.id.carousel_document_group_name;
      TextView carouselDocumentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentGroupName == null) {
        break missingId;
      }

      id = R.id.group_carousel_recycler_view;
      RecyclerView groupCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupCarouselRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, which
      // happens only after both children were found.
      return new CarouselCellLayoutBinding((ConstraintLayout) rootView, carouselDocumentGroupName,
          groupCarouselRecyclerView);
    }
    // getResourceName turns the numeric id into its full name for the message and throws
    // Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
