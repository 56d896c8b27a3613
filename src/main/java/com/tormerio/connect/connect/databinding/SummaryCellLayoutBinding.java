/*
 * Binds the summary_cell_layout: a LinearLayout holding an included header and a summary text.
 * bind finds the header first and wraps it in a HeaderCellLayoutBinding, then finds the summary
 * text. It returns a holder whose header field gives nested access to the header's views. A
 * missing child stops bind with an exception naming its id.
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

public final class SummaryCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderCellLayoutBinding header;

  @NonNull
  public final TextView summaryText;

  private SummaryCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderCellLayoutBinding header, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.header = header;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.summary_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCellLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before summaryText is checked. If the summary text is absent,
      // this binding is dropped when the exception is thrown.
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root is cast to LinearLayout to match
      // getRoot.
      return new SummaryCellLayoutBinding((LinearLayout) rootView, binding_header, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
