/*
 * Binds the attachment item layout, a LinearLayout root with an inner LinearLayout, a progress
 * indicator, an image and a title. The inflate methods create the tree and pass its root to bind.
 * bind fetches the four children by id in order and returns a binding that holds them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code attachment_item} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class AttachmentItemBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is stored separately from attachmentCellLayout, which
   * bind finds by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view associated with the {@code attachment_cell_layout} identifier.
   * <p>
   */
  @NonNull
  public final LinearLayout attachmentCellLayout;

  @NonNull
  public final ProgressBar attachmentWaitingIndicator;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final TextView title;

  private AttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentCellLayout,
      @NonNull ProgressBar attachmentWaitingIndicator, @NonNull ImageView menuItemImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentCellLayout = attachmentCellLayout;
    this.attachmentWaitingIndicator = attachmentWaitingIndicator;
    this.menuItemImage = menuItemImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; attachment below happens only when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the missing view; for
    // instance, a layout lacking title gets through three lookups and reports title.
    missingId: {
      id = R.id.attachment_cell_layout;
      LinearLayout attachmentCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCellLayout == null) {
        break missingId;
      }

      id = R.id.attachment_waiting_indicator;
      ProgressBar attachmentWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.menuItemImage;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AttachmentItemBinding((LinearLayout) rootView, attachmentCellLayout,
          attachmentWaitingIndicator, menuItemImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
