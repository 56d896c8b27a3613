/*
 * Binds the pitchcard_target_row layout, a RelativeLayout root with the text views
 * target_description and target_use_cases. The inflate overloads pass the new tree to bind, which
 * finds both children in order and throws if either is absent.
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

public final class PitchcardTargetRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView targetDescription;

  @NonNull
  public final TextView targetUseCases;

  private PitchcardTargetRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView targetDescription, @NonNull TextView targetUseCases) {
    this.rootView = rootView;
    this.targetDescription = targetDescription;
    this.targetUseCases = targetUseCases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardTargetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardTargetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard_target_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardTargetRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.target_description;
      // The lookup searches the root's children. A view of another class under this id throws
      // ClassCastException at this assignment.
      TextView targetDescription = ViewBindings.findChildViewById(rootView, id);
      if (targetDescription == null) {
        break missingId;
      }

      id = R.id.target_use_cases;
      TextView targetUseCases = ViewBindings.findChildViewById(rootView, id);
      if (targetUseCases == null) {
        break missingId;
      }

      return new PitchcardTargetRowBinding((RelativeLayout) rootView, targetDescription,
          targetUseCases);
    }
    // Example: a tree that lacks target_use_cases reaches this point with id
    // R.id.target_use_cases, after target_description was found and discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
