/*
 * Binds the search_suggestions_view layout: a ConstraintLayout holding a RecyclerView of
 * suggestions and a background image. bind requires both children by id. It fills suggestionsRoot
 * from the root view itself rather than from a lookup, so that field and getRoot() refer to the
 * same object. inflate only creates the tree and then defers to bind.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class SearchSuggestionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchSuggestionsRecycler;

  @NonNull
  public final ImageView suggestionsBackground;

  /**
   * The same object as rootView, filled in bind, and public so callers can reach the root through
   * a named field.
   */
  @NonNull
  public final ConstraintLayout suggestionsRoot;

  private SearchSuggestionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchSuggestionsRecycler, @NonNull ImageView suggestionsBackground,
      @NonNull ConstraintLayout suggestionsRoot) {
    this.rootView = rootView;
    this.searchSuggestionsRecycler = searchSuggestionsRecycler;
    this.suggestionsBackground = suggestionsBackground;
    this.suggestionsRoot = suggestionsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does so only when attachToParent is true, which
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The recycler is checked before the background image, so if both are missing the recycler
      // id is reported.
      id = R.id.search_suggestions_recycler;
      RecyclerView searchSuggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.suggestions_background;
      ImageView suggestionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBackground == null) {
        break missingId;
      }

      // Not searched for by id. The root view itself is cast and reused, so suggestionsRoot cannot
      // be missing.
      ConstraintLayout suggestionsRoot = (ConstraintLayout) rootView;

      return new SearchSuggestionsViewBinding((ConstraintLayout) rootView,
          searchSuggestionsRecycler, suggestionsBackground, suggestionsRoot);
    }
    // Only the two looked-up children can bring control here, and id names whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
