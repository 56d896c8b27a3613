/*
 * Wraps the filter_button layout, a RelativeLayout root holding one TextView badge, so callers
 * reach the badge through a typed field. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves the badge, or throws a NullPointerException naming its id when it is
 * absent.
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

public final class FilterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterBadge;

  private FilterButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView filterBadge) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching happens in the
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterButtonBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filterBadge;
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other view type raises
      // ClassCastException here.
      return new FilterButtonBinding((RelativeLayout) rootView, filterBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
