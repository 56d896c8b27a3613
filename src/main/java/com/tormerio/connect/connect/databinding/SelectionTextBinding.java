/*
 * Binds the selection_text layout: a ConstraintLayout holding a dark background view, a ScrollView
 * and an OnCopyActionEditText. bind looks up those three children in order. It takes
 * selectionTextConstraintLayout from the root itself, so that field and getRoot() return the same
 * object. A missing child makes bind throw with its resource name instead of returning a holder.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.activities.OnCopyActionEditText;

public final class SelectionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View darkBackgroundContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OnCopyActionEditText selectableTextTextView;

  /**
   * The same object as rootView. bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout selectionTextConstraintLayout;

  private SelectionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkBackgroundContainer, @NonNull ScrollView scrollView,
      @NonNull OnCopyActionEditText selectableTextTextView,
      @NonNull ConstraintLayout selectionTextConstraintLayout) {
    this.rootView = rootView;
    this.darkBackgroundContainer = darkBackgroundContainer;
    this.scrollView = scrollView;
    this.selectableTextTextView = selectableTextTextView;
    this.selectionTextConstraintLayout = selectionTextConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.selection_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dark_background_container;
      // The search is checked in the order background, scroll view, then text field, and the first
      // missing one decides the reported id.
      View darkBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectable_text_text_view;
      // findChildViewById returns whatever type the variable declares, so a view with this id but
      // another class fails with a ClassCastException rather than a null.
      OnCopyActionEditText selectableTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextTextView == null) {
        break missingId;
      }

      // Needs no lookup, because the root itself fills this field and so can never be the missing
      // view.
      ConstraintLayout selectionTextConstraintLayout = (ConstraintLayout) rootView;

      return new SelectionTextBinding((ConstraintLayout) rootView, darkBackgroundContainer,
          scrollView, selectableTextTextView, selectionTextConstraintLayout);
    }
    // Reached only through a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
