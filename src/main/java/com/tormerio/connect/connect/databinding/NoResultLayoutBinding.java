/*
 * Wraps the no_result_layout view, whose root is itself a TextView, so the binding holds only that
 * one view. inflate builds it from the layout resource and hands it to bind, which checks for null
 * and casts.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tormerio.connect.connect.R;

public final class NoResultLayoutBinding implements ViewBinding {
  private final TextView rootView;

  private NoResultLayoutBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static NoResultLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoResultLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    return new NoResultLayoutBinding((TextView) rootView);
  }
}
