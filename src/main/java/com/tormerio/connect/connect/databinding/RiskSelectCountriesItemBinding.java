/*
 * Binds the risk_select_countries_item layout, a LinearLayout with a flag image and a country name
 * text, to typed fields. inflate creates the views without attaching during inflation, adds the
 * root to the parent on request, and calls bind. bind finds the flag, then the name, and throws
 * naming the first id it cannot find.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class RiskSelectCountriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  private RiskSelectCountriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryFlag, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskSelectCountriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskSelectCountriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return the parent, so the parent is used only for layout
    // params here. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.risk_select_countries_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskSelectCountriesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Searches the root's descendants; the root itself is never matched.
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // Example: the flag exists but country_name does not; id now holds country_name, so the
      // exception names that view.
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws ClassCastException.
      return new RiskSelectCountriesItemBinding((LinearLayout) rootView, countryFlag,
          countryName);
    }
    // Reached only after a break. id here is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
