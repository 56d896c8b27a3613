/*
 * Binds the darkmode_switch layout: a close button, a title, a frame container, and a radio group
 * with three radio buttons for off, on and system. inflate creates the tree, and bind resolves all
 * seven children by id in the order the fields are declared. bind returns a binding only when
 * every lookup succeeds; otherwise it throws with the name of the first missing id. The fields are
 * final and set once in the private constructor, so each binding stays tied to the tree it was
 * bound to.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * Custom view binding class for a layout file R.layout.darkmode_switch.
 */
public final class DarkmodeSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     close_button
   * </pre>
   */
  @NonNull
  public final LinearLayout closeButton;

  /**
   * Uses the same customer_care_title_view id as the customer care layout; bind searches only
   * under this root, so the two layouts do not collide.
   */
  @NonNull
  public final TextView customerCareTitleView;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     darkmode_off
   * </pre>
   */
  @NonNull
  public final RadioButton darkmodeOff;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     darkmode_on
   * </pre>
   */
  @NonNull
  public final RadioButton darkmodeOn;

  @NonNull
  public final FrameLayout darkmodeSwitchContainer;

  /**
   * Looked up separately from the buttons, so bind does not check that the buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup darkmodeSwitchRadioGroup;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     darkmode_system
   * </pre>
   */
  @NonNull
  public final RadioButton darkmodeSystem;

  private DarkmodeSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull TextView customerCareTitleView,
      @NonNull RadioButton darkmodeOff, @NonNull RadioButton darkmodeOn,
      @NonNull FrameLayout darkmodeSwitchContainer, @NonNull RadioGroup darkmodeSwitchRadioGroup,
      @NonNull RadioButton darkmodeSystem) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customerCareTitleView = customerCareTitleView;
    this.darkmodeOff = darkmodeOff;
    this.darkmodeOn = darkmodeOn;
    this.darkmodeSwitchContainer = darkmodeSwitchContainer;
    this.darkmodeSwitchRadioGroup = darkmodeSwitchRadioGroup;
    this.darkmodeSystem = darkmodeSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkmodeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkmodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching, so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.darkmode_switch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkmodeSwitchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customer_care_title_view;
      TextView customerCareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (customerCareTitleView == null) {
        break missingId;
      }

      // Three RadioButton lookups follow. Each must exist and be a RadioButton, or binding fails,
      // either with the missing id below or with a ClassCastException at the assignment.
      id = R.id.darkmode_off;
      RadioButton darkmodeOff = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeOff == null) {
        break missingId;
      }

      id = R.id.darkmode_on;
      RadioButton darkmodeOn = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeOn == null) {
        break missingId;
      }

      id = R.id.darkmode_switch_container;
      FrameLayout darkmodeSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeSwitchContainer == null) {
        break missingId;
      }

      id = R.id.darkmode_switch_radio_group;
      RadioGroup darkmodeSwitchRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeSwitchRadioGroup == null) {
        break missingId;
      }

      id = R.id.darkmode_system;
      RadioButton darkmodeSystem = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeSystem == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a root of another type fails here after all
      // seven lookups have passed.
      return new DarkmodeSwitchBinding((LinearLayout) rootView, closeButton, customerCareTitleView,
          darkmodeOff, darkmodeOn, darkmodeSwitchContainer, darkmodeSwitchRadioGroup,
          darkmodeSystem);
    }
    // Reached only through a break, so id still holds the view that was not found, for example
    // R.id.darkmode_on when the on button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
