/*
 * Binds the tabbed layout: a ConstraintLayout root holding a TabLayout and a NonSwipableViewPager,
 * exposed as tabsMain and viewpagerMain. The inflate overloads build the view tree and pass its
 * root to bind. bind finds both children in order and stores them in final fields. If either ID is
 * absent, it throws a NullPointerException naming that ID, and no binding is made.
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

public final class FragmentWithTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final NonSwipableViewPager viewpagerMain;

  private FragmentWithTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsMain, @NonNull NonSwipableViewPager viewpagerMain) {
    this.rootView = rootView;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_with_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.tabs_main;
      // tabs_main is looked up first, so if both views are missing the exception names tabs_main.
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      // The lookup result is assigned straight to NonSwipableViewPager, so a different view class
      // under this ID fails with ClassCastException rather than returning null.
      NonSwipableViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWithTabsBinding((ConstraintLayout) rootView, tabsMain, viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
