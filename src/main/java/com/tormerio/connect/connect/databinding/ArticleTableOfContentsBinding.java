/*
 * Binds the table of contents layout, whose LinearLayout root holds one FrameLayout container.
 * inflate builds the view tree and passes its root to bind. bind finds the container by id and
 * returns a binding that holds both views, or throws a NullPointerException naming the container's
 * id when it is missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code article_table_of_contents} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class ArticleTableOfContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view associated with the {@code table_of_contents_container} identifier.
   * <p>
   */
  @NonNull
  public final FrameLayout tableOfContentsContainer;

  private ArticleTableOfContentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tableOfContentsContainer) {
    this.rootView = rootView;
    this.tableOfContentsContainer = tableOfContentsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view unattached while still taking layout parameters from parent,
    // and the flag below decides attachment; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.article_table_of_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTableOfContentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the missing view.
    missingId: {
      id = R.id.table_of_contents_container;
      FrameLayout tableOfContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableOfContentsContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ArticleTableOfContentsBinding((LinearLayout) rootView, tableOfContentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
