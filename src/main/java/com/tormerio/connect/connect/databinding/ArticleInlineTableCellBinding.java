package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * The type Article inline table cell binding.
 */
public final class ArticleInlineTableCellBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Inline table text view.
   */
  @NonNull
  public final TextView inlineTableTextView;

  private ArticleInlineTableCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inlineTableTextView) {
    this.rootView = rootView;
    this.inlineTableTextView = inlineTableTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate article inline table cell binding.
   *
   * @param inflater the inflater
   * @return the article inline table cell binding
   */
  @NonNull
  public static ArticleInlineTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate article inline table cell binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the article inline table cell binding
   */
  @NonNull
  public static ArticleInlineTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.article_inline_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Bind article inline table cell binding.
   *
   * @param rootView the root view
   * @return the article inline table cell binding
   */
  @NonNull
  public static ArticleInlineTableCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.inline_table_text_view;
      // A view with this id that is not a TextView throws a ClassCastException, not the
      // missing-view error.
      TextView inlineTableTextView = ViewBindings.findChildViewById(rootView, id);
      if (inlineTableTextView == null) {
        break missingId;
      }

      return new ArticleInlineTableCellBinding((ConstraintLayout) rootView, inlineTableTextView);
    }
    // Reached only through the break. The message names the resource, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
