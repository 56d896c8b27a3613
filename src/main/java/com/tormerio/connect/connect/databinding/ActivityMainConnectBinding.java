/*
 * Binds the activity_main_connect layout: an app bar, a toolbar with its title and two toolbar
 * layouts, two search containers each with a SearchView, a section page container, a bottom
 * navigation view, and fragment placeholder, overlay and feedback FrameLayouts. The root
 * CoordinatorLayout is exposed through getRoot and again as mainContainer. inflate hands the
 * inflated root to bind. bind resolves fourteen child IDs in a fixed order and throws at the first
 * one missing, so a returned binding has all of them set.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.activities.AutoResizeTextView;

public final class ActivityMainConnectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  /**
   * Same object as rootView, obtained by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout pitchbookToolbarSearchContainer;

  /**
   * Separate from toolbarSearchInput. Each SearchView has its own ID and its own container field,
   * and bind requires both to be present.
   */
  @NonNull
  public final SearchView pitchbookToolbarSearchInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarSearchContainer;

  @NonNull
  public final SearchView toolbarSearchInput;

  @NonNull
  public final FrameLayout toolbarSectionPageContainer;

  /**
   * Typed as the app's AutoResizeTextView, so the view carrying the toolbarTitle ID must be of
   * that class.
   */
  @NonNull
  public final AutoResizeTextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarWithImageLayout;

  @NonNull
  public final LinearLayout toolbarWithTitleLayout;

  /**
   * Private; bind is its only caller. It passes a view for each of the fourteen looked-up fields,
   * plus the root twice.
   */
  private ActivityMainConnectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout feedbackContainer, @NonNull FrameLayout fragmentPlaceholder,
      @NonNull CoordinatorLayout mainContainer, @NonNull FrameLayout overlayContainer,
      @NonNull FrameLayout pitchbookToolbarSearchContainer,
      @NonNull SearchView pitchbookToolbarSearchInput, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarSearchContainer, @NonNull SearchView toolbarSearchInput,
      @NonNull FrameLayout toolbarSectionPageContainer, @NonNull AutoResizeTextView toolbarTitle,
      @NonNull LinearLayout toolbarWithImageLayout,
      @NonNull LinearLayout toolbarWithTitleLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
    this.feedbackContainer = feedbackContainer;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.mainContainer = mainContainer;
    this.overlayContainer = overlayContainer;
    this.pitchbookToolbarSearchContainer = pitchbookToolbarSearchContainer;
    this.pitchbookToolbarSearchInput = pitchbookToolbarSearchInput;
    this.toolbar = toolbar;
    this.toolbarSearchContainer = toolbarSearchContainer;
    this.toolbarSearchInput = toolbarSearchInput;
    this.toolbarSectionPageContainer = toolbarSectionPageContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWithImageLayout = toolbarWithImageLayout;
    this.toolbarWithTitleLayout = toolbarWithTitleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only provides layout params. addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and on a break it names the missing child. Example: if
    // appbar and bottomNavigationView resolve but feedback_container does not, the third check
    // breaks and the exception reports feedback_container, even if later IDs are also absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      FrameLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      // Taken from the root with no change to id, so id still holds fragment_placeholder here.
      // This cast can only fail with a ClassCastException, never with the missing-view message.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pitchbook_toolbar_search_container;
      FrameLayout pitchbookToolbarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookToolbarSearchContainer == null) {
        break missingId;
      }

      id = R.id.pitchbook_toolbar_search_input;
      SearchView pitchbookToolbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookToolbarSearchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_container;
      FrameLayout toolbarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_search_input;
      SearchView toolbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchInput == null) {
        break missingId;
      }

      id = R.id.toolbar_section_page_container;
      FrameLayout toolbarSectionPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSectionPageContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // findChildViewById returns a generic type, so a view with this ID of another class fails
      // with ClassCastException at this assignment rather than causing a break.
      AutoResizeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarWithImageLayout;
      LinearLayout toolbarWithImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithImageLayout == null) {
        break missingId;
      }

      id = R.id.toolbarWithTitleLayout;
      LinearLayout toolbarWithTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitleLayout == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same CoordinatorLayout as
      // mainContainer.
      return new ActivityMainConnectBinding((CoordinatorLayout) rootView, appbar,
          bottomNavigationView, feedbackContainer, fragmentPlaceholder, mainContainer,
          overlayContainer, pitchbookToolbarSearchContainer, pitchbookToolbarSearchInput, toolbar,
          toolbarSearchContainer, toolbarSearchInput, toolbarSectionPageContainer, toolbarTitle,
          toolbarWithImageLayout, toolbarWithTitleLayout);
    }
    // Converts the ID left in id to its package:type/entry name. The failure is thrown as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
