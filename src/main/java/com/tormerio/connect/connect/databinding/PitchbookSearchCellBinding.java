/*
 * Binds the pitchbook_search_cell layout, a RelativeLayout root with an arrow ImageView, path and
 * title TextViews and an inner RelativeLayout for text. bind checks cell_arrow, path,
 * text_container and title in that order. Each view it finds goes straight into the constructor,
 * and a missing one ends the block early, so the value left in id names it in the exception.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchbookSearchCellBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView cellArrow;

  public final TextView path;

  /**
   * The generic lookup for text_container casts to this type, so a view of another class under
   * that id raises a ClassCastException rather than the missing-view exception.
   */
  public final RelativeLayout textContainer;

  public final TextView title;

  private PitchbookSearchCellBinding(RelativeLayout rootView, ImageView cellArrow, TextView path,
      RelativeLayout textContainer, TextView title) {
    this.rootView = rootView;
    this.cellArrow = cellArrow;
    this.path = path;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PitchbookSearchCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchbookSearchCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchbook_search_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchbookSearchCellBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.cell_arrow;
      ImageView cellArrow = ViewBindings.findChildViewById(rootView, id);
      if (cellArrow == null) {
        break missingId;
      }
      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }
      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PitchbookSearchCellBinding((RelativeLayout) rootView, cellArrow, path,
          textContainer, title);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
