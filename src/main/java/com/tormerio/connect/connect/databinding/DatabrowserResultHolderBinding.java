/*
 * Binds the databrowser_result_holder layout, a LinearLayout root that holds a RecyclerView, a
 * RelativeLayout section and a title text. bind looks up the three children in that order and
 * returns a binding only when all three resolve. Otherwise it throws a NullPointerException that
 * names the first id not found.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Custom view binding class for a layout file R.layout.databrowser_result_holder.
 */
public final class DatabrowserResultHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes this list; any adapter or layout manager is set by callers.
   */
  @NonNull
  public final RecyclerView databrowserRecyclerView;

  @NonNull
  public final RelativeLayout section;

  /**
   * Shares the title id with the filter item layout; each lookup stays within its own binding's
   * root, so the two do not clash.
   */
  @NonNull
  public final TextView title;

  private DatabrowserResultHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView databrowserRecyclerView, @NonNull RelativeLayout section,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.databrowserRecyclerView = databrowserRecyclerView;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabrowserResultHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabrowserResultHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is the holder's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.databrowser_result_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabrowserResultHolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.databrowser_recycler_view;
      RecyclerView databrowserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (databrowserRecyclerView == null) {
        break missingId;
      }

      id = R.id.section;
      RelativeLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // Looked up last, so when the title is the only absent view, the section and list already
      // found are discarded with the exception.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DatabrowserResultHolderBinding((LinearLayout) rootView, databrowserRecyclerView,
          section, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
