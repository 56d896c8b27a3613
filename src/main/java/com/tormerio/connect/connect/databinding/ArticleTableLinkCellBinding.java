/*
 * Binds the article table link cell layout. The inflate methods build the view tree from the
 * layout resource and pass its root to bind, which looks up five child views by id and stores them
 * in final fields along with the ConstraintLayout root. Callers reach the child views through the
 * public fields and the root through getRoot. If any expected child is absent, bind stops at the
 * first missing one and throws a NullPointerException naming that id, so it never returns a
 * half-filled binding.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code article_table_link_cell} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class ArticleTableLinkCellBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final LinearLayoutCompat tableLinkLayout;

  @NonNull
  public final LinearLayoutCompat tableLinkMainLinearLayout;

  @NonNull
  public final View tableLinkShadow;

  /**
   * The view associated with the {@code table_link_title} identifier.
   * <p>
   */
  @NonNull
  public final TextView tableLinkTitle;

  private ArticleTableLinkCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemImage, @NonNull LinearLayoutCompat tableLinkLayout,
      @NonNull LinearLayoutCompat tableLinkMainLinearLayout, @NonNull View tableLinkShadow,
      @NonNull TextView tableLinkTitle) {
    this.rootView = rootView;
    this.menuItemImage = menuItemImage;
    this.tableLinkLayout = tableLinkLayout;
    this.tableLinkMainLinearLayout = tableLinkMainLinearLayout;
    this.tableLinkShadow = tableLinkShadow;
    this.tableLinkTitle = tableLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTableLinkCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTableLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view, so bind
    // always receives the inflated layout root itself.
    View root = inflater.inflate(R.layout.article_table_link_cell, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTableLinkCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view;
    // if table_link_layout is absent, the message names table_link_layout even though
    // menuItemImage was found.
    missingId: {
      id = R.id.menuItemImage;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.table_link_layout;
      LinearLayoutCompat tableLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLinkLayout == null) {
        break missingId;
      }

      id = R.id.table_link_main_linear_layout;
      LinearLayoutCompat tableLinkMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLinkMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.table_link_shadow;
      View tableLinkShadow = ViewBindings.findChildViewById(rootView, id);
      if (tableLinkShadow == null) {
        break missingId;
      }

      id = R.id.table_link_title;
      TextView tableLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableLinkTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new ArticleTableLinkCellBinding((ConstraintLayout) rootView, menuItemImage,
          tableLinkLayout, tableLinkMainLinearLayout, tableLinkShadow, tableLinkTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
