/*
 * Keeps typed references to the views of the bottom_sheet layout, so callers can reach its toggle
 * buttons, seek bar, texts and groups without looking up ids again. inflate builds the view tree
 * from R.layout.bottom_sheet and hands the root to bind. bind finds each required child by id and
 * stops at the first one that is absent, reporting it by resource name. Otherwise it passes all of
 * them to the private constructor, so every field of an instance is set and none is null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as bottomSheet, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ToggleButton combinedButton;

  @NonNull
  public final ToggleButton intelligenceButton;

  @NonNull
  public final LinearLayout intelligenceHeader;

  @NonNull
  public final TextView intelligenceText;

  @NonNull
  public final LinearLayout layersGroup;

  @NonNull
  public final ImageView layersIconImage;

  @NonNull
  public final ToggleButton noneButton;

  @NonNull
  public final LinearLayout placesLayout;

  @NonNull
  public final TextView selectedLayer;

  @NonNull
  public final ToggleButton terrorismButton;

  @NonNull
  public final ToggleButton terroristButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SeekBar timeSeekBar;

  @NonNull
  public final TextView timeSeekBarText;

  @NonNull
  public final ToggleButton unrestButton;

  @NonNull
  public final ToggleButton warButton;

  /**
   * Private, so bind is the only way to get an instance, and only after it has checked every view
   * for null.
   */
  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ToggleButton combinedButton, @NonNull ToggleButton intelligenceButton,
      @NonNull LinearLayout intelligenceHeader, @NonNull TextView intelligenceText,
      @NonNull LinearLayout layersGroup, @NonNull ImageView layersIconImage,
      @NonNull ToggleButton noneButton, @NonNull LinearLayout placesLayout,
      @NonNull TextView selectedLayer, @NonNull ToggleButton terrorismButton,
      @NonNull ToggleButton terroristButton, @NonNull TextView textView,
      @NonNull SeekBar timeSeekBar, @NonNull TextView timeSeekBarText,
      @NonNull ToggleButton unrestButton, @NonNull ToggleButton warButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.combinedButton = combinedButton;
    this.intelligenceButton = intelligenceButton;
    this.intelligenceHeader = intelligenceHeader;
    this.intelligenceText = intelligenceText;
    this.layersGroup = layersGroup;
    this.layersIconImage = layersIconImage;
    this.noneButton = noneButton;
    this.placesLayout = placesLayout;
    this.selectedLayer = selectedLayer;
    this.terrorismButton = terrorismButton;
    this.terroristButton = terroristButton;
    this.textView = textView;
    this.timeSeekBar = timeSeekBar;
    this.timeSeekBarText = timeSeekBarText;
    this.unrestButton = unrestButton;
    this.warButton = warButton;
  }

  /**
   * Returns the outermost view of the layout; when inflate ran with attachToParent false, the
   * caller has to add this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand below. The inflater still uses
    // parent, when one is given, to build the root's layout parameters, and bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so leaving the labelled block by break
   * leaves id naming the first view that was not found. Views are checked in this fixed order, and
   * none after a miss is looked up. For example, if only war_button is absent, the block is left
   * at the last check and the exception names war_button.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sheet view is the root itself, so it is taken by cast rather than found by id; a root
      // that is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.combined_button;
      // findChildViewById returns null when no view under the root has this id. Its result type is
      // inferred from the variable, so a view with the right id but another class fails with
      // ClassCastException on assignment instead of reaching the null check.
      ToggleButton combinedButton = ViewBindings.findChildViewById(rootView, id);
      if (combinedButton == null) {
        break missingId;
      }

      id = R.id.intelligence_button;
      ToggleButton intelligenceButton = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceButton == null) {
        break missingId;
      }

      id = R.id.intelligence_header;
      LinearLayout intelligenceHeader = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceHeader == null) {
        break missingId;
      }

      id = R.id.intelligence_text;
      TextView intelligenceText = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceText == null) {
        break missingId;
      }

      id = R.id.layers_group;
      LinearLayout layersGroup = ViewBindings.findChildViewById(rootView, id);
      if (layersGroup == null) {
        break missingId;
      }

      id = R.id.layers_icon_image;
      ImageView layersIconImage = ViewBindings.findChildViewById(rootView, id);
      if (layersIconImage == null) {
        break missingId;
      }

      id = R.id.none_button;
      ToggleButton noneButton = ViewBindings.findChildViewById(rootView, id);
      if (noneButton == null) {
        break missingId;
      }

      id = R.id.places_layout;
      LinearLayout placesLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesLayout == null) {
        break missingId;
      }

      id = R.id.selected_layer;
      TextView selectedLayer = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayer == null) {
        break missingId;
      }

      id = R.id.terrorism_button;
      ToggleButton terrorismButton = ViewBindings.findChildViewById(rootView, id);
      if (terrorismButton == null) {
        break missingId;
      }

      id = R.id.terrorist_button;
      ToggleButton terroristButton = ViewBindings.findChildViewById(rootView, id);
      if (terroristButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_seek_bar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.time_seek_bar_text;
      TextView timeSeekBarText = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBarText == null) {
        break missingId;
      }

      id = R.id.unrest_button;
      ToggleButton unrestButton = ViewBindings.findChildViewById(rootView, id);
      if (unrestButton == null) {
        break missingId;
      }

      id = R.id.war_button;
      ToggleButton warButton = ViewBindings.findChildViewById(rootView, id);
      if (warButton == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; this cannot fail here, because the
      // same cast already succeeded at the start of the block.
      return new BottomSheetBinding((LinearLayout) rootView, bottomSheet, combinedButton,
          intelligenceButton, intelligenceHeader, intelligenceText, layersGroup, layersIconImage,
          noneButton, placesLayout, selectedLayer, terrorismButton, terroristButton, textView,
          timeSeekBar, timeSeekBarText, unrestButton, warButton);
    }
    // getResourceName gives the full name, for example "com.tormerio.connect.connect:id/war_button". It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a binding returned, so a layout that lacks any required
    // view fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
