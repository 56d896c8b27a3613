/*
 * Binds the table_of_contents_item layout, a LinearLayout root holding an arrow ImageView and a
 * title TextView, to typed fields. Either inflate overload creates the views and hands the root to
 * bind. bind looks up each child by id, so callers may also use it on a view inflated elsewhere.
 * If a child is missing, binding stops with an exception naming its id.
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

public final class TableOfContentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tableOfContentsArrow;

  @NonNull
  public final TextView tableOfContentsTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every child is
   * non-null.
   */
  private TableOfContentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tableOfContentsArrow, @NonNull TextView tableOfContentsTitle) {
    this.rootView = rootView;
    this.tableOfContentsArrow = tableOfContentsArrow;
    this.tableOfContentsTitle = tableOfContentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableOfContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableOfContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters. Attaching is done below instead,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_of_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableOfContentsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so on any break it names the first child that was not
    // found.
    missingId: {
      id = R.id.table_of_contents_arrow;
      ImageView tableOfContentsArrow = ViewBindings.findChildViewById(rootView, id);
      if (tableOfContentsArrow == null) {
        break missingId;
      }

      id = R.id.table_of_contents_title;
      TextView tableOfContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableOfContentsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new TableOfContentsItemBinding((LinearLayout) rootView, tableOfContentsArrow,
          tableOfContentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
