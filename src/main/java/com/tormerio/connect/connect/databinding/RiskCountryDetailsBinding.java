/*
 * Binds the risk_country_details layout, a ConstraintLayout with a tab strip and a view pager, to
 * typed fields. Both child types are app classes, TabLayoutFullWidth and NonSwipableViewPager.
 * inflate builds the views and hands the root to bind, which resolves the tab layout first, then
 * the pager, and throws naming the first id that is missing.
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

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.fragment_with_tabs.NonSwipableViewPager;
import com.tormerio.connect.connect.fragments.risk_tool.TabLayoutFullWidth;

public final class RiskCountryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayoutFullWidth tabLayout;

  /**
   * Holds the pager found under viewpager_databrowser; its paging behaviour lives in
   * NonSwipableViewPager.
   */
  @NonNull
  public final NonSwipableViewPager viewpagerDatabrowser;

  private RiskCountryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayoutFullWidth tabLayout,
      @NonNull NonSwipableViewPager viewpagerDatabrowser) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerDatabrowser = viewpagerDatabrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskCountryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskCountryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives parent-derived layout params while still
    // returning the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.risk_country_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskCountryDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // The generic lookup casts at this assignment. A view with this id but a different class
      // throws ClassCastException, not the missing-view exception.
      TabLayoutFullWidth tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // id is overwritten only after the tab layout is confirmed, so a missing pager reports
      // viewpager_databrowser.
      id = R.id.viewpager_databrowser;
      NonSwipableViewPager viewpagerDatabrowser = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDatabrowser == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout, or the cast throws.
      return new RiskCountryDetailsBinding((ConstraintLayout) rootView, tabLayout,
          viewpagerDatabrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
