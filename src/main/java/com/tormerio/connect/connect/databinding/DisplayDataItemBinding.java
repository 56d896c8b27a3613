/*
 * Wraps the display_data_item layout, a LinearLayout holding a label and a value text view, and
 * exposes both through typed fields. inflate creates the row and passes it to bind. bind looks up
 * the label first and then the value, constructing the binding only if both exist. A missing one
 * is reported by resource name in a NullPointerException.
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

public final class DisplayDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayDataLabel;

  @NonNull
  public final TextView displayDataValue;

  /**
   * Reachable only from bind, after both text views were found.
   */
  private DisplayDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayDataLabel, @NonNull TextView displayDataValue) {
    this.rootView = rootView;
    this.displayDataLabel = displayDataLabel;
    this.displayDataValue = displayDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent layout params are applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.display_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDataItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The label is checked before the value, so when both are missing the error names
    // display_data_label.
    missingId: {
      id = R.id.display_data_label;
      TextView displayDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayDataLabel == null) {
        break missingId;
      }

      id = R.id.display_data_value;
      TextView displayDataValue = ViewBindings.findChildViewById(rootView, id);
      if (displayDataValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new DisplayDataItemBinding((LinearLayout) rootView, displayDataLabel, displayDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
