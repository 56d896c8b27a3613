/*
 * Binds the pitchcard_usp_cell layout, a RelativeLayout with a title, a divider-like uspLine view
 * and a text view, to typed fields. inflate creates the views without attaching, optionally adds
 * the root to a parent, then calls bind. bind resolves the three ids in a fixed order and names
 * the first one it cannot find in the exception.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardUspCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the layout may use any View subclass for this id.
   */
  @NonNull
  public final View uspLine;

  @NonNull
  public final TextView uspText;

  private PitchcardUspCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull View uspLine, @NonNull TextView uspText) {
    this.rootView = rootView;
    this.title = title;
    this.uspLine = uspLine;
    this.uspText = uspText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardUspCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardUspCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that the returned view is this layout's root, not the parent. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.pitchcard_usp_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardUspCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that failed. For example,
    // title and usp_line found but usp_text missing reports usp_text.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usp_line;
      View uspLine = ViewBindings.findChildViewById(rootView, id);
      if (uspLine == null) {
        break missingId;
      }

      id = R.id.usp_text;
      TextView uspText = ViewBindings.findChildViewById(rootView, id);
      if (uspText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new PitchcardUspCellBinding((RelativeLayout) rootView, title, uspLine, uspText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
