package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * The type Article link cell binding.
 */
public final class ArticleLinkCellBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Link layout.
   */
  @NonNull
  public final LinearLayoutCompat linkLayout;

  /**
   * The Link main linear layout.
   */
  @NonNull
  public final LinearLayoutCompat linkMainLinearLayout;

  /**
   * The Link shadow.
   */
  @NonNull
  public final View linkShadow;

  /**
   * The Link title.
   */
  @NonNull
  public final TextView linkTitle;

  /**
   * Called only from bind, after every view has been null-checked. linkLayout and
   * linkMainLinearLayout share a type, so swapping them would compile and silently bind the wrong
   * view.
   */
  private ArticleLinkCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linkLayout,
      @NonNull LinearLayoutCompat linkMainLinearLayout, @NonNull View linkShadow,
      @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.linkMainLinearLayout = linkMainLinearLayout;
    this.linkShadow = linkShadow;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate article link cell binding.
   *
   * @param inflater the inflater
   * @return the article link cell binding
   */
  @NonNull
  public static ArticleLinkCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate article link cell binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the article link cell binding
   */
  @NonNull
  public static ArticleLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.article_link_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Bind article link cell binding.
   *
   * @param rootView the root view
   * @return the article link cell binding
   */
  @NonNull
  public static ArticleLinkCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported when several views are missing.
    missingId: {
      id = R.id.link_layout;
      LinearLayoutCompat linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_main_linear_layout;
      LinearLayoutCompat linkMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.link_shadow;
      // Typed as plain View, so any element with this id is accepted. Only its absence can fail
      // this step.
      View linkShadow = ViewBindings.findChildViewById(rootView, id);
      if (linkShadow == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The rootView cast runs last.
      return new ArticleLinkCellBinding((ConstraintLayout) rootView, linkLayout,
          linkMainLinearLayout, linkShadow, linkTitle);
    }
    // Reached only through a break. The resource name has the form "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
