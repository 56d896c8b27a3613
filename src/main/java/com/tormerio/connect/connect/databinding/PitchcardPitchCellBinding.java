/*
 * Binds the pitchcard_pitch_cell layout, a RelativeLayout root with one required text view,
 * pitch_text. inflate creates the tree and calls bind. bind returns a binding only if that view is
 * found among the root's children.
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

public final class PitchcardPitchCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pitchText;

  private PitchcardPitchCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView pitchText) {
    this.rootView = rootView;
    this.pitchText = pitchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardPitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardPitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard_pitch_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardPitchCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pitch_text;
      // There is a single lookup, so id is always R.id.pitch_text whenever the error path below is
      // reached.
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      return new PitchcardPitchCellBinding((RelativeLayout) rootView, pitchText);
    }
    // Converts the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
