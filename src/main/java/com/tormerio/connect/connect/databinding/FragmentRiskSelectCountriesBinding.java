/*
 * Binds the fragment_risk_select_countries layout: a RelativeLayout root with error, loaded and
 * loading containers, a list, a search box, a progress indicator and a no-result section. bind
 * looks up each child in order. Six are stored directly; the last is found as a plain View and
 * handed to NoResultLayoutBinding.bind, so that section is reached through its own binding object.
 * Any missing id ends in a NullPointerException naming it, and the constructor runs only after
 * every lookup has passed.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentRiskSelectCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout riskSelectCountriesErrorView;

  @NonNull
  public final LinearLayout riskSelectCountriesLoadedLayout;

  @NonNull
  public final RelativeLayout riskSelectCountriesLoadingLayout;

  @NonNull
  public final RecyclerView riskSelectCountriesRecyclerView;

  /**
   * This is the platform android.widget.SearchView, not the AndroidX one. The layout's view with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final SearchView riskSelectCountriesSearch;

  @NonNull
  public final ProgressBar riskWaitingIndicator;

  /**
   * A binding object, not a view. Code that needs this section's root view goes through this
   * object rather than through a field here.
   */
  @NonNull
  public final NoResultLayoutBinding selectCountriesNoResult;

  private FragmentRiskSelectCountriesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout riskSelectCountriesErrorView,
      @NonNull LinearLayout riskSelectCountriesLoadedLayout,
      @NonNull RelativeLayout riskSelectCountriesLoadingLayout,
      @NonNull RecyclerView riskSelectCountriesRecyclerView,
      @NonNull SearchView riskSelectCountriesSearch, @NonNull ProgressBar riskWaitingIndicator,
      @NonNull NoResultLayoutBinding selectCountriesNoResult) {
    this.rootView = rootView;
    this.riskSelectCountriesErrorView = riskSelectCountriesErrorView;
    this.riskSelectCountriesLoadedLayout = riskSelectCountriesLoadedLayout;
    this.riskSelectCountriesLoadingLayout = riskSelectCountriesLoadingLayout;
    this.riskSelectCountriesRecyclerView = riskSelectCountriesRecyclerView;
    this.riskSelectCountriesSearch = riskSelectCountriesSearch;
    this.riskWaitingIndicator = riskWaitingIndicator;
    this.selectCountriesNoResult = selectCountriesNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskSelectCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskSelectCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_risk_select_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskSelectCountriesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // The first id in this sequence whose lookup returns null is the one reported, so
    // risk_select_countries_error_view is named ahead of any later missing view.
    missingId: {
      id = R.id.risk_select_countries_error_view;
      FrameLayout riskSelectCountriesErrorView = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesErrorView == null) {
        break missingId;
      }

      id = R.id.risk_select_countries_loaded_layout;
      LinearLayout riskSelectCountriesLoadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesLoadedLayout == null) {
        break missingId;
      }

      id = R.id.risk_select_countries_loading_layout;
      RelativeLayout riskSelectCountriesLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.risk_select_countries_recycler_view;
      RecyclerView riskSelectCountriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.risk_select_countries_search;
      SearchView riskSelectCountriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesSearch == null) {
        break missingId;
      }

      id = R.id.risk_waiting_indicator;
      ProgressBar riskWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (riskWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.select_countries_no_result;
      // Looked up as a plain View so its presence can be checked here before the nested bind. The
      // section's contents are left to NoResultLayoutBinding.bind.
      View selectCountriesNoResult = ViewBindings.findChildViewById(rootView, id);
      if (selectCountriesNoResult == null) {
        break missingId;
      }
      // Called only after the null check above. An exception thrown inside this call leaves this
      // method directly, without the missing-id message built below.
      NoResultLayoutBinding binding_selectCountriesNoResult = NoResultLayoutBinding.bind(selectCountriesNoResult);

      // Receives the nested binding, not the raw view found under select_countries_no_result.
      return new FragmentRiskSelectCountriesBinding((RelativeLayout) rootView,
          riskSelectCountriesErrorView, riskSelectCountriesLoadedLayout,
          riskSelectCountriesLoadingLayout, riskSelectCountriesRecyclerView,
          riskSelectCountriesSearch, riskWaitingIndicator, binding_selectCountriesNoResult);
    }
    // id holds the first failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
