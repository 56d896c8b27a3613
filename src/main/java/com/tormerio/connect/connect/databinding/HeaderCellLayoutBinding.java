/*
 * Binds the header cell layout, a RelativeLayout root holding four TextViews: documentTitle,
 * domain, publishDate and readingTime. It can be inflated on its own, and it is also bound from
 * inside ImageCellLayoutBinding. That class finds the included header view and passes it to bind
 * here, so a failure in this bind surfaces while an image cell is being bound.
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

public final class HeaderCellLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView domain;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView readingTime;

  private HeaderCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView documentTitle, @NonNull TextView domain, @NonNull TextView publishDate,
      @NonNull TextView readingTime) {
    this.rootView = rootView;
    this.documentTitle = documentTitle;
    this.domain = domain;
    this.publishDate = publishDate;
    this.readingTime = readingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root is attached only through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCellLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in field order: document_title, domain, publish_date, then readingTime. The
    // first one not found ends the block.
    missingId: {
      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // This ID resource is named readingTime, unlike the snake-case IDs above, so on failure the
      // reported resource name ends in id/readingTime.
      id = R.id.readingTime;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      // The view given to bind, including the header view passed in from ImageCellLayoutBinding,
      // must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new HeaderCellLayoutBinding((RelativeLayout) rootView, documentTitle, domain,
          publishDate, readingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
