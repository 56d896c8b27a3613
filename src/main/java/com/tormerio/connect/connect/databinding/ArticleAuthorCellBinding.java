/*
 * Binds an article author cell whose ConstraintLayout root holds an author image inside a CardView
 * and a name text view. inflate creates the cell and passes its root to bind. The root is exposed
 * twice, through getRoot and as the articleAuthorLink field, and both are the same object. Only
 * the three children are looked up, and any missing one makes bind throw instead of returning.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ArticleAuthorCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is always present once the root cast
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout articleAuthorLink;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final CardView authorImageView;

  @NonNull
  public final TextView authorName;

  private ArticleAuthorCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleAuthorLink, @NonNull ImageView authorImage,
      @NonNull CardView authorImageView, @NonNull TextView authorName) {
    this.rootView = rootView;
    this.articleAuthorLink = articleAuthorLink;
    this.authorImage = authorImage;
    this.authorImageView = authorImageView;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleAuthorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleAuthorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the cell root itself; the explicit addView step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_author_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleAuthorCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot reach the missing-view path. The cast
      // runs before any child is checked and throws ClassCastException if the top view is not a
      // ConstraintLayout.
      ConstraintLayout articleAuthorLink = (ConstraintLayout) rootView;

      id = R.id.author_image;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_image_view;
      CardView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      return new ArticleAuthorCellBinding((ConstraintLayout) rootView, articleAuthorLink,
          authorImage, authorImageView, authorName);
    }
    // Names the id from the step that failed, for example author_name when only the name view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
