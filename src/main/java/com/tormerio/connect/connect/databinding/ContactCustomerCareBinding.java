/*
 * Binds the contact_customer_care layout, a LinearLayout root holding one RecyclerView,
 * contact_customer_care_list, to typed fields. inflate builds the view tree and calls bind. bind
 * searches the root's descendants for the list and returns a binding only when it is found;
 * otherwise it throws with the id name.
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

public final class ContactCustomerCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactCustomerCareList;

  private ContactCustomerCareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactCustomerCareList) {
    this.rootView = rootView;
    this.contactCustomerCareList = contactCustomerCareList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root is returned, not the parent. Attaching
    // afterwards through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerCareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contact_customer_care_list;
      RecyclerView contactCustomerCareList = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerCareList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException, not the missing-view error.
      return new ContactCustomerCareBinding((LinearLayout) rootView, contactCustomerCareList);
    }
    // Only reached when contact_customer_care_list is absent, so the message ends in
    // id/contact_customer_care_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
