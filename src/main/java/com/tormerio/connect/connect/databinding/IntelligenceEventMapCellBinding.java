/*
 * Wraps the intelligence_event_map_cell layout, binding an inner container, two text views and the
 * root LinearLayout itself. inflate builds the tree and passes it to bind, which resolves the
 * child ids in order and stops at the first absent one with an exception naming it.
 * intelligenceEventMapCellView needs no search, because it is the same object as the root, so
 * getRoot and that field return one view.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class IntelligenceEventMapCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout intelligenceEventCellContainer;

  @NonNull
  public final TextView intelligenceEventCountryTextView;

  /**
   * Always the same instance as rootView, since bind fills both from the one root argument.
   */
  @NonNull
  public final LinearLayout intelligenceEventMapCellView;

  @NonNull
  public final TextView intelligenceEventTitleTextView;

  private IntelligenceEventMapCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout intelligenceEventCellContainer,
      @NonNull TextView intelligenceEventCountryTextView,
      @NonNull LinearLayout intelligenceEventMapCellView,
      @NonNull TextView intelligenceEventTitleTextView) {
    this.rootView = rootView;
    this.intelligenceEventCellContainer = intelligenceEventCellContainer;
    this.intelligenceEventCountryTextView = intelligenceEventCountryTextView;
    this.intelligenceEventMapCellView = intelligenceEventMapCellView;
    this.intelligenceEventTitleTextView = intelligenceEventTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligenceEventMapCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligenceEventMapCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the cell's own root; with true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.intelligence_event_map_cell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligenceEventMapCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container and country text view are looked up first, each after storing its id so a
      // failure reports the right name.
      id = R.id.intelligence_event_cell_container;
      LinearLayout intelligenceEventCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventCellContainer == null) {
        break missingId;
      }

      id = R.id.intelligence_event_country_text_view;
      TextView intelligenceEventCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventCountryTextView == null) {
        break missingId;
      }

      // The map cell view is the root layout itself.
      LinearLayout intelligenceEventMapCellView = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the title view is also missing.
      id = R.id.intelligence_event_title_text_view;
      TextView intelligenceEventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventTitleTextView == null) {
        break missingId;
      }

      return new IntelligenceEventMapCellBinding((LinearLayout) rootView,
          intelligenceEventCellContainer, intelligenceEventCountryTextView,
          intelligenceEventMapCellView, intelligenceEventTitleTextView);
    }
    // Only a break reaches this point, and id then holds the container, country or title id,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
