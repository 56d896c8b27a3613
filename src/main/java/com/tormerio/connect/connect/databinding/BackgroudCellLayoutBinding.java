/*
 * Binds the backgroud cell layout, whose ContentFrameLayout root holds a LinearLayout container
 * and a divider view. inflate builds the tree and passes the root to bind. bind looks up the
 * container and then the divider, and returns a binding with both or throws a NullPointerException
 * named after the first one missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code backgroud_cell_layout} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class BackgroudCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  /**
   * The view associated with the {@code cell_fragment_container} identifier.
   * <p>
   */
  @NonNull
  public final LinearLayout cellFragmentContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View cellFragmentDivider;

  private BackgroudCellLayoutBinding(@NonNull ContentFrameLayout rootView,
      @NonNull LinearLayout cellFragmentContainer, @NonNull View cellFragmentDivider) {
    this.rootView = rootView;
    this.cellFragmentContainer = cellFragmentContainer;
    this.cellFragmentDivider = cellFragmentDivider;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroudCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroudCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents attachment during inflation while the parent, if given, still
    // supplies layout parameters; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.backgroud_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroudCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the container is missing, the divider is never searched and the error names
    // cell_fragment_container.
    missingId: {
      id = R.id.cell_fragment_container;
      LinearLayout cellFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cell_fragment_divider;
      View cellFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellFragmentDivider == null) {
        break missingId;
      }

      // The root must be a ContentFrameLayout or this cast throws ClassCastException.
      return new BackgroudCellLayoutBinding((ContentFrameLayout) rootView, cellFragmentContainer,
          cellFragmentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
