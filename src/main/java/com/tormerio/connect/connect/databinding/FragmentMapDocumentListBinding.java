/*
 * Holds typed references to the views of the map document list layout, so callers do not repeat id
 * lookups. inflate builds the views from R.layout.fragment_map_document_list and passes the root
 * to bind. bind resolves the three required children by id and only then calls the private
 * constructor. getRoot returns the RelativeLayout that bind received. If any of the three ids is
 * absent, bind throws instead of returning a partial binding.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentMapDocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout documentListFrame;

  @NonNull
  public final FrameLayout filtersViewLayout;

  @NonNull
  public final RecyclerView recyclerDocumentList;

  private FragmentMapDocumentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout documentListFrame, @NonNull FrameLayout filtersViewLayout,
      @NonNull RecyclerView recyclerDocumentList) {
    this.rootView = rootView;
    this.documentListFrame = documentListFrame;
    this.filtersViewLayout = filtersViewLayout;
    this.recyclerDocumentList = recyclerDocumentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // attaching is left to the explicit addView below; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_map_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDocumentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id naming the first
    // view not found, and no later lookup runs.
    missingId: {
      id = R.id.document_list_frame;
      LinearLayout documentListFrame = ViewBindings.findChildViewById(rootView, id);
      if (documentListFrame == null) {
        break missingId;
      }

      id = R.id.filters_view_layout;
      FrameLayout filtersViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewLayout == null) {
        break missingId;
      }

      id = R.id.recycler_document_list;
      RecyclerView recyclerDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocumentList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMapDocumentListBinding((RelativeLayout) rootView, documentListFrame,
          filtersViewLayout, recyclerDocumentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
