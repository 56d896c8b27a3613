/*
 * Binds the pitchbook_about_us_list_item layout, a LinearLayout root holding one TextView with id
 * textview. Both inflate overloads end in bind, which looks that child up and throws if it is
 * absent, so a returned binding always carries a non-null textview.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchbookAboutUsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textview;

  private PitchbookAboutUsListItemBinding(LinearLayout rootView, TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PitchbookAboutUsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchbookAboutUsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is then done by addView, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pitchbook_about_us_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchbookAboutUsListItemBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new PitchbookAboutUsListItemBinding((LinearLayout) rootView, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
