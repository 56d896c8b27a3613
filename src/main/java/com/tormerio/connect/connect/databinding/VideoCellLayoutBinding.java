/*
 * Binds the video_cell_layout layout to typed fields under a LinearLayout root: a card, a nested
 * header binding, a thumbnail image with its waiting indicator, a placeholder image and a play
 * button. inflate builds the tree and hands the root to bind, which looks up each child by id and
 * stops at the first missing one with an exception naming it. The header is an included layout, so
 * bind finds its root view and passes it to HeaderCellLayoutBinding.bind, which returns the nested
 * binding stored in the header field. mainContainerVideoCell is the root itself, the same object
 * getRoot() returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class VideoCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds a binding rather than a view; the header's views are reached through that binding.
   */
  @NonNull
  public final HeaderCellLayoutBinding header;

  @NonNull
  public final LinearLayout mainContainerVideoCell;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar thumbnailWaitingIndicator;

  @NonNull
  public final ImageView videoPlaceholder;

  @NonNull
  public final ImageButton videoPlayBtn;

  private VideoCellLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull HeaderCellLayoutBinding header, @NonNull LinearLayout mainContainerVideoCell,
      @NonNull ImageView thumbnailImage, @NonNull ProgressBar thumbnailWaitingIndicator,
      @NonNull ImageView videoPlaceholder, @NonNull ImageButton videoPlayBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.mainContainerVideoCell = mainContainerVideoCell;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailWaitingIndicator = thumbnailWaitingIndicator;
    this.videoPlaceholder = videoPlaceholder;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply. If attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.video_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCellLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because only its id is checked here. The nested bind below handles
      // the header's own children, and any failure it raises comes from that bind, not from the
      // missingId path of this method.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      // Needs no lookup: the root passed in is this container, cast to LinearLayout.
      LinearLayout mainContainerVideoCell = (LinearLayout) rootView;

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_waiting_indicator;
      ProgressBar thumbnailWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageButton videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      return new VideoCellLayoutBinding((LinearLayout) rootView, cardView, binding_header,
          mainContainerVideoCell, thumbnailImage, thumbnailWaitingIndicator, videoPlaceholder,
          videoPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
