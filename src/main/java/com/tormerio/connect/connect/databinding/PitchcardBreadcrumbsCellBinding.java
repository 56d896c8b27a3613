/*
 * Binds the pitchcard_breadcrumbs_cell layout, a RelativeLayout root around a single breadcrumbs
 * TextView. inflate creates the view, optionally adds it to the parent and calls bind, which
 * returns a binding only when the breadcrumbs child is found below the root.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardBreadcrumbsCellBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView breadcrumbs;

  private PitchcardBreadcrumbsCellBinding(RelativeLayout rootView, TextView breadcrumbs) {
    this.rootView = rootView;
    this.breadcrumbs = breadcrumbs;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PitchcardBreadcrumbsCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchcardBreadcrumbsCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard_breadcrumbs_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchcardBreadcrumbsCellBinding bind(View rootView) {
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces; break leaves the block with
    // id still set to R.id.breadcrumbs.
    missingId:
    {
      id = R.id.breadcrumbs;
      TextView breadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbs == null) {
        break missingId;
      }

      return new PitchcardBreadcrumbsCellBinding((RelativeLayout) rootView, breadcrumbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
