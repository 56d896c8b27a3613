/*
 * Binds the chemical_price_daily_weekly_holder layout to typed fields. The layout is a
 * LinearLayout root holding a LineChart and eleven TextViews: currency per unit, geography, and
 * three rows of date, high and low. Callers either call inflate, which builds the view tree and
 * passes it to bind, or call bind directly on a tree that already exists. bind looks up each of
 * the twelve children by id and builds the object only after all of them are found. Every field is
 * final and set once, so a binding stays tied to the tree it was built from.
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

import com.github.mikephil.charting.charts.LineChart;
import com.tormerio.connect.connect.R;

public final class ChemicalPriceDailyWeeklyHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart sparklineSimpleChart;

  @NonNull
  public final TextView txtCurrencyPerUnit;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDate2;

  @NonNull
  public final TextView txtDate3;

  @NonNull
  public final TextView txtGeography;

  @NonNull
  public final TextView txtHigh1;

  @NonNull
  public final TextView txtHigh2;

  @NonNull
  public final TextView txtHigh3;

  @NonNull
  public final TextView txtLow1;

  @NonNull
  public final TextView txtLow2;

  @NonNull
  public final TextView txtLow3;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ChemicalPriceDailyWeeklyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart sparklineSimpleChart, @NonNull TextView txtCurrencyPerUnit,
      @NonNull TextView txtDate1, @NonNull TextView txtDate2, @NonNull TextView txtDate3,
      @NonNull TextView txtGeography, @NonNull TextView txtHigh1, @NonNull TextView txtHigh2,
      @NonNull TextView txtHigh3, @NonNull TextView txtLow1, @NonNull TextView txtLow2,
      @NonNull TextView txtLow3) {
    this.rootView = rootView;
    this.sparklineSimpleChart = sparklineSimpleChart;
    this.txtCurrencyPerUnit = txtCurrencyPerUnit;
    this.txtDate1 = txtDate1;
    this.txtDate2 = txtDate2;
    this.txtDate3 = txtDate3;
    this.txtGeography = txtGeography;
    this.txtHigh1 = txtHigh1;
    this.txtHigh2 = txtHigh2;
    this.txtHigh3 = txtHigh3;
    this.txtLow1 = txtLow1;
    this.txtLow2 = txtLow2;
    this.txtLow3 = txtLow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemicalPriceDailyWeeklyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemicalPriceDailyWeeklyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root and not the parent; a
    // given parent still supplies layout params. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chemical_price_daily_weekly_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemicalPriceDailyWeeklyHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break reports exactly the view that failed.
    // When several views are absent, the order here decides which one is named.
    missingId: {
      id = R.id.sparkline_simple_chart;
      LineChart sparklineSimpleChart = ViewBindings.findChildViewById(rootView, id);
      if (sparklineSimpleChart == null) {
        break missingId;
      }

      id = R.id.txt_currency_per_unit;
      TextView txtCurrencyPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyPerUnit == null) {
        break missingId;
      }

      id = R.id.txt_date1;
      TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txt_date2;
      TextView txtDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate2 == null) {
        break missingId;
      }

      id = R.id.txt_date3;
      TextView txtDate3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate3 == null) {
        break missingId;
      }

      id = R.id.txt_geography;
      TextView txtGeography = ViewBindings.findChildViewById(rootView, id);
      if (txtGeography == null) {
        break missingId;
      }

      id = R.id.txt_high1;
      TextView txtHigh1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh1 == null) {
        break missingId;
      }

      id = R.id.txt_high2;
      TextView txtHigh2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh2 == null) {
        break missingId;
      }

      id = R.id.txt_high3;
      TextView txtHigh3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh3 == null) {
        break missingId;
      }

      id = R.id.txt_low1;
      TextView txtLow1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLow1 == null) {
        break missingId;
      }

      id = R.id.txt_low2;
      TextView txtLow2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLow2 == null) {
        break missingId;
      }

      id = R.id.txt_low3;
      TextView txtLow3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLow3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ChemicalPriceDailyWeeklyHolderBinding((LinearLayout) rootView, sparklineSimpleChart,
          txtCurrencyPerUnit, txtDate1, txtDate2, txtDate3, txtGeography, txtHigh1, txtHigh2,
          txtHigh3, txtLow1, txtLow2, txtLow3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string, so a layout lacking txt_date2 fails with a message ending in id/txt_date2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
