/*
 * Wraps the intelligence_event_cell layout so callers reach its seven child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves each required id in turn and creates the instance through the private
 * constructor. bind can also be called on a tree inflated elsewhere. A missing child stops the
 * lookups at that id and raises an exception naming it, so an instance exists only when every
 * field has been found.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class IntelligenceEventCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ContentFrameLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final LinearLayout intelligenceEventCellContainer;

  @NonNull
  public final View intelligenceEventCircle;

  @NonNull
  public final TextView intelligenceEventCountryTextView;

  @NonNull
  public final FrameLayout intelligenceEventIcon;

  @NonNull
  public final ImageView intelligenceEventMapMarker;

  @NonNull
  public final TextView intelligenceEventTitleTextView;

  @NonNull
  public final View intelligenceEventVerticalLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private IntelligenceEventCellBinding(@NonNull ContentFrameLayout rootView,
      @NonNull LinearLayout intelligenceEventCellContainer, @NonNull View intelligenceEventCircle,
      @NonNull TextView intelligenceEventCountryTextView,
      @NonNull FrameLayout intelligenceEventIcon, @NonNull ImageView intelligenceEventMapMarker,
      @NonNull TextView intelligenceEventTitleTextView, @NonNull View intelligenceEventVerticalLine) {
    this.rootView = rootView;
    this.intelligenceEventCellContainer = intelligenceEventCellContainer;
    this.intelligenceEventCircle = intelligenceEventCircle;
    this.intelligenceEventCountryTextView = intelligenceEventCountryTextView;
    this.intelligenceEventIcon = intelligenceEventIcon;
    this.intelligenceEventMapMarker = intelligenceEventMapMarker;
    this.intelligenceEventTitleTextView = intelligenceEventTitleTextView;
    this.intelligenceEventVerticalLine = intelligenceEventVerticalLine;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligenceEventCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the
    // returned root gets no layout params from the XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligenceEventCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root, which
    // bind needs; if it were true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.intelligence_event_cell, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligenceEventCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labelled block, id still names the absent view. Only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.intelligence_event_cell_container;
      LinearLayout intelligenceEventCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventCellContainer == null) {
        break missingId;
      }

      id = R.id.intelligence_event_circle_;
      View intelligenceEventCircle = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventCircle == null) {
        break missingId;
      }

      id = R.id.intelligence_event_country_text_view;
      TextView intelligenceEventCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventCountryTextView == null) {
        break missingId;
      }

      id = R.id.intelligence_event_icon;
      FrameLayout intelligenceEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventIcon == null) {
        break missingId;
      }

      id = R.id.intelligence_event_map_marker;
      ImageView intelligenceEventMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventMapMarker == null) {
        break missingId;
      }

      id = R.id.intelligence_event_title_text_view;
      TextView intelligenceEventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventTitleTextView == null) {
        break missingId;
      }

      id = R.id.intelligence_event_vertical_line;
      View intelligenceEventVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventVerticalLine == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ContentFrameLayout fails with ClassCastException rather than the missing-view error.
      return new IntelligenceEventCellBinding((ContentFrameLayout) rootView,
          intelligenceEventCellContainer, intelligenceEventCircle, intelligenceEventCountryTextView,
          intelligenceEventIcon, intelligenceEventMapMarker, intelligenceEventTitleTextView,
          intelligenceEventVerticalLine);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
