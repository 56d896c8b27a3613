/*
 * Binds an image cell: a LinearLayout root holding an ImageView, a retry ImageButton, a
 * ProgressBar, and an included header wrapped in its own HeaderCellLayoutBinding. bind looks the
 * views up in order. When it reaches the header, it hands that subtree to
 * HeaderCellLayoutBinding.bind, so the header's TextViews are reached through header, as in
 * header.documentTitle. The root is stored twice: as the private rootView returned by getRoot, and
 * as the public mainContainerImageCell.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ImageCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ImageButton documentImageRetry;

  /**
   * Nested binding for the included header; its getRoot is the view found under R.id.header.
   */
  @NonNull
  public final HeaderCellLayoutBinding header;

  @NonNull
  public final ProgressBar imageWaitingIndicator;

  @NonNull
  public final LinearLayout mainContainerImageCell;

  private ImageCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView documentImage, @NonNull ImageButton documentImageRetry,
      @NonNull HeaderCellLayoutBinding header, @NonNull ProgressBar imageWaitingIndicator,
      @NonNull LinearLayout mainContainerImageCell) {
    this.rootView = rootView;
    this.documentImage = documentImage;
    this.documentImageRetry = documentImageRetry;
    this.header = header;
    this.imageWaitingIndicator = imageWaitingIndicator;
    this.mainContainerImageCell = mainContainerImageCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCellLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.document_image;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_image_retry;
      ImageButton documentImageRetry = ViewBindings.findChildViewById(rootView, id);
      if (documentImageRetry == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because only HeaderCellLayoutBinding.bind below needs its
      // concrete type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header subtree lacks one of its own views, the NullPointerException comes from
      // HeaderCellLayoutBinding.bind and names that inner ID, not R.id.header. In that case this
      // block's missing-ID path is not taken.
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      id = R.id.image_waiting_indicator;
      ProgressBar imageWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageWaitingIndicator == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root view cast again, so
      // mainContainerImageCell and getRoot() return the same object.
      LinearLayout mainContainerImageCell = (LinearLayout) rootView;

      return new ImageCellLayoutBinding((LinearLayout) rootView, documentImage, documentImageRetry,
          binding_header, imageWaitingIndicator, mainContainerImageCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
