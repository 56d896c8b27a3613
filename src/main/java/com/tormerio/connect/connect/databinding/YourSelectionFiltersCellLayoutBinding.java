/*
 * Binds the your_selection_filters_cell_layout layout, a LinearLayout root with a divider View and
 * a display TextView, to typed fields. inflate builds the tree and calls bind, which finds both
 * children by id and throws, naming the first one missing.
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

public final class YourSelectionFiltersCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View cellDivider;

  @NonNull
  public final TextView yourSelectionFilterDisplayText;

  private YourSelectionFiltersCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View cellDivider, @NonNull TextView yourSelectionFilterDisplayText) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.yourSelectionFilterDisplayText = yourSelectionFilterDisplayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourSelectionFiltersCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourSelectionFiltersCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.your_selection_filters_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourSelectionFiltersCellLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The divider is checked first, so when both children are missing the message names
    // cell_divider.
    missingId: {
      id = R.id.cell_divider;
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.your_selection_filter_display_text;
      TextView yourSelectionFilterDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (yourSelectionFilterDisplayText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new YourSelectionFiltersCellLayoutBinding((LinearLayout) rootView, cellDivider,
          yourSelectionFilterDisplayText);
    }
    // Example: if the divider is found and the display text is not, id is
    // R.id.your_selection_filter_display_text and the message ends with
    // package:id/your_selection_filter_display_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
