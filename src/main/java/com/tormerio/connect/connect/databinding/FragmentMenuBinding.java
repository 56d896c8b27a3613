/*
 * Binds the menu layout, which has a ConstraintLayout root and twenty required descendant views.
 * These include two RecyclerView lists, each with its own ProgressBar and title TextView, a group
 * of views for dark mode, and several buttons. inflate creates the views from
 * R.layout.fragment_menu and passes the root to bind. bind looks up every id in a fixed order and
 * builds the binding only when all twenty are found. The first missing id stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its ConstraintLayout type means bind accepts only a
   * root of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, set once in the constructor and never null, because bind
   * reaches the constructor only after every lookup has succeeded.
   */
  @NonNull
  public final TextView appInfo;

  @NonNull
  public final FrameLayout customerCareLayout;

  @NonNull
  public final FrameLayout darkmodeSwitchLayout;

  @NonNull
  public final ProgressBar exploreActivityIndicator;

  @NonNull
  public final RecyclerView exploreListView;

  @NonNull
  public final TextView exploreTitle;

  @NonNull
  public final Button menuContactCustomerCareButton;

  @NonNull
  public final ImageView menuDarkmodeIcon;

  /**
   * Typed as a LinearLayout rather than a toggle widget, so any switching behaviour has to be
   * driven through its child views or click handling.
   */
  @NonNull
  public final LinearLayout menuDarkmodeSwitch;

  @NonNull
  public final TextView menuDarkmodeSwitchStatus;

  @NonNull
  public final FrameLayout menuErrorView;

  @NonNull
  public final Button menuFeedbackButton;

  @NonNull
  public final Button menuLogoutButton;

  @NonNull
  public final Button menuTermsOfUseButton;

  @NonNull
  public final Button menuThirdPartyLibrariesButton;

  @NonNull
  public final TextView menuUsernameTextview;

  /**
   * Found among the root's descendants, so this scroll container is nested inside the root and is
   * not the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar toolsActivityIndicator;

  @NonNull
  public final RecyclerView toolsListView;

  @NonNull
  public final TextView toolsTitle;

  /**
   * Private, so bind is the only way to get an instance, and the non-null guarantee on the fields
   * cannot be bypassed.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appInfo,
      @NonNull FrameLayout customerCareLayout, @NonNull FrameLayout darkmodeSwitchLayout,
      @NonNull ProgressBar exploreActivityIndicator, @NonNull RecyclerView exploreListView,
      @NonNull TextView exploreTitle, @NonNull Button menuContactCustomerCareButton,
      @NonNull ImageView menuDarkmodeIcon, @NonNull LinearLayout menuDarkmodeSwitch,
      @NonNull TextView menuDarkmodeSwitchStatus, @NonNull FrameLayout menuErrorView,
      @NonNull Button menuFeedbackButton, @NonNull Button menuLogoutButton,
      @NonNull Button menuTermsOfUseButton, @NonNull Button menuThirdPartyLibrariesButton,
      @NonNull TextView menuUsernameTextview, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar toolsActivityIndicator, @NonNull RecyclerView toolsListView,
      @NonNull TextView toolsTitle) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.customerCareLayout = customerCareLayout;
    this.darkmodeSwitchLayout = darkmodeSwitchLayout;
    this.exploreActivityIndicator = exploreActivityIndicator;
    this.exploreListView = exploreListView;
    this.exploreTitle = exploreTitle;
    this.menuContactCustomerCareButton = menuContactCustomerCareButton;
    this.menuDarkmodeIcon = menuDarkmodeIcon;
    this.menuDarkmodeSwitch = menuDarkmodeSwitch;
    this.menuDarkmodeSwitchStatus = menuDarkmodeSwitchStatus;
    this.menuErrorView = menuErrorView;
    this.menuFeedbackButton = menuFeedbackButton;
    this.menuLogoutButton = menuLogoutButton;
    this.menuTermsOfUseButton = menuTermsOfUseButton;
    this.menuThirdPartyLibrariesButton = menuThirdPartyLibrariesButton;
    this.menuUsernameTextview = menuUsernameTextview;
    this.nestedScrollView = nestedScrollView;
    this.toolsActivityIndicator = toolsActivityIndicator;
    this.toolsListView = toolsListView;
    this.toolsTitle = toolsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root has no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment,
    // when requested, is the separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // The twenty lookups run top to bottom inside this labeled block. Each one writes its id
    // first, so a break leaves id holding the first absent view. For example, if both
    // menu_logout_button and toolsTitle are missing, only menu_logout_button is reported.
    missingId: {
      id = R.id.app_info;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.customer_care_layout;
      FrameLayout customerCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCareLayout == null) {
        break missingId;
      }

      id = R.id.darkmode_switch_layout;
      FrameLayout darkmodeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeSwitchLayout == null) {
        break missingId;
      }

      // Resource ids in this layout mix camelCase (exploreActivityIndicator) and snake_case
      // (app_info). The R.id name must match the layout's id spelling exactly, while each field
      // uses the camelCase form; renaming an id in the layout means changing the matching R.id
      // reference here.
      id = R.id.exploreActivityIndicator;
      ProgressBar exploreActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exploreActivityIndicator == null) {
        break missingId;
      }

      id = R.id.exploreListView;
      RecyclerView exploreListView = ViewBindings.findChildViewById(rootView, id);
      if (exploreListView == null) {
        break missingId;
      }

      id = R.id.exploreTitle;
      TextView exploreTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreTitle == null) {
        break missingId;
      }

      id = R.id.menu_contact_customer_care_button;
      Button menuContactCustomerCareButton = ViewBindings.findChildViewById(rootView, id);
      if (menuContactCustomerCareButton == null) {
        break missingId;
      }

      id = R.id.menu_darkmode_icon;
      ImageView menuDarkmodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuDarkmodeIcon == null) {
        break missingId;
      }

      id = R.id.menu_darkmode_switch;
      LinearLayout menuDarkmodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuDarkmodeSwitch == null) {
        break missingId;
      }

      id = R.id.menu_darkmode_switch_status;
      TextView menuDarkmodeSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuDarkmodeSwitchStatus == null) {
        break missingId;
      }

      // menuErrorView is a FrameLayout container rather than a TextView, so the content it shows
      // is whatever gets placed inside it.
      id = R.id.menuErrorView;
      FrameLayout menuErrorView = ViewBindings.findChildViewById(rootView, id);
      if (menuErrorView == null) {
        break missingId;
      }

      id = R.id.menu_feedback_button;
      Button menuFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedbackButton == null) {
        break missingId;
      }

      id = R.id.menu_logout_button;
      Button menuLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutButton == null) {
        break missingId;
      }

      id = R.id.menu_terms_of_use_button;
      Button menuTermsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (menuTermsOfUseButton == null) {
        break missingId;
      }

      id = R.id.menu_third_party_libraries_button;
      Button menuThirdPartyLibrariesButton = ViewBindings.findChildViewById(rootView, id);
      if (menuThirdPartyLibrariesButton == null) {
        break missingId;
      }

      id = R.id.menu_username_textview;
      TextView menuUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuUsernameTextview == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children below the root, so this id must
      // belong to a descendant; an id placed on the root itself would come back null and throw.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolsActivityIndicator;
      ProgressBar toolsActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolsActivityIndicator == null) {
        break missingId;
      }

      id = R.id.toolsListView;
      RecyclerView toolsListView = ViewBindings.findChildViewById(rootView, id);
      if (toolsListView == null) {
        break missingId;
      }

      id = R.id.toolsTitle;
      TextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches the rootView field type; a layout whose root is a
      // different class throws ClassCastException here instead of the missing-view exception.
      return new FragmentMenuBinding((ConstraintLayout) rootView, appInfo, customerCareLayout,
          darkmodeSwitchLayout, exploreActivityIndicator, exploreListView, exploreTitle,
          menuContactCustomerCareButton, menuDarkmodeIcon, menuDarkmodeSwitch,
          menuDarkmodeSwitchStatus, menuErrorView, menuFeedbackButton, menuLogoutButton,
          menuTermsOfUseButton, menuThirdPartyLibrariesButton, menuUsernameTextview,
          nestedScrollView, toolsActivityIndicator, toolsListView, toolsTitle);
    }
    // Reached only through a break. getResourceName turns the id into a name like
    // "com.tormerio.connect.connect:id/menu_logout_button" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
