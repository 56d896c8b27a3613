/*
 * Binds the views of carousel_document_subcell_layout for one document cell to typed fields: date,
 * title and workbench texts, plus an image and its waiting indicator. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up the five children in order, stops at
 * the first one absent and throws naming it. Otherwise it builds the instance through the private
 * constructor, so every field of an instance is non-null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class CarouselDocumentSubcellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselDocumentDate;

  @NonNull
  public final ImageView carouselDocumentImage;

  @NonNull
  public final ProgressBar carouselDocumentImageWaitingIndicator;

  @NonNull
  public final TextView carouselDocumentTitle;

  @NonNull
  public final TextView carouselDocumentWorkbench;

  /**
   * Only bind reaches this constructor, after every argument was checked for null.
   */
  private CarouselDocumentSubcellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselDocumentDate, @NonNull ImageView carouselDocumentImage,
      @NonNull ProgressBar carouselDocumentImageWaitingIndicator,
      @NonNull TextView carouselDocumentTitle, @NonNull TextView carouselDocumentWorkbench) {
    this.rootView = rootView;
    this.carouselDocumentDate = carouselDocumentDate;
    this.carouselDocumentImage = carouselDocumentImage;
    this.carouselDocumentImageWaitingIndicator = carouselDocumentImageWaitingIndicator;
    this.carouselDocumentTitle = carouselDocumentTitle;
    this.carouselDocumentWorkbench = carouselDocumentWorkbench;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselDocumentSubcellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselDocumentSubcellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the returned view as the ConstraintLayout root that
    // bind needs, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.carousel_document_subcell_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselDocumentSubcellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being searched, so after a break it is the first missing one. For
      // example, a layout without carousel_document_image stops at the second check and the
      // message names that view; the indicator, title and workbench are never looked up.
      id = R.id.carousel_document_date;
      TextView carouselDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentDate == null) {
        break missingId;
      }

      id = R.id.carousel_document_image;
      ImageView carouselDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentImage == null) {
        break missingId;
      }

      id = R.id.carousel_document_image_waiting_indicator;
      // A view with this id that is not a ProgressBar throws ClassCastException on assignment,
      // since the result type comes from this variable.
      ProgressBar carouselDocumentImageWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentImageWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.carousel_document_title;
      TextView carouselDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentTitle == null) {
        break missingId;
      }

      id = R.id.carousel_document_workbench;
      TextView carouselDocumentWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (carouselDocumentWorkbench == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root of another class throws
      // ClassCastException here.
      return new CarouselDocumentSubcellLayoutBinding((ConstraintLayout) rootView,
          carouselDocumentDate, carouselDocumentImage, carouselDocumentImageWaitingIndicator,
          carouselDocumentTitle, carouselDocumentWorkbench);
    }
    // The full resource name makes the failure point to the exact view, for example
    // "com.tormerio.connect.connect:id/carousel_document_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
