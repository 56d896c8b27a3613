/*
 * Binds the contact_customer_care_cell layout, whose root is itself a SupportCell, to an icon
 * ImageView, a separator View and a title TextView. inflate builds the tree and calls bind. bind
 * checks the three children by id in order and throws naming the first one that is absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.customer_care.SupportCell;

public final class ContactCustomerCareCellBinding implements ViewBinding {
  @NonNull
  private final SupportCell rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final SupportCell supportCell;

  @NonNull
  public final ImageView supportCellIcon;

  @NonNull
  public final View supportCellSeparator;

  @NonNull
  public final TextView supportCellTitle;

  private ContactCustomerCareCellBinding(@NonNull SupportCell rootView,
      @NonNull SupportCell supportCell, @NonNull ImageView supportCellIcon,
      @NonNull View supportCellSeparator, @NonNull TextView supportCellTitle) {
    this.rootView = rootView;
    this.supportCell = supportCell;
    this.supportCellIcon = supportCellIcon;
    this.supportCellSeparator = supportCellSeparator;
    this.supportCellTitle = supportCellTitle;
  }

  @Override
  @NonNull
  public SupportCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomerCareCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomerCareCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the SupportCell root itself is returned. Attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_customer_care_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerCareCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs first and sets no id, so a root that is not a SupportCell fails with
      // ClassCastException and not with the missing-view error below.
      SupportCell supportCell = (SupportCell) rootView;

      id = R.id.support_cell_icon;
      ImageView supportCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportCellIcon == null) {
        break missingId;
      }

      id = R.id.support_cell_separator;
      View supportCellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (supportCellSeparator == null) {
        break missingId;
      }

      id = R.id.support_cell_title;
      TextView supportCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportCellTitle == null) {
        break missingId;
      }

      // rootView and supportCell receive the same instance here.
      return new ContactCustomerCareCellBinding((SupportCell) rootView, supportCell, supportCellIcon,
          supportCellSeparator, supportCellTitle);
    }
    // id always holds one of the three child ids here, since the root cast never touches it. A
    // missing separator, for example, gives a message ending in id/support_cell_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
