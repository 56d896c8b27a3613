/*
 * Binds the views of cell_image_viewer to typed fields: a SubsamplingScaleImageView and its
 * FrameLayout, a retry ImageButton, a ProgressBar, and description and source texts inside a
 * LinearLayoutCompat. inflate creates the tree from R.layout.cell_image_viewer and hands the root
 * to bind. bind checks the seven children in a fixed order and throws on the first one absent,
 * naming its resource. Otherwise the private constructor stores them with the ConstraintLayout
 * root, so no field of an instance is null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tormerio.connect.connect.R;

public final class CellImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageViewerDescription;

  @NonNull
  public final LinearLayoutCompat imageViewerDescriptionLayout;

  @NonNull
  public final ImageButton imageViewerDocumentImageRetry;

  @NonNull
  public final ProgressBar imageViewerImageWaitingIndicator;

  @NonNull
  public final SubsamplingScaleImageView imageViewerScalable;

  @NonNull
  public final FrameLayout imageViewerScalableLayout;

  @NonNull
  public final TextView imageViewerSource;

  /**
   * Private, so instances exist only through bind and hold only views it found.
   */
  private CellImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageViewerDescription,
      @NonNull LinearLayoutCompat imageViewerDescriptionLayout,
      @NonNull ImageButton imageViewerDocumentImageRetry,
      @NonNull ProgressBar imageViewerImageWaitingIndicator,
      @NonNull SubsamplingScaleImageView imageViewerScalable,
      @NonNull FrameLayout imageViewerScalableLayout, @NonNull TextView imageViewerSource) {
    this.rootView = rootView;
    this.imageViewerDescription = imageViewerDescription;
    this.imageViewerDescriptionLayout = imageViewerDescriptionLayout;
    this.imageViewerDocumentImageRetry = imageViewerDocumentImageRetry;
    this.imageViewerImageWaitingIndicator = imageViewerImageWaitingIndicator;
    this.imageViewerScalable = imageViewerScalable;
    this.imageViewerScalableLayout = imageViewerScalableLayout;
    this.imageViewerSource = imageViewerSource;
  }

  /**
   * Returns the ConstraintLayout root, the view to add to a hierarchy when inflate ran without
   * attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have no container to be resolved against, and
   * the view is left unattached.
   */
  @NonNull
  public static CellImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root, not parent, which is what bind
    // needs; parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.cell_image_viewer, parent, false);
    // parent must be non-null here, because addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup keeps the failing id available after a break. For example, if
   * image_viewer_scalable is missing, the first four lookups succeed and the fifth breaks, so
   * image_viewer_scalable_layout and image_viewer_source are never searched.
   */
  @NonNull
  public static CellImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_viewer_description;
      TextView imageViewerDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerDescription == null) {
        break missingId;
      }

      id = R.id.image_viewer_description_layout;
      LinearLayoutCompat imageViewerDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.image_viewer_document_image_retry;
      ImageButton imageViewerDocumentImageRetry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerDocumentImageRetry == null) {
        break missingId;
      }

      id = R.id.image_viewer_image_waiting_indicator;
      ProgressBar imageViewerImageWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerImageWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.image_viewer_scalable;
      // The result type is inferred from this variable, so a view with this id but another class
      // throws ClassCastException here instead of failing the null check.
      SubsamplingScaleImageView imageViewerScalable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerScalable == null) {
        break missingId;
      }

      id = R.id.image_viewer_scalable_layout;
      FrameLayout imageViewerScalableLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerScalableLayout == null) {
        break missingId;
      }

      id = R.id.image_viewer_source;
      TextView imageViewerSource = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerSource == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CellImageViewerBinding((ConstraintLayout) rootView, imageViewerDescription,
          imageViewerDescriptionLayout, imageViewerDocumentImageRetry,
          imageViewerImageWaitingIndicator, imageViewerScalable, imageViewerScalableLayout,
          imageViewerSource);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource entry;
    // otherwise it yields a name such as "com.tormerio.connect.connect:id/image_viewer_source".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
