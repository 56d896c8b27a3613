/*
 * Binds the elevator pitch layout, whose RelativeLayout root holds a loading area, an error
 * FrameLayout and a NestedScrollView content area. The content area contains the title, prefix,
 * sufix and description TextViews and the key_areas RecyclerView. inflate creates the views from
 * R.layout.fragment_pitchbook_elevator_pitch and passes the root to bind. bind checks nine child
 * ids in order. mainView is not looked up but taken from the root itself, so mainView and getRoot
 * return the same RelativeLayout. The first missing id ends the lookups in a NullPointerException
 * that names it.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentPitchbookElevatorPitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final RecyclerView keyAreas;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * A RelativeLayout separate from loadingIndicator, which is found by its own id; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Always the same object as rootView; it gives public field access to the root that getRoot also
   * returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView sufix;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private FragmentPitchbookElevatorPitchBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView contentLayout, @NonNull TextView description,
      @NonNull FrameLayout errorView, @NonNull RecyclerView keyAreas,
      @NonNull ProgressBar loadingIndicator, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout mainView, @NonNull TextView prefix, @NonNull TextView sufix,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.description = description;
    this.errorView = errorView;
    this.keyAreas = keyAreas;
    this.loadingIndicator = loadingIndicator;
    this.loadingLayout = loadingLayout;
    this.mainView = mainView;
    this.prefix = prefix;
    this.sufix = sufix;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitchbookElevatorPitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitchbookElevatorPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does any attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pitchbook_elevator_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPitchbookElevatorPitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order inside this labeled block, and each writes id first, so a break
    // reports the earliest missing child.
    missingId: {
      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_view;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.key_areas;
      RecyclerView keyAreas = ViewBindings.findChildViewById(rootView, id);
      if (keyAreas == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // that way; it is cast directly instead. This step assigns no id, so a break after it still
      // reports a child id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.sufix;
      TextView sufix = ViewBindings.findChildViewById(rootView, id);
      if (sufix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as mainView, so both fields
      // refer to one view.
      return new FragmentPitchbookElevatorPitchBinding((RelativeLayout) rootView, contentLayout,
          description, errorView, keyAreas, loadingIndicator, loadingLayout, mainView, prefix,
          sufix, title);
    }
    // For example, a missing key_areas list yields "Missing required view with ID:
    // com.tormerio.connect.connect:id/key_areas".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
