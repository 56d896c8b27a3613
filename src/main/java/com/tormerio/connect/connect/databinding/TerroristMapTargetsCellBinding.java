/*
 * Binds the terrorist_map_targets_cell layout, whose LinearLayout root holds description, score
 * and title TextViews, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind resolves the three text views by id in a fixed order and throws, naming the first one that
 * is absent. The terroristTargetsMapCellView field is not looked up: it is the root itself, so it
 * and getRoot() return the same object.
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

public final class TerroristMapTargetsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout terroristTargetsMapCellView;

  @NonNull
  public final TextView title;

  private TerroristMapTargetsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView score,
      @NonNull LinearLayout terroristTargetsMapCellView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.score = score;
    this.terroristTargetsMapCellView = terroristTargetsMapCellView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerroristMapTargetsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerroristMapTargetsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply, while addView below does
    // the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.terrorist_map_targets_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerroristMapTargetsCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // No lookup or null check is needed, because this view is the root that was passed in. The
      // cast fails unless the root is a LinearLayout.
      LinearLayout terroristTargetsMapCellView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TerroristMapTargetsCellBinding((LinearLayout) rootView, description, score,
          terroristTargetsMapCellView, title);
    }
    // Example: if description and score resolve but title does not, id is still R.id.title and the
    // message ends with a resource name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
