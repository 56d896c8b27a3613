/*
 * Binds the pitchcard layout, whose RelativeLayout root holds an expand/collapse control,
 * scrolling cell lists, an error frame, a progress bar and an ExpandableLayout from the app's
 * pitchbook package. inflate creates the tree and defers to bind, which fetches fourteen child
 * views in a fixed order, stops at the first one missing and reports it through the resource name
 * kept in id. On success the constructor stores every view in a public final field, so callers
 * reach each part of the card without further findViewById calls.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.pitchbook.ExpandableLayout;

public final class PitchcardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView arrowPitchcard;

  public final LinearLayout buttonToCollapseExpand;

  public final RelativeLayout expandableContainer;

  /**
   * Typed as plain View, like hidefeedbackView, so any view class under these ids passes the
   * lookup without a cast failure.
   */
  public final View expandableLayoutGradient;

  public final View hidefeedbackView;

  public final ScrollView pitchcardCellScroll;

  public final RecyclerView pitchcardCells;

  public final LinearLayout pitchcardChildrenFrameWithFeedback;

  public final LinearLayout pitchcardChildrenLayout;

  /**
   * Holds the same reference that getRoot returns, rather than a separately found child.
   */
  public final RelativeLayout pitchcardContainer;

  public final FrameLayout pitchcardErrorView;

  /**
   * The generic lookup casts to ExpandableLayout, so the view under pitchcard_expandable must be
   * that class or a subclass.
   */
  public final ExpandableLayout pitchcardExpandable;

  public final RecyclerView pitchcardMoreInList;

  public final TextView pitchcardMoreInTitle;

  public final ProgressBar pitchcardWaitingIndicator;

  /**
   * Parameters are assigned to the fields one to one, by position; a new view in the layout needs
   * a field, a parameter here, a lookup in bind and an argument in the return call, all in
   * matching positions.
   */
  private PitchcardBinding(RelativeLayout rootView, ImageView arrowPitchcard,
      LinearLayout buttonToCollapseExpand, RelativeLayout expandableContainer,
      View expandableLayoutGradient, View hidefeedbackView, ScrollView pitchcardCellScroll,
      RecyclerView pitchcardCells, LinearLayout pitchcardChildrenFrameWithFeedback,
      LinearLayout pitchcardChildrenLayout, RelativeLayout pitchcardContainer,
      FrameLayout pitchcardErrorView, ExpandableLayout pitchcardExpandable,
      RecyclerView pitchcardMoreInList, TextView pitchcardMoreInTitle,
      ProgressBar pitchcardWaitingIndicator) {
    this.rootView = rootView;
    this.arrowPitchcard = arrowPitchcard;
    this.buttonToCollapseExpand = buttonToCollapseExpand;
    this.expandableContainer = expandableContainer;
    this.expandableLayoutGradient = expandableLayoutGradient;
    this.hidefeedbackView = hidefeedbackView;
    this.pitchcardCellScroll = pitchcardCellScroll;
    this.pitchcardCells = pitchcardCells;
    this.pitchcardChildrenFrameWithFeedback = pitchcardChildrenFrameWithFeedback;
    this.pitchcardChildrenLayout = pitchcardChildrenLayout;
    this.pitchcardContainer = pitchcardContainer;
    this.pitchcardErrorView = pitchcardErrorView;
    this.pitchcardExpandable = pitchcardExpandable;
    this.pitchcardMoreInList = pitchcardMoreInList;
    this.pitchcardMoreInTitle = pitchcardMoreInTitle;
    this.pitchcardWaitingIndicator = pitchcardWaitingIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PitchcardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PitchcardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchcardBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so the code after the block can name the view that
    // was missing; with several views absent, only the first in this order is reported, so if both
    // arrow_pitchcard and pitchcard_cells are missing, the message names arrow_pitchcard.
    missingId:
    {
      id = R.id.arrow_pitchcard;
      ImageView arrowPitchcard = ViewBindings.findChildViewById(rootView, id);
      if (arrowPitchcard == null) {
        break missingId;
      }
      id = R.id.button_to_collapse_expand;
      LinearLayout buttonToCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonToCollapseExpand == null) {
        break missingId;
      }
      id = R.id.expandable_container;
      RelativeLayout expandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContainer == null) {
        break missingId;
      }
      id = R.id.expandable_layout_gradient;
      View expandableLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutGradient == null) {
        break missingId;
      }
      id = R.id.hidefeedback_view;
      View hidefeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (hidefeedbackView == null) {
        break missingId;
      }
      id = R.id.pitchcard_cell_scroll;
      ScrollView pitchcardCellScroll = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardCellScroll == null) {
        break missingId;
      }
      id = R.id.pitchcard_cells;
      RecyclerView pitchcardCells = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardCells == null) {
        break missingId;
      }
      id = R.id.pitchcard_children_frame_with_feedback;
      // The lookup searches every descendant below the root, so views nested inside the scroll
      // view or the expandable layout are found as well; if an id repeats, the first match in the
      // tree walk is returned.
      LinearLayout pitchcardChildrenFrameWithFeedback = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardChildrenFrameWithFeedback == null) {
        break missingId;
      }
      id = R.id.pitchcard_children_layout;
      LinearLayout pitchcardChildrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardChildrenLayout == null) {
        break missingId;
      }

      // The container is the root view itself
      RelativeLayout pitchcardContainer = (RelativeLayout) rootView;

      id = R.id.pitchcard_error_view;
      FrameLayout pitchcardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardErrorView == null) {
        break missingId;
      }
      id = R.id.pitchcard_expandable;
      ExpandableLayout pitchcardExpandable = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardExpandable == null) {
        break missingId;
      }
      id = R.id.pitchcard_more_in_list;
      RecyclerView pitchcardMoreInList = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardMoreInList == null) {
        break missingId;
      }
      id = R.id.pitchcard_more_in_title;
      TextView pitchcardMoreInTitle = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardMoreInTitle == null) {
        break missingId;
      }
      id = R.id.pitchcard_waiting_indicator;
      ProgressBar pitchcardWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pitchcardWaitingIndicator == null) {
        break missingId;
      }

      // The root was already cast to RelativeLayout for pitchcardContainer, so a root of another
      // type never reaches this line; it fails at that earlier cast with a ClassCastException
      // after the first nine lookups have passed.
      return new PitchcardBinding((RelativeLayout) rootView, arrowPitchcard, buttonToCollapseExpand,
          expandableContainer, expandableLayoutGradient, hidefeedbackView, pitchcardCellScroll,
          pitchcardCells, pitchcardChildrenFrameWithFeedback, pitchcardChildrenLayout,
          pitchcardContainer, pitchcardErrorView, pitchcardExpandable, pitchcardMoreInList,
          pitchcardMoreInTitle, pitchcardWaitingIndicator);
    }
    // Shared failure path for all fourteen lookups; it runs only after a break, since every
    // successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
