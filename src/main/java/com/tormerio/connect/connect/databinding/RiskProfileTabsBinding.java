/*
 * Binds the risk_profile_tabs layout, a ConstraintLayout holding a slide-down area, a material
 * TabLayout and a NonSwipableViewPager, to typed fields. inflate creates the hierarchy without
 * attaching it during inflation, optionally adds it to a parent, and calls bind. bind looks up the
 * three ids in the order of the fields, keeps the current id in a shared variable, and throws with
 * that id's resource name when a lookup returns null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.fragment_with_tabs.NonSwipableViewPager;

public final class RiskProfileTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget may carry risk_map_slide_down_area in the layout.
   */
  @NonNull
  public final View riskMapSlideDownArea;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final NonSwipableViewPager viewpagerMain;

  private RiskProfileTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View riskMapSlideDownArea, @NonNull TabLayout tabsMain,
      @NonNull NonSwipableViewPager viewpagerMain) {
    this.rootView = rootView;
    this.riskMapSlideDownArea = riskMapSlideDownArea;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskProfileTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, LayoutInflater would return the parent instead of this root, so attachment
    // happens by hand below. A null parent then needs attachToParent false.
    View root = inflater.inflate(R.layout.risk_profile_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskProfileTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.risk_map_slide_down_area;
      // Returns null, not an exception, when no descendant has the id; that null drives the break.
      View riskMapSlideDownArea = ViewBindings.findChildViewById(rootView, id);
      if (riskMapSlideDownArea == null) {
        break missingId;
      }

      id = R.id.tabs_main;
      // A view with this id that is not a TabLayout fails the implicit cast with
      // ClassCastException.
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      // Example: slide-down area and tabs found, pager absent; id is viewpager_main at the break,
      // so the message names viewpager_main.
      id = R.id.viewpager_main;
      NonSwipableViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RiskProfileTabsBinding((ConstraintLayout) rootView, riskMapSlideDownArea,
          tabsMain, viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
