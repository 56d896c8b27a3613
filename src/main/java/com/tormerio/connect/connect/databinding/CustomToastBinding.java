/*
 * Holds typed references to the custom_toast layout's views: inflate builds the view tree and
 * passes its root to bind, which looks up the single required child and returns a binding, or
 * fails with the name of the missing id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Custom view binding class for a layout file R.layout.custom_toast.
 */
public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it by id.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     text
   * </pre>
   */
  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root, since attaching here would make
    // LayoutInflater return the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, customToastContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
