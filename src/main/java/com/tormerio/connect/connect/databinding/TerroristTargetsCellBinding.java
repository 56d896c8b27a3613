/*
 * Binds the terrorist_targets_cell layout to typed fields: a LinearLayout root with description,
 * score and title TextViews, a FrameLayout icon and an ImageView map marker. inflate creates the
 * tree and delegates to bind, which resolves the five children by id in declaration order. The
 * first absent child aborts binding with a NullPointerException naming it, so a returned binding
 * always has every field set.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class TerroristTargetsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView score;

  @NonNull
  public final FrameLayout terroristTargetIcon;

  @NonNull
  public final ImageView terroristTargetMapMarker;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after all five lookups have succeeded.
   */
  private TerroristTargetsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView score,
      @NonNull FrameLayout terroristTargetIcon, @NonNull ImageView terroristTargetMapMarker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.score = score;
    this.terroristTargetIcon = terroristTargetIcon;
    this.terroristTargetMapMarker = terroristTargetMapMarker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerroristTargetsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerroristTargetsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still supplies layout params. When attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.terrorist_targets_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerroristTargetsCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before checking the result, so a break leaves id pointing at the
    // child that failed.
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

      // The lookup is generic, so the declared type decides the cast. A view with this id that is
      // not a FrameLayout fails with a ClassCastException rather than the missing-id message.
      id = R.id.terrorist_target_icon;
      FrameLayout terroristTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (terroristTargetIcon == null) {
        break missingId;
      }

      id = R.id.terrorist_target_map_marker;
      ImageView terroristTargetMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (terroristTargetMapMarker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TerroristTargetsCellBinding((LinearLayout) rootView, description, score,
          terroristTargetIcon, terroristTargetMapMarker, title);
    }
    // Example: with description, score and icon found but the map marker absent, id is
    // R.id.terrorist_target_map_marker and the message ends with
    // package:id/terrorist_target_map_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
