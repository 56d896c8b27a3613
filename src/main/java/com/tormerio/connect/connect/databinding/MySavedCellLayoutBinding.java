/*
 * Wraps the my_saved_cell_layout layout, a LinearLayout holding an item type ImageView and an
 * included header layout. bind finds the include by the header id and hands it to
 * HeaderCellLayoutBinding.bind, so the header's own views are reached through a nested binding
 * rather than fields here. It then looks up the icon and throws an exception naming the first
 * absent id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding class for the layout: <br>
 * res/layout/my_saved_cell_layout.xml
 */
public final class MySavedCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binding for the "header" include in layout:
   * {@link com.tormerio.connect.connect.R.layout#my_saved_cell_layout}.
   */
  @NonNull
  public final HeaderCellLayoutBinding header;

  /**
   * Found directly under the root; unlike header it has no nested binding.
   */
  @NonNull
  public final ImageView itemTypeIcon;

  /**
   * Takes the nested header binding, not the raw include view, so callers reach the header's
   * children through header.
   */
  private MySavedCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderCellLayoutBinding header, @NonNull ImageView itemTypeIcon) {
    this.rootView = rootView;
    this.header = header;
    this.itemTypeIcon = itemTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySavedCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySavedCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives this layout's root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_saved_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySavedCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The include is located as a plain View by its id; its type is left for the nested binding
      // to check.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before item_type_icon is looked up, so anything it raises comes
      // before the icon check here.
      HeaderCellLayoutBinding binding_header = HeaderCellLayoutBinding.bind(header);

      id = R.id.item_type_icon;
      ImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      // Both parts are present; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new MySavedCellLayoutBinding((LinearLayout) rootView, binding_header, itemTypeIcon);
    }
    // Reached when the header include or the icon is absent, and names whichever id was stored
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
