/*
 * Gives typed access to the views of the fragment_pitchbook_home layout, so callers can reach its
 * twenty-two child views without doing their own lookups. Creation goes through inflate, which
 * inflates the layout and passes the root to bind, or through bind directly on a root that is
 * already inflated. bind looks up every child id in a fixed order and builds the binding only when
 * all of them are found. If any child is missing, it throws instead, so a binding never holds a
 * partial set of views. All fields are final and are set once by the private constructor.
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.pitchbook.ExpandableLayout;

/**
 * Holds one reference per bound child plus the layout root; a new layout view needs a field, a
 * constructor parameter and a lookup step in bind, all kept in the same order.
 */
public final class FragmentPitchbookHomeBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutUsLayout;

  @NonNull
  public final ImageView arrowAboutUs;

  @NonNull
  public final LinearLayout buttonToCollapseExpand;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorMessageTryAgain;

  /**
   * Uses the app's own ExpandableLayout type, so the layout element with this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final View expandableLayoutGradient;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pitchbookAboutUsList;

  @NonNull
  public final LinearLayout pitchbookContentLayout;

  @NonNull
  public final FrameLayout pitchbookErrorView;

  @NonNull
  public final LinearLayout pitchbookErrorViewRecentlyUpdated;

  @NonNull
  public final RecyclerView pitchbookHomeMapList;

  @NonNull
  public final RecyclerView pitchbookHomeRecentlyList;

  @NonNull
  public final RecyclerView pitchbookHomeRecentlyUpdatedList;

  @NonNull
  public final LinearLayout pitchbookHomeSearch;

  /**
   * Uses the framework android.widget.SearchView, not the AppCompat one, so the XML element must
   * match this type.
   */
  @NonNull
  public final SearchView pitchbookHomeSearchBar;

  @NonNull
  public final RelativeLayout pitchbookLoadingLayout;

  @NonNull
  public final LinearLayout pitchbookLoadingRecentlyUpdated;

  @NonNull
  public final TextView pitchbookRecentlyUpdatedNoContent;

  @NonNull
  public final ProgressBar pitchbookWaitingIndicator;

  @NonNull
  public final ProgressBar pitchbookWaitingIndicatorRecentlyUpdated;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private FragmentPitchbookHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutUsLayout, @NonNull ImageView arrowAboutUs,
      @NonNull LinearLayout buttonToCollapseExpand, @NonNull TextView errorMessageTextView,
      @NonNull TextView errorMessageTryAgain, @NonNull ExpandableLayout expandableLayout,
      @NonNull View expandableLayoutGradient, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView pitchbookAboutUsList, @NonNull LinearLayout pitchbookContentLayout,
      @NonNull FrameLayout pitchbookErrorView,
      @NonNull LinearLayout pitchbookErrorViewRecentlyUpdated,
      @NonNull RecyclerView pitchbookHomeMapList,
      @NonNull RecyclerView pitchbookHomeRecentlyList,
      @NonNull RecyclerView pitchbookHomeRecentlyUpdatedList,
      @NonNull LinearLayout pitchbookHomeSearch, @NonNull SearchView pitchbookHomeSearchBar,
      @NonNull RelativeLayout pitchbookLoadingLayout,
      @NonNull LinearLayout pitchbookLoadingRecentlyUpdated,
      @NonNull TextView pitchbookRecentlyUpdatedNoContent,
      @NonNull ProgressBar pitchbookWaitingIndicator,
      @NonNull ProgressBar pitchbookWaitingIndicatorRecentlyUpdated) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.arrowAboutUs = arrowAboutUs;
    this.buttonToCollapseExpand = buttonToCollapseExpand;
    this.errorMessageTextView = errorMessageTextView;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.expandableLayout = expandableLayout;
    this.expandableLayoutGradient = expandableLayoutGradient;
    this.nestedScrollView = nestedScrollView;
    this.pitchbookAboutUsList = pitchbookAboutUsList;
    this.pitchbookContentLayout = pitchbookContentLayout;
    this.pitchbookErrorView = pitchbookErrorView;
    this.pitchbookErrorViewRecentlyUpdated = pitchbookErrorViewRecentlyUpdated;
    this.pitchbookHomeMapList = pitchbookHomeMapList;
    this.pitchbookHomeRecentlyList = pitchbookHomeRecentlyList;
    this.pitchbookHomeRecentlyUpdatedList = pitchbookHomeRecentlyUpdatedList;
    this.pitchbookHomeSearch = pitchbookHomeSearch;
    this.pitchbookHomeSearchBar = pitchbookHomeSearchBar;
    this.pitchbookLoadingLayout = pitchbookLoadingLayout;
    this.pitchbookLoadingRecentlyUpdated = pitchbookLoadingRecentlyUpdated;
    this.pitchbookRecentlyUpdatedNoContent = pitchbookRecentlyUpdatedNoContent;
    this.pitchbookWaitingIndicator = pitchbookWaitingIndicator;
    this.pitchbookWaitingIndicatorRecentlyUpdated = pitchbookWaitingIndicatorRecentlyUpdated;
  }

  /**
   * Returns the same root object on each call. The caller places this view in the hierarchy, for
   * example as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentPitchbookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handles both the standalone and the attached cases; inflate with a null parent behaves like
   * the single-argument overload.
   */
  @NonNull
  public static FragmentPitchbookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent is still
    // used to create suitable layout params for the root.
    View root = inflater.inflate(R.layout.fragment_pitchbook_home, parent, false);
    // Attachment is done here by hand with addView, after inflation. A parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as an externally supplied view, so both entry
    // points fail the same way on a layout that lacks a view.
    return bind(root);
  }

  /**
   * Binds to an already inflated view tree. The tree must contain every listed id below rootView,
   * and rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentPitchbookHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the throw below. A
    // normal finish returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.about_us_layout;
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // is cast to the declared type, so a view of the wrong class fails with a ClassCastException
      // rather than null.
      ConstraintLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.arrow_about_us;
      ImageView arrowAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (arrowAboutUs == null) {
        break missingId;
      }

      id = R.id.button_to_collapse_expand;
      LinearLayout buttonToCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonToCollapseExpand == null) {
        break missingId;
      }

      id = R.id.error_message_text_view;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.error_message_try_again;
      TextView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first missing id is reported. If several views
      // are absent, the error names the earliest one in this sequence.
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandable_layout_gradient;
      View expandableLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutGradient == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pitchbook_about_us_list;
      RecyclerView pitchbookAboutUsList = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookAboutUsList == null) {
        break missingId;
      }

      id = R.id.pitchbook_content_layout;
      LinearLayout pitchbookContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookContentLayout == null) {
        break missingId;
      }

      id = R.id.pitchbook_error_view;
      FrameLayout pitchbookErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookErrorView == null) {
        break missingId;
      }

      id = R.id.pitchbook_error_view_recently_updated;
      LinearLayout pitchbookErrorViewRecentlyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookErrorViewRecentlyUpdated == null) {
        break missingId;
      }

      id = R.id.pitchbook_home_map_list;
      RecyclerView pitchbookHomeMapList = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookHomeMapList == null) {
        break missingId;
      }

      id = R.id.pitchbook_home_recently_list;
      RecyclerView pitchbookHomeRecentlyList = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookHomeRecentlyList == null) {
        break missingId;
      }

      id = R.id.pitchbook_home_recently_updated_list;
      RecyclerView pitchbookHomeRecentlyUpdatedList = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookHomeRecentlyUpdatedList == null) {
        break missingId;
      }

      id = R.id.pitchbook_home_search;
      LinearLayout pitchbookHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookHomeSearch == null) {
        break missingId;
      }

      id = R.id.pitchbook_home_search_bar;
      SearchView pitchbookHomeSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookHomeSearchBar == null) {
        break missingId;
      }

      id = R.id.pitchbook_loading_layout;
      RelativeLayout pitchbookLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookLoadingLayout == null) {
        break missingId;
      }

      id = R.id.pitchbook_loading_recently_updated;
      LinearLayout pitchbookLoadingRecentlyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookLoadingRecentlyUpdated == null) {
        break missingId;
      }

      id = R.id.pitchbook_recently_updated_no_content;
      TextView pitchbookRecentlyUpdatedNoContent = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookRecentlyUpdatedNoContent == null) {
        break missingId;
      }

      id = R.id.pitchbook_waiting_indicator;
      ProgressBar pitchbookWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.pitchbook_waiting_indicator_recently_updated;
      ProgressBar pitchbookWaitingIndicatorRecentlyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (pitchbookWaitingIndicatorRecentlyUpdated == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which fails if the layout's top element is of another
      // type even when every child was found.
      return new FragmentPitchbookHomeBinding((ConstraintLayout) rootView, aboutUsLayout,
          arrowAboutUs, buttonToCollapseExpand, errorMessageTextView, errorMessageTryAgain,
          expandableLayout, expandableLayoutGradient, nestedScrollView, pitchbookAboutUsList,
          pitchbookContentLayout, pitchbookErrorView, pitchbookErrorViewRecentlyUpdated,
          pitchbookHomeMapList, pitchbookHomeRecentlyList, pitchbookHomeRecentlyUpdatedList,
          pitchbookHomeSearch, pitchbookHomeSearchBar, pitchbookLoadingLayout,
          pitchbookLoadingRecentlyUpdated, pitchbookRecentlyUpdatedNoContent,
          pitchbookWaitingIndicator, pitchbookWaitingIndicatorRecentlyUpdated);
    }
    // Runs only after a break, and id still holds the failing lookup. For example, if
    // arrow_about_us is absent, id equals R.id.arrow_about_us and getResourceName yields a name of
    // the form package:id/arrow_about_us.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. The message joins the fixed prefix and the
    // resource name, so the log shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
