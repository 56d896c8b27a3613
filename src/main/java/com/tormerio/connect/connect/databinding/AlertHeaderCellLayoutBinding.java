/*
 * Binds the views of one alert header cell: an icon and four text views for title, domain, publish
 * date and reading time, under a RelativeLayout root. inflate creates the layout from its resource
 * and passes the root to bind, which resolves each child by id below that root. A binding is
 * returned only when all five children are found; otherwise bind throws.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class AlertHeaderCellLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView domain;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView readingTime;

  private AlertHeaderCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView documentTitle, @NonNull TextView domain,
      @NonNull TextView publishDate, @NonNull TextView readingTime) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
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
  public static AlertHeaderCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHeaderCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the cell's own root. When attachToParent is true the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.alert_header_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHeaderCellLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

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

      id = R.id.readingTime;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top view is a RelativeLayout.
      return new AlertHeaderCellLayoutBinding((RelativeLayout) rootView, alertIcon, documentTitle,
          domain, publishDate, readingTime);
    }
    // getResourceName turns the numeric id left over from the failed step into its resource name.
    // For example, it names readingTime when the first four lookups succeed and the last returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
