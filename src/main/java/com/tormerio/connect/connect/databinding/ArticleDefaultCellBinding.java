/*
 * Wraps an article default cell and binds no child views, only its ConstraintLayout root. inflate
 * creates the layout, and bind checks and casts the given root.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormerio.connect.connect.R;

public final class ArticleDefaultCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ArticleDefaultCellBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDefaultCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDefaultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_default_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDefaultCellBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass through the cast and produce a binding with a null
    // root; this check throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
    return new ArticleDefaultCellBinding((ConstraintLayout) rootView);
  }
}
