/*
 * Wraps the loading_cell layout, a RelativeLayout holding one required ProgressBar. inflate
 * creates the tree and passes it to bind, which finds the progress bar or throws an exception
 * naming its id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class LoadingCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only required child; its name is taken as it stands from the layout's id.
   */
  @NonNull
  public final ProgressBar pitchbookSearchLoadmoreIndicator;

  private LoadingCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pitchbookSearchLoadmoreIndicator) {
    this.rootView = rootView;
    this.pitchbookSearchLoadmoreIndicator = pitchbookSearchLoadmoreIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored first so a null lookup can be reported by name below.
      id = R.id.pitchbook_search_loadmore_indicator;
      ProgressBar pitchbookSearchLoadmoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookSearchLoadmoreIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new LoadingCellBinding((RelativeLayout) rootView, pitchbookSearchLoadmoreIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
