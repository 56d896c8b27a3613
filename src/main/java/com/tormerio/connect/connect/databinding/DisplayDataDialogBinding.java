/*
 * Wraps the display_data_dialog layout, a ConstraintLayout holding one RecyclerView, and gives
 * typed access to that list. inflate builds the view and passes it to bind. bind confirms that the
 * RecyclerView exists before constructing; otherwise it throws with the view's resource name.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class DisplayDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView displayDataRecyclerView;

  /**
   * Private; bind calls it only after the RecyclerView lookup succeeded.
   */
  private DisplayDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView displayDataRecyclerView) {
    this.rootView = rootView;
    this.displayDataRecyclerView = displayDataRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below attaches only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.display_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDataDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, the only id this block can break out with is
    // display_data_recycler_view.
    missingId: {
      id = R.id.display_data_recycler_view;
      RecyclerView displayDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (displayDataRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DisplayDataDialogBinding((ConstraintLayout) rootView, displayDataRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
