/*
 * Binds the attachment cell layout, a LinearLayout root with a RecyclerView and an included header
 * section. bind finds the RecyclerView and then the header's view. It wraps the header in its own
 * HeaderCellLayoutBinding so the header's children are reached through the header field. A missing
 * view ends in a NullPointerException that names its id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code attachment_cell_layout} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class AttachmentCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  /**
   * A nested binding, not a View; its root is the view found under the header id.
   */
  @NonNull
  public final HeaderCellLayoutBinding header;

  private AttachmentCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull HeaderCellLayoutBinding header) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the check below; true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.attachment_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentRecyclerView;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as View because only the nested binding needs its concrete children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after both ids here were found; the header's inner views are resolved by
      // HeaderCellLayoutBinding.bind, not in this method.
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      return new AttachmentCellLayoutBinding((LinearLayout) rootView, attachmentRecyclerView,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
