/*
 * Binds the search_suggestions_cell layout: a LinearLayout row holding a suggestion image and a
 * suggestion text. inflate creates the row and hands it to bind. bind finds both children by id
 * and returns a holder whose public fields give direct access to them. If a child is absent, bind
 * throws instead of returning a partly filled holder.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class SearchSuggestionsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchSuggestionImage;

  @NonNull
  public final TextView searchSuggestionValue;

  private SearchSuggestionsCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchSuggestionImage, @NonNull TextView searchSuggestionValue) {
    this.rootView = rootView;
    this.searchSuggestionImage = searchSuggestionImage;
    this.searchSuggestionValue = searchSuggestionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.search_suggestions_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up before the value. If both are missing, the exception names the
      // image id, because the block is left at the first failure.
      id = R.id.search_suggestion_image;
      ImageView searchSuggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionImage == null) {
        break missingId;
      }

      id = R.id.search_suggestion_value;
      TextView searchSuggestionValue = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns, so a layout with a different
      // root type fails here.
      return new SearchSuggestionsCellBinding((LinearLayout) rootView, searchSuggestionImage,
          searchSuggestionValue);
    }
    // Reached only through a break, with id set to the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
