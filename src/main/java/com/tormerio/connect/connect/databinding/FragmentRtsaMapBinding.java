/*
 * Binds the fragment_rtsa_map layout, a CoordinatorLayout holding a single MapView. bind finds
 * that view and throws a NullPointerException with its resource name if it is absent; otherwise it
 * wraps the view together with the root.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.tormerio.connect.connect.R;

public final class FragmentRtsaMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView rtsaMapView;

  private FragmentRtsaMapBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView rtsaMapView) {
    this.rootView = rootView;
    this.rtsaMapView = rtsaMapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtsaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtsaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_rtsa_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtsaMapBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block, so a failure is handled inline. The root is
    // cast to CoordinatorLayout only after the map view is found.
    int id = R.id.rtsa_map_view;
    MapView rtsaMapView = ViewBindings.findChildViewById(rootView, id);
    if (rtsaMapView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentRtsaMapBinding((CoordinatorLayout) rootView, rtsaMapView);
  }
}
