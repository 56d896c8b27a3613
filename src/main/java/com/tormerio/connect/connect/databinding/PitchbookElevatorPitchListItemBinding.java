/*
 * Binds the pitchbook_elevator_pitch_list_item layout, a LinearLayout root with two TextViews,
 * memorable_facts and name. inflate builds the view tree and passes its root to bind, which
 * resolves the children in that order and throws on the first one missing.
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

public final class PitchbookElevatorPitchListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView memorableFacts;

  public final TextView name;

  private PitchbookElevatorPitchListItemBinding(LinearLayout rootView, TextView memorableFacts,
      TextView name) {
    this.rootView = rootView;
    this.memorableFacts = memorableFacts;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PitchbookElevatorPitchListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchbookElevatorPitchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchbook_elevator_pitch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchbookElevatorPitchListItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed; for
    // example, if memorable_facts is found but name is not, the exception message ends with the
    // resource name of R.id.name.
    missingId:
    {
      id = R.id.memorable_facts;
      TextView memorableFacts = ViewBindings.findChildViewById(rootView, id);
      if (memorableFacts == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException once both children have been found.
      return new PitchbookElevatorPitchListItemBinding((LinearLayout) rootView, memorableFacts,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
