/*
 * Binds the pitchbook_list_item layout: a LinearLayout root with a separator view, a logo
 * ImageView and a name TextView. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an existing view. On both paths bind resolves the three children in a fixed
 * order and then either returns a binding with all of them non-null or throws, naming the first
 * missing id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchbookListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  public final View listSeparator;

  public final ImageView pitchcardLogo;

  public final TextView pitchcardName;

  private PitchbookListItemBinding(LinearLayout rootView, View listSeparator,
      ImageView pitchcardLogo, TextView pitchcardName) {
    this.rootView = rootView;
    this.listSeparator = listSeparator;
    this.pitchcardLogo = pitchcardLogo;
    this.pitchcardName = pitchcardName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PitchbookListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchbookListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchbook_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchbookListItemBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.list_separator;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root carrying the list_separator id would not count as a match.
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }
      id = R.id.pitchcard_logo;
      ImageView pitchcardLogo = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardLogo == null) {
        break missingId;
      }
      id = R.id.pitchcard_name;
      TextView pitchcardName = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardName == null) {
        break missingId;
      }

      return new PitchbookListItemBinding((LinearLayout) rootView, listSeparator, pitchcardLogo,
          pitchcardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
