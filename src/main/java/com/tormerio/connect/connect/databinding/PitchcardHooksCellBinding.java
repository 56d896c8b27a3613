/*
 * Binds the pitchcard_hooks_cell layout, a RelativeLayout root with two text views and one plain
 * View, to typed final fields. Both inflate overloads end in bind, which looks up the three
 * children in order and fails on the first one that is absent.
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

public final class PitchcardHooksCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hooksText;

  @NonNull
  public final TextView hooksTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View line;

  private PitchcardHooksCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView hooksText,
      @NonNull TextView hooksTitle, @NonNull View line) {
    this.rootView = rootView;
    this.hooksText = hooksText;
    this.hooksTitle = hooksTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardHooksCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardHooksCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. Attaching happens afterwards, so the
    // value passed to bind is the new root, not the parent.
    View root = inflater.inflate(R.layout.pitchcard_hooks_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardHooksCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hooks_text;
      TextView hooksText = ViewBindings.findChildViewById(rootView, id);
      if (hooksText == null) {
        break missingId;
      }

      id = R.id.hooks_title;
      TextView hooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (hooksTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new PitchcardHooksCellBinding((RelativeLayout) rootView, hooksText, hooksTitle, line);
    }
    // Example: if hooks_title is missing, hooksText is found and discarded, id stays
    // R.id.hooks_title, and that resource name goes into the message. line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
