/*
 * Binds the risk_select_countries_title layout, a LinearLayout with a section title text and a
 * spacing view, to typed fields. inflate inflates the layout, optionally attaches it, and hands
 * the root to bind. bind resolves the title id and then the space id, keeping the current id in
 * one variable so the thrown exception names the first missing view.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class RiskSelectCountriesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riskSelectCountriesSectionTitle;

  /**
   * Typed as plain View, so the layout may use any View subclass for risk_select_countries_space.
   */
  @NonNull
  public final View riskSelectCountriesSpace;

  private RiskSelectCountriesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView riskSelectCountriesSectionTitle,
      @NonNull View riskSelectCountriesSpace) {
    this.rootView = rootView;
    this.riskSelectCountriesSectionTitle = riskSelectCountriesSectionTitle;
    this.riskSelectCountriesSpace = riskSelectCountriesSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskSelectCountriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskSelectCountriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done afterwards so the returned
    // view stays this layout's root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.risk_select_countries_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskSelectCountriesTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.risk_select_countries_section_title;
      // A view with this id that is not a TextView fails the implicit generic cast with
      // ClassCastException.
      TextView riskSelectCountriesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesSectionTitle == null) {
        break missingId;
      }

      // Example: title found, space missing; id becomes risk_select_countries_space before the
      // lookup, so the message names the space view.
      id = R.id.risk_select_countries_space;
      View riskSelectCountriesSpace = ViewBindings.findChildViewById(rootView, id);
      if (riskSelectCountriesSpace == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new RiskSelectCountriesTitleBinding((LinearLayout) rootView,
          riskSelectCountriesSectionTitle, riskSelectCountriesSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
