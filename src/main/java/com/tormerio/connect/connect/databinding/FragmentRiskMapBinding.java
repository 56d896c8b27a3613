/*
 * Holds typed references to the six child views of the fragment_risk_map layout under a
 * CoordinatorLayout root, among them a map view, a progress bar and several panels. The inflate
 * overloads build the tree and pass it to bind. bind finds each child in a fixed order and
 * constructs the object only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.tormerio.connect.connect.R;

public final class FragmentRiskMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapFiltersViewLayout;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final FrameLayout riskMapEventListContainer;

  @NonNull
  public final RelativeLayout riskMapEventPanel;

  /**
   * Bound as a plain View, so any view class is accepted for this id, unlike the other fields,
   * whose lookups require a specific type.
   */
  @NonNull
  public final View riskMapSlideDownArea;

  /**
   * A MapView from Google Play services maps. The binding only finds it, so any lifecycle calls it
   * needs must come from the code that owns this binding.
   */
  @NonNull
  public final MapView riskMapView;

  private FragmentRiskMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mapFiltersViewLayout, @NonNull ProgressBar mapProgressBar,
      @NonNull FrameLayout riskMapEventListContainer, @NonNull RelativeLayout riskMapEventPanel,
      @NonNull View riskMapSlideDownArea, @NonNull MapView riskMapView) {
    this.rootView = rootView;
    this.mapFiltersViewLayout = mapFiltersViewLayout;
    this.mapProgressBar = mapProgressBar;
    this.riskMapEventListContainer = riskMapEventListContainer;
    this.riskMapEventPanel = riskMapEventPanel;
    this.riskMapSlideDownArea = riskMapSlideDownArea;
    this.riskMapView = riskMapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_risk_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskMapBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // If several ids are absent, the one reported is the earliest in this sequence, which starts
    // with map_filters_view_layout.
    missingId: {
      id = R.id.map_filters_view_layout;
      FrameLayout mapFiltersViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFiltersViewLayout == null) {
        break missingId;
      }

      id = R.id.map_progress_bar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.risk_map_event_list_container;
      FrameLayout riskMapEventListContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskMapEventListContainer == null) {
        break missingId;
      }

      id = R.id.risk_map_event_panel;
      RelativeLayout riskMapEventPanel = ViewBindings.findChildViewById(rootView, id);
      if (riskMapEventPanel == null) {
        break missingId;
      }

      id = R.id.risk_map_slide_down_area;
      View riskMapSlideDownArea = ViewBindings.findChildViewById(rootView, id);
      if (riskMapSlideDownArea == null) {
        break missingId;
      }

      id = R.id.risk_map_view;
      MapView riskMapView = ViewBindings.findChildViewById(rootView, id);
      if (riskMapView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six children are found, so a wrong
      // root type shows up as a ClassCastException, not as a missing-view message.
      return new FragmentRiskMapBinding((CoordinatorLayout) rootView, mapFiltersViewLayout,
          mapProgressBar, riskMapEventListContainer, riskMapEventPanel, riskMapSlideDownArea,
          riskMapView);
    }
    // id still holds the id of the first failed lookup here. getResourceName converts it to a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
