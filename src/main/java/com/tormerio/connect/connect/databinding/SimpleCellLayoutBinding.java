/*
 * Binds the simple_cell_layout, a ConstraintLayout whose only bound child is an included header.
 * bind finds the header root by id and wraps it in a HeaderCellLayoutBinding, so callers reach the
 * header's views through the nested header field. If the header is missing, bind throws, naming
 * its id. inflate creates the tree and defers to bind.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class SimpleCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderCellLayoutBinding header;

  private SimpleCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderCellLayoutBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.simple_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCellLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout. Its typed views
      // come from the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SimpleCellLayoutBinding((ConstraintLayout) rootView, binding_header);
    }
    // The header is the only lookup, so reaching this point always means R.id.header was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
