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
 * The type Article paragraph cell binding.
 */
public final class ArticleParagraphCellBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Html text.
   */
  @NonNull
  public final TextView htmlText;

  private ArticleParagraphCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView htmlText) {
    this.rootView = rootView;
    this.htmlText = htmlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate article paragraph cell binding.
   *
   * @param inflater the inflater
   * @return the article paragraph cell binding
   */
  @NonNull
  public static ArticleParagraphCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate article paragraph cell binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the article paragraph cell binding
   */
  @NonNull
  public static ArticleParagraphCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.article_paragraph_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Bind article paragraph cell binding.
   *
   * @param rootView the root view
   * @return the article paragraph cell binding
   */
  @NonNull
  public static ArticleParagraphCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.html_text;
      // A view with this id that is not a TextView throws a ClassCastException, not the
      // missing-view error.
      TextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      return new ArticleParagraphCellBinding((ConstraintLayout) rootView, htmlText);
    }
    // Reached only through the break. The message names the resource, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
