/*
 * Binds the databrowser_filter_item layout, a LinearLayout row with a title text and an
 * android.widget.Switch toggle. inflate creates the row, and bind requires both children, failing
 * with the name of the first one absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Custom view binding class for a layout file R.layout.databrowser_filter_item.
 */
public final class DatabrowserFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The framework Switch class, so a layout that puts another switch class, such as a compat
   * switch, under this id fails the cast in bind.
   */
  @NonNull
  public final Switch toggle;

  private DatabrowserFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Switch toggle) {
    this.rootView = rootView;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabrowserFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so this overload suits
    // rows that the caller sizes or attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabrowserFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.databrowser_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabrowserFilterItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Both ids were found, so the only step left that can fail is the LinearLayout cast of the
      // root.
      return new DatabrowserFilterItemBinding((LinearLayout) rootView, title, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
